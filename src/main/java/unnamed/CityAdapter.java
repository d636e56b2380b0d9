package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import in.mc.recruit.R;
import in.mc.recruit.splash.CityData;

import java.util.List;

/**
 * 按首字母分组的城市列表（ListView）。每组第一行显示字母；
 * 右侧索引条按字母的字符码定位到该组第一行。
 */
public class CityAdapter extends BaseAdapter implements SectionIndexer {
    private Context context;
    private List<CityData> cities;

    public CityAdapter(Context context, List<CityData> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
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
        CityData city = cities.get(position);
        String section = city.getLetter();
        if (position == 0 || (section != null && !section.equals(cities.get(position - 1).getLetter()))) {
            letter.setVisibility(View.VISIBLE);
            letter.setText(section);
        } else {
            letter.setVisibility(View.GONE);
        }
        cityName.setText(city.getName());
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * section 为字母的字符码（如 'B' = 66），返回该字母第一个城市的位置；没有时返回 -1。
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < cities.size(); i++) {
            String letter = cities.get(i).getLetter();
            if (letter != null && letter.length() > 0 && letter.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String letter = cities.get(position).getLetter();
        return letter == null || letter.length() == 0 ? 0 : letter.charAt(0);
    }
}
