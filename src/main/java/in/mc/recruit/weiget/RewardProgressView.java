/*
 * Renders one step of a reward-record progress row: a top caption, a bottom caption and a coloured
 * line, inflated from layout_reward_record. The constructor reads styleable attributes for text
 * colours, text sizes, line colour and line height, and falls back to built-in defaults. After
 * construction, setLineRecordProgress recolours the line from a record state. setTVDescribe
 * replaces both captions and sets the line and text colours from hex strings. Whichever of the two
 * is called last decides the line colour.
 */
package in.mc.recruit.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.mc.recruit.R;

/**
 * 展示赏金记录中的一行自定义view
 */

public class RewardProgressView extends RelativeLayout {

    private Context mContext;
    private TextView mTopTv;
    private TextView mBelowTv;
    private View mLine;

    private int mRedColor = Color.parseColor("#ff532a");
    private int mGreenColor = Color.parseColor("#5ab146");
    private int mGrayColor = Color.parseColor("#cdcdcd");
    /**
     * Line colour used when the XML gives no line_color.
     */
    private int mDefaultColor = mRedColor;

    /**
     * 已报名
     */
    private final int TYPE_ALREADY_REGISTERED = 0;

    /**
     * 通过面试
     */
    private final int TYPE_THROUGH_INTERVIEW = 1;

    /**
     * 未通过面试
     */
    private final int TYPE_NO_THROUGH_INTERVIEW = 2;

    /**
     * 已入职
     */
    private final int TYPE_ALREADY_ENTRY = 3;
    /**
     * 未入职
     */
    private final int TYPE_NOT_ENTRY = 4;
    /**
     * 已入职
     */
    private final int TYPE_ENTRY = 5;

    /**
     * 超过保底期
     */
    private final int TYPE_OVER_GUARANTEE_PERIOD = 6;
    /**
     * 未超过保底期
     */
    private final int TYPE_NOT_OVER_GUARANTEE_PERIOD = 7;


    public RewardProgressView(Context context) {
        this(context, null);
    }


    public RewardProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Attaching to this (true) makes the inflated views children of this layout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_reward_record, this, true);
        mTopTv = (TextView) findViewById(R.id.tv_progress);
        mBelowTv = (TextView) findViewById(R.id.tv_time);
        mLine = findViewById(R.id.tv_line);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RewardProgressView);
        if (typedArray == null) {
            return;
        }

        // Both captions share the same defaults: a gray tone and 11sp converted to pixels. The
        // size is applied with COMPLEX_UNIT_PX so it is not scaled a second time.
        int textColor = typedArray.getColor(R.styleable.RewardProgressView_topText_color, Color.parseColor("#8a8a8a"));
        mTopTv.setTextColor(textColor);
        float textSize = typedArray.getDimension(R.styleable.RewardProgressView_topText_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, context.getResources().getDisplayMetrics()));
        mTopTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        int lineColor = typedArray.getColor(R.styleable.RewardProgressView_line_color, mDefaultColor);

        mLine.setBackgroundColor(lineColor);

        // getDimension returns pixels, so the fallback of 4 is 4 pixels, not 4 dp.
        int lineHeight = (int) typedArray.getDimension(R.styleable.RewardProgressView_line_height, 4);
        // Editing the existing params in place is enough here because the view has not been laid
        // out yet.
        mLine.getLayoutParams().height = lineHeight;


        int belowhtextColor = typedArray.getColor(R.styleable.RewardProgressView_belowText_color, Color.parseColor("#8a8a8a"));
        mBelowTv.setTextColor(belowhtextColor);
        float belowtextSize = typedArray.getDimension(R.styleable.RewardProgressView_belowText_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, context.getResources().getDisplayMetrics()));
        mBelowTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, belowtextSize);
        // Returns the typed array to the pool after the last attribute read.
        typedArray.recycle();

    }

    /**
     * 会影响line的颜色
     */
    public void setLineRecordProgress(int type, int recordState) {
        // 未通过面试或未入职时一律置灰
        if (type == TYPE_NOT_ENTRY || type == TYPE_NO_THROUGH_INTERVIEW) {
            mLine.setBackgroundColor(mGrayColor);
            return;
        }
        // Otherwise the colour follows recordState. States 5 and 7 give green, and 0, 1, 3 and 6
        // give red. Any other value, including 2 and 4, leaves the current colour. Example: type 1
        // with recordState 7 turns the line green.
        switch (recordState) {
            case TYPE_ALREADY_ENTRY:
                mLine.setBackgroundColor(mRedColor);
                break;
            case TYPE_ALREADY_REGISTERED:
                mLine.setBackgroundColor(mRedColor);
                break;
            case TYPE_ENTRY:
                mLine.setBackgroundColor(mGreenColor);
                break;
            case TYPE_THROUGH_INTERVIEW:
                mLine.setBackgroundColor(mRedColor);
                break;
            case TYPE_NOT_OVER_GUARANTEE_PERIOD:
                mLine.setBackgroundColor(mGreenColor);
                break;
            case TYPE_OVER_GUARANTEE_PERIOD:
                mLine.setBackgroundColor(mRedColor);
                break;

        }
    }

    /**
     * 设置上面和下面描述属性
     */
    public void setTVDescribe(String topDescribe, String belowDescribe, String LineColor, String textColor) {

        // Null or empty captions set empty text, so no earlier caption stays visible.
        if (!TextUtils.isEmpty(topDescribe)) {
            mTopTv.setText(topDescribe);
        } else {
            mTopTv.setText("");
        }

        if (!TextUtils.isEmpty(belowDescribe)) {
            mBelowTv.setText(belowDescribe);
        } else {
            mBelowTv.setText("");
        }

        // Colours arrive as hex digits without the leading '#', so "5ab146" becomes "#5ab146".
        // Color.parseColor throws IllegalArgumentException unless the result is a valid #RRGGBB or
        // #AARRGGBB string. This call overrides any colour set by setLineRecordProgress.
        String strLineColor = "#" + LineColor;
        mLine.setBackgroundColor(Color.parseColor(strLineColor));

        // One text colour is applied to both captions and replaces the styled colours from the
        // constructor.
        String strTextColor = "#" + textColor;
        mBelowTv.setTextColor(Color.parseColor(strTextColor));
        mTopTv.setTextColor(Color.parseColor(strTextColor));
    }


}
