/*
 * Fills each row of a record list from a RecordListModel: avatar, shortened nickname, date, money
 * with a currency tag, detail name, a two-way level badge and an optional total line. Each branch
 * sets or clears every view it touches.
 */
package in.mc.recruit.main.customer.wallet;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.StringUtils;

public class RecordAdapter extends BaseQuickAdapter<RecordListModel, BaseViewHolder> {
    /**
     * Used to load images through the application context and to look up badge colors.
     */
    private Context context;

    public RecordAdapter(int layoutResId, @Nullable List<RecordListModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Rows are recycled, so each field must be set or cleared on every call; otherwise a row can
     * keep a previous item's text, image or visibility.
     */
    @Override
    public void convert(BaseViewHolder helper, RecordListModel item) {
        if (!StringUtils.isEmpty(item.getHeadurl())) {//头像
            // This resize query is appended to every non-empty avatar URL and asks for a 195 by
            // 195 fill.
            String urlPrefix = "?x-oss-process=image/resize,m_fill,h_195,w_195";
            ImageLoader.loadWhiteImage(context.getApplicationContext(), item.getHeadurl() + urlPrefix, (ImageView) helper.getView(R.id.headImage));
        } else {
            ((ImageView) helper.getView(R.id.headImage)).setImageDrawable(null);
        }
        if (!StringUtils.isEmpty(item.getNickname())) {
            // Names longer than five UTF-16 characters are cut. For example, "abcdefg" shows as
            // "abcde...", while a name of exactly five characters is shown whole.
            if (item.getNickname().length() > 5) {
                helper.setText(R.id.userName, String.valueOf(item.getNickname().substring(0, 5) + "..."));
            } else {
                helper.setText(R.id.userName, item.getNickname());
            }
        } else {
            helper.setText(R.id.userName, "");
        }
        if (!StringUtils.isEmpty(item.getCreatedate())) {
            helper.setText(R.id.date, item.getCreatedate());
        } else {
            helper.setText(R.id.date, "");
        }
        // The currency tag appears only when there is money, so an empty amount leaves no stray
        // symbol.
        if (!StringUtils.isEmpty(item.getMoney())) {
            helper.setText(R.id.money, item.getMoney());
            helper.setText(R.id.tagName,"¥");
        } else {
            helper.setText(R.id.money, "");
            helper.setText(R.id.tagName,"");
        }
        if (!StringUtils.isEmpty(item.getActivitydetailname())) {
            helper.setText(R.id.countstr, item.getActivitydetailname());
        } else {
            helper.setText(R.id.countstr, "");
        }
        TextView totalmoneystr = helper.getView(R.id.totalmoneystr);
        TextView tv_level = helper.getView(R.id.headhunter);
        // Only a value of 1 gets the first label, background and color. Any other value, including
        // the default 0, gets the second set.
        if (item.getHeadhunter() == 1) {
            tv_level.setText("普通");
            tv_level.setBackgroundResource(R.drawable.stand_15dp_gary2);
            tv_level.setTextColor(ContextCompat.getColor(context, R.color.coloda5a5));
        } else {
            tv_level.setText("金牌");
            tv_level.setBackgroundResource(R.drawable.shangjin_meet_shape);
            tv_level.setTextColor(ContextCompat.getColor(context,R.color.coloB98D00));
        }
        // GONE hides the total line so that it takes no space in the row.
        if (StringUtils.isEmpty(item.getTotalmoneystr())) {
            totalmoneystr.setVisibility(View.GONE);
        } else {
            totalmoneystr.setVisibility(View.VISIBLE);
            totalmoneystr.setText(item.getTotalmoneystr());
        }
    }
}
