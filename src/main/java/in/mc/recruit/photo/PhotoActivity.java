/*
 * Full-screen viewer that pages through the image URLs passed in the launching Intent under
 * "data", starting at the index given under "position". initView inflates one page per URL up
 * front, starts loading each image into it, builds one indicator dot per URL, and hands the
 * prepared page list to PhotoPagerAdapter. onPageSelected keeps the dots in step with the current
 * page, and tapping any photo closes the activity through onBackPressed.
 */
package in.mc.recruit.photo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;
import in.mc.recruit.weiget.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

import unnamed.ImageLoader;
import unnamed.StatusBarUtils;
import unnamed.StatusBarUtils;
import uk.co.senab.photoview.PhotoViewAttacher;


public class PhotoActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.photoVp)
    public PhotoViewPager photoVp;
    @BindView(R.id.dotView)
    public LinearLayout dotView;
    private ArrayList<String> imageUrls;
    /**
     * Parallel to imageUrls: index i holds the page for URL i, and dotViews index i holds its
     * indicator.
     */
    private List<View> photoLayouts = new ArrayList<>();
    private List<View> dotViews = new ArrayList<>();
    private int startPosition;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo);
        hideActionBar();
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.black), 0f);
        StatusBarUtils.setLightMode(this, true);
        StatusBarUtils.setLightMode(this, true);
        // Binding must follow setContentView so that photoVp and dotView exist before the loop
        // below uses them.
        ButterKnife.bind(this);

        imageUrls = getIntent().getStringArrayListExtra("data");
        startPosition = getIntent().getIntExtra("position", 0);

        // Every page is inflated and its image load started here, so all pages exist before the
        // adapter is created; an empty list yields no pages and no dots.
        for (int i = 0; i < imageUrls.size(); i++) {

            LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_photo_layout, null);
            PhotoView image = layout.findViewById(R.id.imageView);
            photoLayouts.add(layout);
            ImageLoader.loadBlackImage(getApplicationContext(), imageUrls.get(i), image);
        }
        addDots();
        PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(photoLayouts);
        // The listener is attached before setCurrentItem, so moving to a non-zero start position
        // fires onPageSelected and repaints the dots that addDots set with dot 0 highlighted.
        photoVp.setOnPageChangeListener(this);
        photoVp.setAdapter(photoPagerAdapter);
        photoVp.setCurrentItem(startPosition);

    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public String getActivityTitle() {
        return "";
    }

    private void addDots() {
        dotViews = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            //轮播图圆点
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Margins are in pixels, so adjacent dots end up 20 px apart.
            params.leftMargin = 10;
            params.rightMargin = 10;
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.bg_details_photo_viewindicator_white);
            } else {
                imageView.setBackgroundResource(R.drawable.bg_details_photo_viewindicator_grey);
            }
            dotView.addView(imageView, params);
            dotViews.add(imageView);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int viewPosition) {
        for (int i = 0; i < imageUrls.size(); i++) {
            // Exactly one dot is highlighted; since the adapter count equals imageUrls.size(), the
            // modulo leaves positions unchanged, e.g. with 3 images position 2 lights dot 2.
            if (viewPosition % imageUrls.size() == i) {
                dotViews.get(i).setBackgroundResource(R.drawable.bg_details_photo_viewindicator_white);
            } else {
                dotViews.get(i).setBackgroundResource(R.drawable.bg_details_photo_viewindicator_grey);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Serves the pre-built views without creating new ones: instantiateItem adds the stored view
     * at that index to the container and returns it as the key, and destroyItem removes that same
     * view, so a page can be added again later.
     */
    public class PhotoPagerAdapter extends PagerAdapter {
        private List<View> views;
        private PhotoView currentPhotoView;

        public PhotoPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            View view = views.get(position);

            currentPhotoView = (PhotoView) view.findViewById(R.id.imageView);
            // A tap anywhere on the photo leaves the viewer, as if Back were pressed.
            currentPhotoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

                @Override
                public void onViewTap(View arg0, float arg1, float arg2) {
                    onBackPressed();
                }
            });

            return view;

        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The identity check works because instantiateItem returns the page view itself as its
            // key.
            return arg0 == arg1;
        }

    }
}
