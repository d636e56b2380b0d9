/*
 * Binds each collected resume to a row and passes row taps to a single listener. convert fills in
 * the name, time, city, gender icon and avatar, plus a tag flow built from baseinfo. It then sets
 * three click listeners that look up the row position at tap time. The activity supplies the
 * listener through setOnItemActionListener.
 */
package in.mc.recruit.main.business.collectresume;

import com.bumptech.glide.request.RequestOptions;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import unnamed.ImageLoader;
import unnamed.StringUtils;
import com.zhy.view.flowlayout.TagAdapter;

public class CollectResumeAdapter extends BaseQuickAdapter<ResumeListModel, BaseViewHolder> {

    /**
     * Null until setOnItemActionListener is called, and taps made before then are dropped.
     */
    private OnItemActionListener listener;

    public CollectResumeAdapter(int layoutResId, @Nullable List<ResumeListModel> data) {
        super(layoutResId, data);

    }

    @Override
    public void convert(BaseViewHolder helper, ResumeListModel item) {
        TagFlowLayout mFlowLayout = helper.getView(R.id.tagFlowlayout);
        // A copy of baseinfo that is given to the tag adapter. It stays empty when baseinfo is
        // null, so the row then shows no tags.
        List<String> strings = new ArrayList<>();

        helper.setText(R.id.mName, item.getNickname())
                .setText(R.id.tvMsgTime, item.getUpdatedate());
        // The city label is filled only when wantcity is non-empty, and cleared otherwise.
        if (!StringUtils.isEmpty(item.getWantcity())) {
            helper.setText(R.id.mHopeJob, "期望城市：" + item.getWantcity());
        } else {
            helper.setText(R.id.mHopeJob, "");
        }
        CircleImageView mHeadImage = helper.getView(R.id.ivCandidateFace);
        ImageView mSex = helper.getView(R.id.ivGender);
        // Only the exact value "男" selects the man icon. Any other non-empty value selects the
        // women icon, and empty clears the icon.
        if (!StringUtils.isEmpty(item.getSex())) {
            if (item.getSex().equals("男")) {
                mSex.setImageResource(R.mipmap.icon_b_sex_man);
            } else {
                mSex.setImageResource(R.mipmap.icon_b_sex_women);
            }
        } else {
            mSex.setImageDrawable(null);
        }
        // Both branches set an image. Rows with no avatar get the default head image with a circle
        // crop, so a reused view does not keep the previous row's picture.
        if(!StringUtils.isEmpty(item.getAvatar())) {
            ImageLoader.loadWhiteImage(mContext.getApplicationContext(), item.getAvatar(), mHeadImage);
        }else{
            Glide.with(mContext.getApplicationContext())
                    .load(R.mipmap.icon_normal_headimage)
                    .apply(RequestOptions.circleCropTransform())
                    .into(mHeadImage);
        }
        if (item.getBaseinfo() != null) {
            for (int i = 0; i < item.getBaseinfo().size(); i++) {
                strings.add(item.getBaseinfo().get(i));
            }
        }
        // A new TagAdapter is set on every bind. Each tag inflates its own view with the flow
        // layout as parent but not attached to it.
        mFlowLayout.setAdapter(new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(mContext)
                        .inflate(R.layout.tags_tagflow_layout, mFlowLayout, false);
                ((TextView) view.findViewById(R.id.tvTags)).setText(s);

                return view;
            }
        });

        // The listeners read getLayoutPosition when tapped instead of capturing a position here,
        // so the index still matches the current list after rows are removed.
        helper.getView(R.id.content).setOnClickListener(v -> onContentClicked(helper, v));
        helper.getView(R.id.btnDelete).setOnClickListener(v -> onDeleteClicked(helper, v));
        helper.getView(R.id.sendIm).setOnClickListener(v -> onSendImClicked(helper, v));

    }

    private void onContentClicked(BaseViewHolder helper, View content) {
        if (listener != null) {
            listener.onContentClick(helper.getLayoutPosition());
        }
    }

    private void onDeleteClicked(BaseViewHolder helper, View delete) {
        if (listener != null) {
            listener.onDeleteClick(helper.getLayoutPosition());
        }
    }

    private void onSendImClicked(BaseViewHolder helper, View sendIm) {
        if (listener != null) {
            listener.onSendImClick(helper.getLayoutPosition());
        }
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * The positions passed are layout positions, which the activity uses directly as indexes into
     * resumeList.
     */
    public interface OnItemActionListener {
        void onContentClick(int position);

        void onDeleteClick(int position);

        void onSendImClick(int position);
    }
}
