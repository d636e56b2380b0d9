package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.bingoogolapple.bgabanner.transformer.TransitionEffect;

/**
 * Subclasses only supply the three position bands; transformPage decides which one applies.
 */
public abstract class TransitionPageTransformer implements ViewPager.PageTransformer {
    public static TransitionPageTransformer create(TransitionEffect transitionEffect) {
        // Unlisted effects fall back to DefaultPageTransformer. A null effect throws
        // NullPointerException at the switch and never reaches default.
        switch (transitionEffect) {
            case Default:
                return new DefaultPageTransformer();
            case Alpha:
                return new AlphaPageTransformer();
            case Rotate:
                return new RotatePageTransformer();
            case Cube:
                return new CubePageTransformer();
            case Flip:
                return new FlipPageTransformer();
            case Accordion:
                return new AccordionPageTransformer();
            case ZoomFade:
                return new ZoomFadePageTransformer();
            case Fade:
                return new FadePageTransformer();
            case ZoomCenter:
                return new ZoomCenterPageTransformer();
            case ZoomStack:
                return new ZoomStackPageTransformer();
            case Stack:
                return new StackPageTransformer();
            case Depth:
                return new DepthPageTransformer();
            case Zoom:
                return new ZoomPageTransformer();
            default:
                return new DefaultPageTransformer();
        }
    }

    @Override
    public void transformPage(View page, float position) {
        // Bands: below -1 and above 1 are off screen. Exactly -1 and 0 go to the left side and
        // exactly 1 to the right. For example, -0.5 means half scrolled off to the left.
        if (position < -1) {
            transformOutside(page, position);
        } else if (position <= 0) {
            transformLeftSide(page, position);
        } else if (position <= 1) {
            transformRightSide(page, position);
        } else {
            transformOutside(page, position);
        }
    }

    public abstract void transformOutside(View page, float position);

    public abstract void transformLeftSide(View page, float position);

    public abstract void transformRightSide(View page, float position);
}
