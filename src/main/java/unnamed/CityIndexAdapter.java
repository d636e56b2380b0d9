package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import in.mc.recruit.R;

import java.util.List;

/**
 * 按首字母分组的城市列表（ListView）。每组第一行显示字母；索引条按字母的字符码定位。
 */
public class CityIndexAdapter extends BaseAdapter implements SectionIndexer {
    private Context context;
    private List<CityIndexItem> items;

    public CityIndexAdapter(Context context, List<CityIndexItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 换成筛选后的列表。
     */
    public void updateList(List<CityIndexItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_layout, parent, false);
        }
        TextView letter = convertView.findViewById(R.id.letter);
        TextView cityName = convertView.findViewById(R.id.cityName);
        CityIndexItem item = items.get(position);
        if (position == getPositionForSection(getSectionForPosition(position))) {
            letter.setVisibility(View.VISIBLE);
            letter.setText(item.getSortLetter());
        } else {
            letter.setVisibility(View.GONE);
        }
        cityName.setText(item.getName());
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * section 为字母的字符码（如 'B' = 66），返回该组第一项的位置；没有时返回 -1。
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < items.size(); i++) {
            String letter = items.get(i).getSortLetter();
            if (letter != null && !letter.isEmpty() && letter.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String letter = items.get(position).getSortLetter();
        return letter == null || letter.isEmpty() ? 0 : letter.charAt(0);
    }
}
