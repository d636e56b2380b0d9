/*
 * Binds MontnCastModel items into a vertical scrolling banner: getView inflates one row layout,
 * and setItem fills that row's text and round head image from an item. An item with a head URL has
 * its image loaded through ImageLoader. Otherwise a bundled default company image is loaded with
 * Glide using a center crop.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dj.basemodule.view.HasRoundImageView;
import com.taobao.library.BaseBannerAdapter;
import com.taobao.library.VerticalBannerView;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.dynamic.MontnCastModel;

import java.util.List;

public class BannerAdapter extends BaseBannerAdapter<MontnCastModel> {

    private List<MontnCastModel> models;

    public BannerAdapter(List<MontnCastModel> models) {
        super(models);
    }

    @Override
    public View getView(VerticalBannerView parent) {
        // The layout is inflated with a null parent, so its root layout params are not resolved
        // against the banner view.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.base_verticalbanner_layout, null);
    }

    @Override
    public void setItem(View view, MontnCastModel item) {
        TextView contentView = (TextView)view.findViewById(R.id.content);
        HasRoundImageView headImageView = (HasRoundImageView)view.findViewById(R.id.headImage);

        // When an item's content is empty, the TextView is left untouched and keeps whatever text
        // it already had.
        if (!StringUtils.isEmpty(item.getContent())) {
            contentView.setText(item.getContent());
        }

        if(!StringUtils.isEmpty(item.getHeadurl())) {
            // Exceptions from ImageLoader are caught and printed, so one bad URL does not stop the
            // banner from binding.
            try {
                ImageLoader.loadWhiteImage(view.getContext().getApplicationContext(), item.getHeadurl(), headImageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The application context ties this Glide load to the application rather than to the
            // view's activity lifecycle.
            Glide.with(view.getContext().getApplicationContext()).load(R.mipmap.icon_normal_companyimage)
                    .apply(RequestOptions.centerCropTransform()).into(headImageView);

        }
    }
}
