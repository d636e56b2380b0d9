// Stand-in for jaydenxiao ExpandableTextView: jaydenxiao.com.expandabletextview.ExpandableTextView2,
// the list-row variant that keeps each row's expanded state by position.
package jaydenxiao.com.expandabletextview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;

public class ExpandableTextView2 extends ExpandableTextView {

    private final SparseBooleanArray mCollapsedStatus = new SparseBooleanArray();
    private int mPosition = -1;

    public ExpandableTextView2(Context context) {
        this(context, null);
    }

    public ExpandableTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(CharSequence text, int position) {
        mPosition = position;
        mCollapsed = mCollapsedStatus.get(position, true);
        setText(text);
    }

    @Override
    protected void onCollapsedChanged(boolean collapsed) {
        if (mPosition >= 0) {
            mCollapsedStatus.put(mPosition, collapsed);
        }
    }
}
