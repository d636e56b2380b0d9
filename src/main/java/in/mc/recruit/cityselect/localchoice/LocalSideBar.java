/*
 * Draws a vertical strip of index characters and, when touched, jumps a bound ListView to the
 * section for the character under the finger. The view's height is split into equal slots, one per
 * character. onDraw places each character at the bottom of its slot, and onTouchEvent maps the
 * touch Y back to a slot index. setListView must be called before touches arrive, and the list's
 * adapter must implement SectionIndexer.
 */
package in.mc.recruit.cityselect.localchoice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

public class LocalSideBar extends View {
    /**
     * Holds 28 characters: a blank at index 0, A to Z, then '#'.
     */
    private char[] indexChars;//索引内容
    private ListView list;//listview
    public Bitmap mbitmap;

    /**
     * Set by setListView from the wrapped adapter, or on the first touch from list.getAdapter() if
     * still null.
     */
    private SectionIndexer sectionIndexter = null;

    public LocalSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LocalSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LocalSideBar(Context context) {
        super(context);
        init();
    }

    /**
     * 索引字符，第一个字符为空格
     */
    private void init() {
        indexChars = new char[]{
                ' ','A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
                'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z','#'
        };
    }


    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#3A5FCD"));//设置文字颜色
        paint.setTextSize(24f);//设置文字大小
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        float widthCenter = getMeasuredWidth() / 2;
        //绘制
        if (indexChars.length > 0) {
            // Slot height, e.g. 560 px / 28 = 20 px, which puts character i's baseline at 20 * (i
            // + 1).
            float height = getMeasuredHeight() / indexChars.length;
            for (int i = 0; i < indexChars.length; i++) {
                canvas.drawText(String.valueOf(indexChars[i]), widthCenter, height * (i + 1), paint);
            }
        }
        //重绘
        invalidate();
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        //选择范围
        int i = (int) event.getY();
        // With a 20 px slot, a touch at y = 65 gives 65 / 20 = 3, which is 'C'; positions above or
        // below the strip are clamped to the first or last character.
        int index = i / (getMeasuredHeight() / indexChars.length);
        //勿超出字符数组的长度
        if (index >= indexChars.length)
            index = indexChars.length - 1;
        else if (index < 0)
            index = 0;

        //按下或滑动时定位到对应的索引
        if ((event.getAction() == MotionEvent.ACTION_DOWN) ||
                (event.getAction() == MotionEvent.ACTION_MOVE)) {
            if (sectionIndexter == null) {
                sectionIndexter = (SectionIndexer) list.getAdapter();
            }
            // The character's code is passed as the section number; -1 means there is no matching
            // entry, so the list stays where it is.
            int positon = sectionIndexter.getPositionForSection(indexChars[index]);
            if (positon == -1) {
                return true;
            }
            //瞬间弹入
            list.setSelection(positon + list.getHeaderViewsCount());
        }
        //释放后背景颜色变透明
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // On release the background is set to a fully transparent color.
            setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        return true;
    }

    /**
     * 绑定listview
     */
    public void setListView(ListView listView) {
        list = listView;
        // Expects the list's adapter to be a HeaderViewListAdapter; the section indexer used for
        // touches is the adapter it wraps.
        HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) list.getAdapter();
        sectionIndexter = (SectionIndexer) headerViewListAdapter.getWrappedAdapter();

    }
}
