package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import in.mc.recruit.R;

/**
 * The loaders differ only in the placeholder shown while the image loads.
 */
public class ImageLoader {

    /**
     * 加载头像
     * @param context  Context
     * @param url 图片地址
     * @param imageView 目标 ImageView
     */
    public static void loadHeadImage(Context context, String url,
                                      ImageView imageView) {
        // The placeholder is a drawable resource used for avatars. The request feeds straight
        // into into().
        RequestBuilder<Drawable> r = Glide
                .with(context)
                .load(url)
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_normal_headimage));
        r.into(imageView);
    }

    /**
     * 加载公司logo
     * @param context  Context
     * @param url 图片地址
     * @param imageView 目标 ImageView
     */
    public static void loadCompanyImage(Context context, String url,
                                         ImageView imageView) {
        RequestBuilder<Drawable> r = Glide
                .with(context)
                .load(url)
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_normal_companyimage));
        r.into(imageView);
    }

    /**
     * 加载图片, 以白色占位
     * @param context
     * @param url 图片地址
     * @param imageView 目标 ImageView
     */
    public static void loadWhiteImage(Context context, String url,
                                         ImageView imageView) {
        RequestBuilder<Drawable> r = Glide
                .with(context)
                .load(url)
                .apply(RequestOptions.placeholderOf(R.color.white));
        r.into(imageView);
    }

    /**
     * 加载图片, 以黑色占位
     * @param context
     * @param url 图片地址
     * @param imageView 目标 ImageView
     */
    public static void loadBlackImage(Context context, String url,
                                         ImageView imageView) {
        RequestBuilder<Drawable> r = Glide
                .with(context)
                .load(url)
                .apply(RequestOptions.placeholderOf(R.color.djBase_ColorBlack));
        r.into(imageView);
    }

    /**
     * 加载banner图片
     * @param context
     * @param url 图片地址
     * @param imageView 目标 ImageView
     */
    public static void loadBannerImage(Context context, String url,
                                       ImageView imageView) {
        RequestBuilder<Drawable> r = Glide
                .with(context)
                .load(url)
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_index_banner_placeholder));
        r.into(imageView);
    }

}
