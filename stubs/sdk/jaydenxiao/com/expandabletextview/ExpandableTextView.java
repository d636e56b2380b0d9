// Stand-in for jaydenxiao ExpandableTextView: jaydenxiao.com.expandabletextview.ExpandableTextView.
// A text shown in a few lines with a "展开全文" toggle when it is longer; tapping shows it all.
package jaydenxiao.com.expandabletextview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 4;

    protected final TextView mTv;
    protected final TextView mToggle;
    protected boolean mCollapsed = true;
    private boolean mRelayout;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTv = new TextView(context);
        mTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTv.setTextColor(Color.parseColor("#666666"));
        mTv.setLineSpacing(0, 1.2f);
        addView(mTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mToggle = new TextView(context);
        mToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mToggle.setTextColor(Color.parseColor("#4A90E2"));
        mToggle.setText("展开全文");
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(this);
        addView(mToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        mRelayout = true;
        mTv.setText(text);
        setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    public CharSequence getText() {
        return mTv.getText();
    }

    @Override
    public void onClick(View v) {
        if (mToggle.getVisibility() != VISIBLE) {
            return;
        }
        mCollapsed = !mCollapsed;
        onCollapsedChanged(mCollapsed);
        mRelayout = true;
        requestLayout();
    }

    protected void onCollapsedChanged(boolean collapsed) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        // 先不限行数量一次，看正文有多少行
        mToggle.setVisibility(GONE);
        mTv.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mTv.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (mCollapsed) {
            mTv.setMaxLines(MAX_COLLAPSED_LINES);
        }
        mToggle.setText(mCollapsed ? "展开全文" : "收起");
        mToggle.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
