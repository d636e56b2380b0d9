/*
 * Binds BannerModel items to story cells. Each cell's image height is derived from the screen
 * width and the item's parameter, which acts as a width-to-height ratio. The image and the caption
 * text are then loaded.
 */
package in.mc.recruit.main.customer.dynamic;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.index.BannerModel;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.ImageLoader;
import unnamed.StringUtils;
import com.bumptech.glide.Glide;

public class StoryAdapter extends BaseQuickAdapter<BannerModel, BaseViewHolder> {
    /**
     * Used for the display width, for the dp conversion and as the context for both image loaders.
     */
    private Activity activity;

    public StoryAdapter(int layoutResId, @Nullable List<BannerModel> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, BannerModel item) {
        ImageView imageView = helper.getView(R.id.storyImage);
        float f = 1;
        try {
            // A missing or non-numeric parameter throws here and leaves f at 1, so the height
            // equals the computed half width.
            f = Float.valueOf(item.getParameter());
        } catch (Exception e) {
        }
        // Height is half of (screen width minus 36dp), divided by f. On a 1080px screen where 36dp
        // is 108px, (1080 - 108) / 2 = 486, and f = 1.5 gives 324px.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (((activity.getWindowManager().getDefaultDisplay().getWidth() - DensityUtil.dp2px(activity, 36)) / 2) / f));
        imageView.setLayoutParams(linearParams);
        // URLs ending in .gif go through Glide directly; every other URL goes through ImageLoader.
        if (!item.getImg().endsWith(".gif")) {
            ImageLoader.loadWhiteImage(activity, item.getImg(), imageView);
        } else {
            Glide.with(activity).load(item.getImg()).into(imageView);
        }
        // Setting an empty string keeps a recycled row from showing another item's caption.
        if (!StringUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.content,item.getContent());
        }else {
            helper.setText(R.id.content, "");
        }
    }
}
