/*
 * Adds a 5 dp gap below every RecyclerView item by setting the bottom offset of each item,
 * converted to pixels for the device's screen density.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * recycleView 条目 间距
 */

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

 @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = DensityUtil.dp2px(parent.getContext(), 5.0);
    }
}
