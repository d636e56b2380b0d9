package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.posttype.PostTypeBean;

import java.util.ArrayList;

/**
 * 职位类别选择右侧的二级类别，已选的显示为选中样式
 */
public class RightPostAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<PostTypeBean> list;
    private int layoutId;

    public RightPostAdapter(Context context, ArrayList<PostTypeBean> list, int layoutId) {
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
        TextView name = (TextView) convertView.findViewById(R.id.postName);
        name.setText(list.get(position).getName());
        name.setSelected(list.get(position).isSelected());
        return convertView;
    }
}
