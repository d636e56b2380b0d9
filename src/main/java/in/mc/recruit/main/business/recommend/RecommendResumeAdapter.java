/*
 * Binds each ResumeBean to one row of a list, filling the date, city, nickname, gender icon,
 * avatar and a flow of tag chips built from the item's baseinfo. The item's view value selects the
 * styling: 1 picks one colour and icon set, and other values pick the second set. convert runs on
 * every bind and attaches new click listeners to the content area, the delete button and the
 * send-IM button each time. Each listener reads the row's layout position at click time and passes
 * it to the single OnItemActionListener stored by setListener. While no listener is set, clicks do
 * nothing.
 */
package in.mc.recruit.main.business.recommend;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;

import java.util.ArrayList;
import java.util.List;

import com.zhy.view.flowlayout.TagAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ImageLoader;
import unnamed.StringUtils;

public class RecommendResumeAdapter extends BaseQuickAdapter<ResumeBean, BaseViewHolder> {
    /**
     * Used for colour lookups and image loading; the tag views are inflated with the base
     * adapter's mContext instead.
     */
    private Context context;

    public RecommendResumeAdapter(@LayoutRes int layoutResId, @Nullable List<ResumeBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(final BaseViewHolder holder, final ResumeBean item) {
        TagFlowLayout tagFlowLayout = holder.getView(R.id.tagFlowlayout);
        // A new list on each bind, so a recycled row never keeps tags from the item it showed
        // before.
        final List<String> mTags = new ArrayList();
        // Empty values are set to "" explicitly so a recycled row does not keep the previous
        // item's text; the same pattern is used for city and name below.
        if (!StringUtils.isEmpty(item.getUpdatedate())) {
            holder.setText(R.id.tvMsgTime, item.getUpdatedate());
        } else {
            holder.setText(R.id.tvMsgTime, "");
        }
        if (!StringUtils.isEmpty(item.getWantcity())) {
            holder.setText(R.id.mHopeJob, "期望城市：" + item.getWantcity());
        } else {
            holder.setText(R.id.mHopeJob, "");
        }
        if (!StringUtils.isEmpty(item.getNickname())) {
            // A nickname over five characters is cut and marked, so "ABCDEFG" shows as "ABCDE...";
            // a nickname of five characters or fewer is shown whole.
            if (item.getNickname().length() > 5) {
                holder.setText(R.id.mName, item.getNickname().substring(0, 5) + "...");
            } else {
                holder.setText(R.id.mName, item.getNickname());
            }
        } else {
            holder.setText(R.id.mName, "");
        }
        TextView mName = holder.getView(R.id.mName);
        // Only view == 1 gets mainTextColor; any other value, including the int default 0, gets
        // mainTextColor3.
        if (item.getView() == 1) {
            mName.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor));
        } else {
            mName.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
        }
        CircleImageView ivCandidateFace = holder.getView(R.id.ivCandidateFace);
        ImageView ivGender = holder.getView(R.id.ivGender);
        // The icon set (b or p) follows view, and within each set any sex string other than "男"
        // gets the woman icon; an empty sex clears the image.
        if (!StringUtils.isEmpty(item.getSex())) {
            if (item.getView() == 1) {
                if (item.getSex().equals("男")) {
                    ivGender.setImageResource(R.mipmap.icon_b_sex_man);
                } else {
                    ivGender.setImageResource(R.mipmap.icon_b_sex_women);
                }
            } else {
                if (item.getSex().equals("男")) {
                    ivGender.setImageResource(R.mipmap.icon_p_sex_man);
                } else {
                    ivGender.setImageResource(R.mipmap.icon_p_sex_woman);
                }
            }
        } else {
            ivGender.setImageDrawable(null);
        }
        if (!StringUtils.isEmpty(item.getAvatar())) {
            // The query suffix asks the image service for a 180×180 fill-cropped version of the
            // avatar.
            ImageLoader.loadWhiteImage(context.getApplicationContext(),
                    item.getAvatar() + "?x-oss-process=image/resize,m_fill,h_180,w_180", ivCandidateFace);
        } else {
            (Glide.with(context.getApplicationContext())
                    .load(R.mipmap.icon_normal_headimage).apply(RequestOptions.centerCropTransform())).into(ivCandidateFace);
        }
        // A null baseinfo leaves mTags empty, so the flow layout shows no chips.
        if (item.getBaseinfo() != null) {
            for (int i = 0; i < item.getBaseinfo().size(); i++) {
                mTags.add(item.getBaseinfo().get(i));
            }
        }
        tagFlowLayout.setAdapter(new TagAdapter<String>(mTags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false because the flow layout adds the returned view
                // itself.
                View inflate = LayoutInflater.from(RecommendResumeAdapter.this.mContext)
                        .inflate(R.layout.tags_tagflow_layout, tagFlowLayout, false);
                TextView textView = inflate.findViewById(R.id.tvTags);
                // view 1 and 2 get different chip backgrounds with the same text colour; any other
                // value keeps the background and colour from the layout file.
                if (item.getView() == 1) {
                    textView.setBackgroundResource(R.drawable.jon_requirement_shape);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                } else if (item.getView() == 2) {
                    textView.setBackgroundResource(R.drawable.jon_requirement_shape2);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                }
                textView.setText(s);
                return inflate;
            }
        });
        holder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    // getLayoutPosition is read when the click happens, so the reported index
                    // follows the row's current place in the list rather than where it was bound.
                    listener.onItemClick(holder.getLayoutPosition());
                }
            }
        });
        holder.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onDeleteClick(holder.getLayoutPosition());
                }
            }
        });
        // Routed through notifySendIm, which applies the same null check as the other two
        // listeners.
        holder.getView(R.id.sendIm).setOnClickListener(v -> notifySendIm(holder, v));
    }

    private void notifySendIm(BaseViewHolder holder, View v) {
        if (listener != null) {
            listener.onSendImClick(holder.getLayoutPosition());
        }
    }

    /**
     * Holds one listener for the whole adapter; setting a new one replaces it for every row.
     */
    private OnItemActionListener listener;

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the clicked row's layout position in this adapter.
     */
    public interface OnItemActionListener {
        void onItemClick(int position);

        void onDeleteClick(int position);

        void onSendImClick(int position);
    }
}
