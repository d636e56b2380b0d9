package in.mc.recruit.photo;

import static in.mc.recruit.sign.SignTestKit.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import in.mc.recruit.R;
import uk.co.senab.photoview.PhotoView;

/** The full-screen photo viewer: opens at the tapped photo, the dots follow a swipe, a tap closes it. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    private static int dot(PhotoActivity a, int i) {
        return shadowOf(a.dotView.getChildAt(i).getBackground()).getCreatedFromResId();
    }

    @Test
    public void opensAtThePhotoSwipesAndClosesOnTap() throws Exception {
        String host = server().url();
        ArrayList<String> photos = new ArrayList<>(Arrays.asList(host + "/files/1/a.jpg", host + "/files/2/b.jpg", host + "/files/3/c.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class)
                .putStringArrayListExtra("data", photos).putExtra("position", 1);
        PhotoActivity a = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        assertEquals(1, a.photoVp.getCurrentItem());
        assertEquals(3, a.dotView.getChildCount());
        assertEquals(R.drawable.bg_details_photo_viewindicator_white, dot(a, 1));
        assertEquals(R.drawable.bg_details_photo_viewindicator_grey, dot(a, 0));

        a.photoVp.setCurrentItem(2);
        assertEquals(R.drawable.bg_details_photo_viewindicator_white, dot(a, 2));
        assertEquals(R.drawable.bg_details_photo_viewindicator_grey, dot(a, 1));

        View page = a.photoVp.getChildAt(a.photoVp.getChildCount() - 1);
        PhotoView photo = page.findViewById(R.id.imageView);
        photo.getOnViewTapListener().onViewTap(photo, 10f, 10f);
        assertTrue(a.isFinishing());
    }
}
