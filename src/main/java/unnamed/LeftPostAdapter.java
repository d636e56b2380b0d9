package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.posttype.PostTypeBean;

import java.util.ArrayList;

/**
 * 职位类别选择左侧的一级类别：选中的一项高亮，已选子类的个数显示在角标上
 */
public class LeftPostAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<PostTypeBean> list;
    private int layoutId;

    public LeftPostAdapter(Context context, ArrayList<PostTypeBean> list, int layoutId) {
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
        PostTypeBean bean = list.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.postName);
        TextView count = (TextView) convertView.findViewById(R.id.postCount);
        name.setText(bean.getName());
        if (bean.isSelected()) {
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            name.setTextColor(ContextCompat.getColor(context, R.color.mainYellowColor));
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.mainPageBgColor));
            name.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor));
        }
        if (bean.getSelectCount() > 0) {
            count.setVisibility(View.VISIBLE);
            count.setText(String.valueOf(bean.getSelectCount()));
        } else {
            count.setVisibility(View.GONE);
        }
        return convertView;
    }
}
