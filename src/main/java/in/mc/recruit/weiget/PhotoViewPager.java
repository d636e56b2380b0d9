/*
 * Wraps ViewPager so that paging can be switched off, and so that exceptions thrown while
 * measuring or handling touches are printed instead of propagated. setCanScroll sets the flag that
 * both touch methods check first. When the flag is false the pager neither intercepts nor consumes
 * events, which leaves them to its child views.
 */
package in.mc.recruit.weiget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PhotoViewPager extends ViewPager {

    /**
     * Defaults to true, so paging works until setCanScroll(false) is called.
     */
    private boolean mCanScroll = true;

    public PhotoViewPager(Context context) {
        super(context);
    }



    public PhotoViewPager(Context context,AttributeSet attributeSet) {
        super(context,attributeSet);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // Returning false here leaves the whole gesture to the child views.
        if(!mCanScroll){
            return false;
        }
        // An IllegalArgumentException from the base handling is printed, and the event is reported
        // as not intercepted.
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An IllegalStateException while measuring is printed and swallowed.
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }catch (IllegalStateException e){
            e.printStackTrace();
        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!mCanScroll){
            return false;
        }
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
            // ViewPager throws IllegalStateException when the adapter's contents changed without a
            // notification, so notifying here lets it resynchronise before later events.
            if(getAdapter()!=null) {
                getAdapter().notifyDataSetChanged();
            }
        }
        return false;
    }

    public void setCanScroll(boolean canScroll){
        mCanScroll=canScroll;
    }
}
