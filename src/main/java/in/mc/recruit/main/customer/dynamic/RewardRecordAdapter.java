/*
 * Fills each row of the reward record list from a RewardRecordBean. It shows the amount, user
 * name, company name and grade, tints the row background with the bean's colour, and shows up to
 * five RewardProgressView steps from the bean's interview status list. BaseQuickAdapter calls
 * convert once per bind, including for recycled rows.
 */
package in.mc.recruit.main.customer.dynamic;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;
import in.mc.recruit.weiget.RewardProgressView;

import java.util.List;

import unnamed.StringUtils;

/**
 * 奖励记录
 */
public class RewardRecordAdapter extends BaseQuickAdapter<RewardRecordBean, BaseViewHolder> {
    public RewardRecordAdapter(@LayoutRes int layoutResId, @Nullable List<RewardRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RewardRecordBean item) {
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_company_name = helper.getView(R.id.tv_company_name);
        TextView tvNb = helper.getView(R.id.tvNb);
        LinearLayout parentLayout = helper.getView(R.id.parentLayout);
        StringUtils.setText(tv_money, item.getAmount());
        StringUtils.setText(tv_name, item.getUsername());
        StringUtils.setText(tv_company_name, item.getCompanyname());
        // The int grade is turned into a String by concatenation, for example 3 becomes "3".
        StringUtils.setText(tvNb, item.getGrade() + "");
        // The stored colour carries no '#', so one is added in front: "FF8800" becomes "#FF8800".
        // If the value is null the string becomes "#null", and Color.parseColor throws
        // IllegalArgumentException for any text it cannot parse.
        parentLayout.setBackgroundColor(Color.parseColor("#" + item.getBackcolor()));
        RewardProgressView mViewFirst = helper.getView(R.id.mViewFirst);
        RewardProgressView mViewSec = helper.getView(R.id.mViewSec);
        RewardProgressView mViewThird = helper.getView(R.id.mViewThird);
        RewardProgressView mViewForth = helper.getView(R.id.mViewForth);
        RewardProgressView mViewFive = helper.getView(R.id.mViewFive);
        // All five steps are hidden first because rows are recycled. Without this, an item with
        // two statuses could show steps three to five left over from an earlier item. INVISIBLE
        // keeps the row's layout width steady.
        mViewFirst.setVisibility(View.INVISIBLE);
        mViewSec.setVisibility(View.INVISIBLE);
        mViewThird.setVisibility(View.INVISIBLE);
        mViewForth.setVisibility(View.INVISIBLE);
        mViewFive.setVisibility(View.INVISIBLE);
        // A null or empty list leaves all five steps hidden.
        if (item.getInterviewstatus() != null && item.getInterviewstatus().size() > 0) {
            // The index picks the step view. With three statuses, steps one to three are shown and
            // filled, and steps four and five stay hidden. Entries after index 4 match no branch
            // and are ignored.
            for (int i = 0; i < item.getInterviewstatus().size(); i++) {
                if(i==0){
                    mViewFirst.setVisibility(View.VISIBLE);
                    // Each visible step gets that entry's status text, date, line colour and text
                    // colour.
                    mViewFirst.setTVDescribe(item.getInterviewstatus().get(i).getProjrecomstatus(), item.getInterviewstatus().get(i).getDate(),
                            item.getInterviewstatus().get(i).getLinecolor(),item.getInterviewstatus().get(i).getTextcolor());
                }
                if(i==1){
                    mViewSec.setVisibility(View.VISIBLE);
                    mViewSec.setTVDescribe(item.getInterviewstatus().get(i).getProjrecomstatus(), item.getInterviewstatus().get(i).getDate(),
                            item.getInterviewstatus().get(i).getLinecolor(),item.getInterviewstatus().get(i).getTextcolor());
                }
                if(i==2){
                    mViewThird.setVisibility(View.VISIBLE);
                    mViewThird.setTVDescribe(item.getInterviewstatus().get(i).getProjrecomstatus(), item.getInterviewstatus().get(i).getDate(),
                            item.getInterviewstatus().get(i).getLinecolor(),item.getInterviewstatus().get(i).getTextcolor());
                }
                if(i==3){
                    mViewForth.setVisibility(View.VISIBLE);
                    mViewForth.setTVDescribe(item.getInterviewstatus().get(i).getProjrecomstatus(), item.getInterviewstatus().get(i).getDate(),
                            item.getInterviewstatus().get(i).getLinecolor(),item.getInterviewstatus().get(i).getTextcolor());
                }
                if(i==4){
                    mViewFive.setVisibility(View.VISIBLE);
                    mViewFive.setTVDescribe(item.getInterviewstatus().get(i).getProjrecomstatus(), item.getInterviewstatus().get(i).getDate(),
                            item.getInterviewstatus().get(i).getLinecolor(),item.getInterviewstatus().get(i).getTextcolor());                }
            }
        }
    }
}
