/*
 * Fills each row of the list from one SeeMeBean. The row gets a logo image, a user name cut to
 * four characters, a creation date, a branch name, a type label and a combined industry and size
 * line. BaseQuickAdapter calls convert for each row it binds, passing that row's bean.
 */
package in.mc.recruit.main.customer.seeme;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.StringUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

/**
 * Binds one SeeMeBean to one row. Fields that are empty set the view's text to an empty string.
 */
public class SeeMeAdapter extends BaseQuickAdapter<SeeMeBean, BaseViewHolder> {
    /**
     * Used only to get the application context for image loading.
     */
    private Context context;

    public SeeMeAdapter(@LayoutRes int layoutResId, @Nullable List<SeeMeBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, SeeMeBean item) {
        ImageView mCompanyLogo = helper.getView(R.id.mCompanyLogo);
        // An empty logo loads the bundled placeholder, center-cropped. Otherwise the logo URL gets
        // a resize query asking the image host for a 250 by 250 fill.
        if (StringUtils.isEmpty(item.getLogo())) {
            (Glide.with(context.getApplicationContext())
                    .load(R.mipmap.icon_normal_companyimage)
                    .apply(RequestOptions.centerCropTransform()))
                    .into(mCompanyLogo);
        } else {
            ImageLoader.loadWhiteImage(context.getApplicationContext(), item.getLogo() + "?x-oss-process=image/resize,m_fill,h_250,w_250", mCompanyLogo);

        }
        if (!StringUtils.isEmpty(item.getUsername())) {
            // Names longer than four characters are cut. For example, "Alexander" shows as
            // "Alex...", while a four-character name is shown whole.
            if (item.getUsername().length() > 4) {
                helper.setText(R.id.mCompanyName, item.getUsername().substring(0, 4) + "...");
            } else {
                helper.setText(R.id.mCompanyName, item.getUsername());
            }
        } else {
            helper.setText(R.id.mCompanyName, "");
        }
        // Date, branch name and type label are copied as given, with no formatting.
        if (!StringUtils.isEmpty(item.getCreatedate())) {
            helper.setText(R.id.mTime, item.getCreatedate());
        } else {
            helper.setText(R.id.mTime, "");
        }
        if (!StringUtils.isEmpty(item.getBranchname())) {
            helper.setText(R.id.mCompanyFullName, item.getBranchname());
        } else {
            helper.setText(R.id.mCompanyFullName, "");
        }
        if (!StringUtils.isEmpty(item.getType2())) {
            helper.setText(R.id.mState, item.getType2());
        } else {
            helper.setText(R.id.mState, "");
        }
        // Both parts are needed: if either the industry or the size is empty, the whole line is
        // blank. Otherwise they are joined by two spaces, as in "IT  100-499".
        if (!StringUtils.isEmpty(item.getIndustry1str()) && !StringUtils.isEmpty(item.getComsize())) {
            helper.setText(R.id.mNumber, item.getIndustry1str() + "  " + item.getComsize());
        } else {
            helper.setText(R.id.mNumber, "");
        }
    }
}
