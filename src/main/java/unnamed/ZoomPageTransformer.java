/*
 * Page transformer that scales each side page by 1 + position around its center and shifts it by
 * minus its width times position. It hides a page once it is past 0.95 on either side and leaves
 * outside pages untouched.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

public class ZoomPageTransformer extends TransitionPageTransformer {

    @Override
    public void transformLeftSide(View page, float position) {
        ViewCompat.setTranslationX(page, -page.getWidth() * position);
        ViewCompat.setPivotX(page, page.getWidth() * 0.5f);
        ViewCompat.setPivotY(page, page.getHeight() * 0.5f);
        // With position -0.5 the page is half size and shifted right by half its width.
        ViewCompat.setScaleX(page, 1 + position);
        ViewCompat.setScaleY(page, 1 + position);
        if (position < -0.95) {
            ViewCompat.setAlpha(page, 0);
        } else {
            ViewCompat.setAlpha(page, 1);
        }
    }

    @Override
    public void transformRightSide(View page, float position) {
        ViewCompat.setTranslationX(page, -page.getWidth() * position);
        ViewCompat.setPivotX(page, page.getWidth() * 0.5f);
        ViewCompat.setPivotY(page, page.getHeight() * 0.5f);
        // A positive position grows the scale past 1: at 0.5 the page is 1.5 times its size and
        // shifted left by half its width.
        ViewCompat.setScaleX(page, 1 + position);
        ViewCompat.setScaleY(page, 1 + position);
        if (position > 0.95) {
            ViewCompat.setAlpha(page, 0);
        } else {
            ViewCompat.setAlpha(page, 1);
        }
    }

    @Override
    public void transformOutside(View page, float position) {
    }
}
