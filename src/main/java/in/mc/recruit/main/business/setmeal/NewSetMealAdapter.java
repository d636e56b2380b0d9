/*
 * Binds each profit entry to a row showing an icon, a title, a content line and a count with its
 * unit. The text colors are chosen by the entry's color value.
 */
package in.mc.recruit.main.business.setmeal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.StringUtils;

public class NewSetMealAdapter extends BaseQuickAdapter<NewMcServiceListModel.NmcMcServiceItem.CbdSetmealProfit,BaseViewHolder>  {

    /**
     * Needed both for loading images and for resolving color resources.
     */
    private Context context;

    public NewSetMealAdapter(int layoutResId, @Nullable List<NewMcServiceListModel.NmcMcServiceItem.CbdSetmealProfit> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, NewMcServiceListModel.NmcMcServiceItem.CbdSetmealProfit item) {
        // Icon, title and content are set only when they are non-empty; otherwise the row keeps
        // whatever those views held before.
        if (!StringUtils.isEmpty(item.getIcon())){
            ImageLoader.loadWhiteImage(context,item.getIcon(),(ImageView) helper.getView(R.id.image));
        }

        TextView mTitle = helper.getView(R.id.title);
        TextView mNum = helper.getView(R.id.num);
        TextView mContent = helper.getView(R.id.content);

        if (!StringUtils.isEmpty(item.getTitle())){
            mTitle.setText(item.getTitle());
        }

        if (!StringUtils.isEmpty(item.getContent())){
            mContent.setText(item.getContent());
        }

        // This is string concatenation, not addition: a num of 12 with a unit of "d" shows as
        // "12d".
        mNum.setText(item.getNum()+item.getUnit());

        // A color of 1 gives the title, count and content three different colors; any other value
        // paints all three with colod8d8.
        if (item.getColor().byteValue()==1){
            mTitle.setTextColor(ContextCompat.getColor(context,R.color.mainTextColor2));
            mNum.setTextColor(ContextCompat.getColor(context,R.color.colo9d7700));
            mContent.setTextColor(ContextCompat.getColor(context,R.color.coloda5a5));
        }else {
            mNum.setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
            mTitle.setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
            mContent.setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
        }
    }
}
