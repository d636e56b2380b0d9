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
 * 已选职位类别，点击删除图标移除一项
 */
public class ChoicePostAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<PostTypeBean> list;
    private int layoutId;
    private OnItemDeleteListener onItemDeleteListener;

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    public ChoicePostAdapter(Context context, ArrayList<PostTypeBean> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.postName);
        name.setText(list.get(position).getName());
        convertView.findViewById(R.id.postDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDeleteListener != null) {
                    onItemDeleteListener.onItemDelete(position);
                }
            }
        });
        return convertView;
    }
}
