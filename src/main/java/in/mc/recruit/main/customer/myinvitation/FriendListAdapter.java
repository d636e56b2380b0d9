/*
 * Binds each FriendListBean to one list row: it loads the avatar with Glide, fills the name, date
 * and area text, picks a gender icon, and rebuilds a row of small tag views from the area, current
 * work and company fields. BaseQuickAdapter calls convert for every row it shows and reuses row
 * views, so convert sets or resets every view it touches rather than relying on what an earlier
 * item left there. The Context given to the constructor builds the tag views and resolves their
 * colors, while the avatar request goes through the inherited mContext's application context.
 */
package in.mc.recruit.main.customer.myinvitation;

import com.bumptech.glide.request.RequestOptions;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.StringUtils;
import com.bumptech.glide.Glide;

/**
 * The layout id given to the constructor must contain ivUserFace, tvUserName, tagLayout,
 * tvDimension, tvAddress and mGenderIv, since convert looks up each of them by id.
 */
public class FriendListAdapter extends BaseQuickAdapter<FriendListBean, BaseViewHolder> {

    /**
     * Used to create every tag TextView and to resolve their colors, so it must be a themed
     * context that stays valid while rows are bound.
     */
    private Context context;

    public FriendListAdapter(@LayoutRes int layoutResId, @Nullable List<FriendListBean> data,Context mContext) {
        super(layoutResId,data);
        this.context = mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, FriendListBean item) {
        CircleImageView isresult = helper.getView(R.id.ivUserFace);
        TextView learnPublic = helper.getView(R.id.tvUserName);
        LinearLayout tagLayout = helper.getView(R.id.tagLayout);
        TextView tvDimension = helper.getView(R.id.tvDimension);
        TextView tvAddress = helper.getView(R.id.tvAddress);
        ImageView mGenderIv = helper.getView(R.id.mGenderIv);


        // A missing or empty URL loads the bundled default head image. Otherwise that same image
        // is only a placeholder while the remote one loads, so a reused row shows the default
        // rather than the previous friend's picture.
        if (StringUtils.isEmpty(item.getHeadingUrl())) {
            // Glide is given the application context, so the request is not tied to one activity's
            // lifecycle.
            Glide.with(mContext.getApplicationContext())
                    .load(R.mipmap.icon_normal_headimage)
                    .apply(RequestOptions.centerCropTransform()).into(isresult);
        }else {
            Glide.with(mContext.getApplicationContext())
                    .load(item.getHeadingUrl())
                    .apply(RequestOptions.centerCropTransform())
                    .apply(RequestOptions.placeholderOf(R.mipmap.icon_normal_headimage))
                    .into(isresult);
        }

        StringUtils.setText(learnPublic,item.getNickname());
        StringUtils.setText(tvDimension,item.getCreateDate());
        StringUtils.setText(tvAddress,item.getAreaName());

        // An empty sex hides the icon. Any non-empty value other than exactly "男" gets the woman
        // icon, so "女" and any other text both end up there.
        if (TextUtils.isEmpty(item.getSex())) {
            mGenderIv.setVisibility(View.GONE);
        } else {
            mGenderIv.setVisibility(View.VISIBLE);

            if ("男".equals(item.getSex())) {
                mGenderIv.setImageResource(R.mipmap.ic_man_selected);
            } else {
                mGenderIv.setImageResource(R.mipmap.ic_woman_selected);
            }
        }

        //添加标签
        List<String > tags = new ArrayList<>();
        // Tags are collected in a fixed order (area, current work, company), and empty values are
        // skipped. Example: areaName "A", currentwork "" and company "B" give ["现居 A", "B"], so
        // two tag views are built.
        if (!StringUtils.isEmpty(item.getAreaName())) tags.add("现居 "+item.getAreaName());
        if (!StringUtils.isEmpty(item.getCurrentwork())) tags.add(item.getCurrentwork());
        if (!StringUtils.isEmpty(item.getCompany())) tags.add(item.getCompany());
        // Clearing is required because a reused row still holds the previous item's tags; without
        // it, tags would pile up as the list scrolls.
        tagLayout.removeAllViews();

        if (tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                TextView tagView = new TextView(context);
                tagView.setBackgroundResource(R.drawable.job_requirement_shape);
                tagView.setGravity(Gravity.CENTER);
                tagView.setMaxLines(1);
                tagView.setEllipsize(TextUtils.TruncateAt.END);
                tagView.setText(tags.get(i));
                // The single-argument setTextSize uses scaled pixels, so tags follow the user's
                // font size setting.
                tagView.setTextSize(10);
                tagView.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor));
                tagView.setPadding(DensityUtil.dp2px(context, 2.0),
                        DensityUtil.dp2px(context, 2.0), DensityUtil.dp2px(context, 2.0), DensityUtil.dp2px(context, 2.0));
                // Only tags after the first get a left margin of dp2px(5.0); the first is added
                // with default params. In the example above, "B" sits that far to the right of the
                // area tag.
                if (i != 0) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(DensityUtil.dp2px(context, 5.0), 0, 0, 0);
                    tagView.setLayoutParams(layoutParams);
                }
                tagLayout.addView(tagView);
            }
        } else {
            // With no tags, one blank white view with larger padding and 12 sp text is added
            // instead, so the tag row still holds a view sized by its padding and line height.
            tagLayout.removeAllViews();
            TextView tagView = new TextView(context);
            tagView.setBackgroundColor(ContextCompat.getColor(context, R.color.luffy_white));
            tagView.setGravity(Gravity.CENTER);
            tagView.setMaxLines(1);
            tagView.setEllipsize(TextUtils.TruncateAt.END);
            tagView.setText("");
            tagView.setTextSize(12);
            tagView.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor));
            tagView.setPadding(DensityUtil.dp2px(context, 4.0),
                    DensityUtil.dp2px(context, 4.0), DensityUtil.dp2px(context, 4.0), DensityUtil.dp2px(context, 4.0));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtil.dp2px(context, 5.0), 0, 0, 0);
            tagView.setLayoutParams(layoutParams);
            tagLayout.addView(tagView);
        }
    }
}
