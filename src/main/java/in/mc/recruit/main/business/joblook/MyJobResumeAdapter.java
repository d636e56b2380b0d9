/*
 * Renders each MyJobResumeModel as one row of a BaseQuickAdapter list. convert fills in the name,
 * time, desired city, gender icon, avatar, background and a flow of tags, then wires three
 * clickable views. Clicks are not handled here: each goes through a private helper that passes the
 * holder's layout position, read at click time, to the OnResumeActionListener set by setListener.
 * With no listener set, clicks do nothing. The Context given to the constructor supplies the
 * colors and the application context used for image loading.
 */
package in.mc.recruit.main.business.joblook;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;
import unnamed.StringUtils;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.view.flowlayout.TagAdapter;
import com.bumptech.glide.Glide;

public class MyJobResumeAdapter extends BaseQuickAdapter<MyJobResumeModel, BaseViewHolder> {

    private Context context;

    /**
     * Optional. Every callback checks it for null, so it may be set at any time, before or after
     * rows are bound.
     */
    private OnResumeActionListener listener;

    /**
     * Each callback receives the row's layout position, so a handler can index straight into the
     * adapter's data list.
     */
    public interface OnResumeActionListener {
        void onDeleteClick(int position);

        void onContentClick(int position);

        void onSendImClick(int position);
    }


    public void setListener(OnResumeActionListener listener) {
        this.listener = listener;
    }

    public MyJobResumeAdapter(@LayoutRes int layoutResId, @Nullable List<MyJobResumeModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    private void onDeleteClick(BaseViewHolder helper, View v) {
        if (listener != null)
            listener.onDeleteClick(helper.getLayoutPosition());
    }

    private void onContentClick(BaseViewHolder helper, View v) {
        if (listener != null)
            listener.onContentClick(helper.getLayoutPosition());
    }

    private void onSendImClick(BaseViewHolder helper, View v) {
        if (listener != null)
            listener.onSendImClick(helper.getLayoutPosition());

    }

    @Override
    public void convert(BaseViewHolder helper, MyJobResumeModel item) {
        helper.getLayoutPosition();
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tagFlowlayout);
        // A new list is built on every bind, so a recycled row never shows the previous item's
        // tags.
        List<String> tags = new ArrayList<>();
        helper.setText(R.id.mName, item.getNickname())
                .setText(R.id.tvMsgTime, item.getCreatedate());

        // The city line is written when the value is non-empty and cleared otherwise.
        if (!StringUtils.isEmpty(item.getWantcity())) {
            helper.setText(R.id.mHopeJob, "期望城市：" + item.getWantcity());
        } else {
            helper.setText(R.id.mHopeJob, "");
        }


        CircleImageView header = helper.getView(R.id.ivCandidateFace);
        ImageView icon_sex = helper.getView(R.id.ivGender);
        if (!StringUtils.isEmpty(item.getSex())) {
            // Only an exact match on this one value picks the man icon. Any other non-empty value
            // picks the women icon, and a null or empty value clears the icon.
            if (item.getSex().equals("男")) {
                icon_sex.setImageResource(R.mipmap.icon_b_sex_man);
            } else {
                icon_sex.setImageResource(R.mipmap.icon_b_sex_women);
            }
        } else {
            icon_sex.setImageDrawable(null);
        }
        RelativeLayout layout = helper.getView(R.id.content);
        // Only a view value of exactly 1 gets the resume_bg color; 0 or any other value gets
        // white. Both branches set a color, so a recycled row is always reset.
        if (item.getView() == 1) {
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.resume_bg));
        } else {
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.luffy_white));
        }


        // A non-empty avatar address goes through ImageLoader. Otherwise Glide loads the bundled
        // default head image, center-cropped, which also replaces any picture left from a recycled
        // row.
        if (!StringUtils.isEmpty(item.getAvatar())){
            ImageLoader.loadWhiteImage(context.getApplicationContext(), item.getAvatar(), header);
        }else {
            (Glide.with(context.getApplicationContext()).load(R.mipmap.icon_normal_headimage)
                    .apply(RequestOptions.centerCropTransform())).into(header);
        }


        // A null baseinfo leaves the tag list empty, so the flow layout shows no tags.
        if (item.getBaseinfo() != null) {
            for (int i = 0; i < item.getBaseinfo().size(); i++) {
                tags.add(item.getBaseinfo().get(i));
            }
        }


        // A new TagAdapter is set on every bind. Each tag is inflated from tags_tagflow_layout
        // with attachToRoot false, so the returned view is left for the flow layout to add.
        tagFlowLayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View tag = LayoutInflater.from(MyJobResumeAdapter.this.mContext).inflate(R.layout.tags_tagflow_layout, tagFlowLayout, false);
                TextView tags = tag.findViewById(R.id.tvTags);
                tags.setText(s);
                return tag;
            }
        });

        // Listeners are replaced on each bind. The position is read inside the helper at click
        // time, so it stays correct after rows move.
        helper.getView(R.id.content).setOnClickListener(view -> {
            onContentClick(helper, view);
        });
        helper.getView(R.id.btnDelete).setOnClickListener(view -> {
            onDeleteClick(helper, view);
        });
        helper.getView(R.id.sendIm).setOnClickListener(view -> {
            onSendImClick(helper, view);
        });
    }


}
