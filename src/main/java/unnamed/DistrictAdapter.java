package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.mc.recruit.R;
import in.mc.recruit.splash.CityData;

import java.util.List;

/**
 * 区县列表（ListView），每行显示名称。
 */
public class DistrictAdapter extends BaseAdapter {
    private Context context;
    private List<CityData> districts;
    private int layoutRes;

    public DistrictAdapter(Context context, List<CityData> districts, int layoutRes) {
        this.context = context;
        this.districts = districts;
        this.layoutRes = layoutRes;
    }

    @Override
    public int getCount() {
        return districts.size();
    }

    @Override
    public Object getItem(int position) {
        return districts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        }
        TextView name = convertView.findViewById(R.id.districtName);
        name.setText(districts.get(position).getName());
        return convertView;
    }
}
