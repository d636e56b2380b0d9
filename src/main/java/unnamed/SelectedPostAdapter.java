package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.index.filter.BonusFilterModel;

import java.util.List;

/**
 * 已选的职能，点击删除图标移除一项
 */
public class SelectedPostAdapter extends BaseAdapter {
    private Context context;
    private List<BonusFilterModel.FuncInfo.SonfuncInfo> list;
    private int layoutId;
    private OnDeleteListener onDeleteListener;

    public interface OnDeleteListener {
        void onDelete(int index);
    }

    public SelectedPostAdapter(Context context, List<BonusFilterModel.FuncInfo.SonfuncInfo> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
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
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete(position);
                }
            }
        });
        return convertView;
    }
}
