package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.index.filter.BonusFilterModel;

import java.util.List;

/**
 * 赏金职位职能筛选左侧的职能分类，选中的一项高亮
 */
public class LeftItemAdapter extends BaseAdapter {
    private Context context;
    private List<BonusFilterModel.FuncInfo> list;
    private int layoutId;

    public LeftItemAdapter(Context context, List<BonusFilterModel.FuncInfo> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        BonusFilterModel.FuncInfo item = list.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.postName);
        name.setText(item.getName());
        if (item.isSelected()) {
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            name.setTextColor(ContextCompat.getColor(context, R.color.mainYellowColor));
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.mainPageBgColor));
            name.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor));
        }
        convertView.findViewById(R.id.postCount).setVisibility(View.GONE);
        return convertView;
    }
}
