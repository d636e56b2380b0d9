package in.mc.recruit.sign.business.companyinfo.address;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.mc.recruit.R;
import in.mc.recruit.cityselect.CityInfoBean;

import java.util.List;

/**
 * 选择区域页（AreaActivity）的区域列表（RecyclerView），点一行回调 onItemClick(行, 位置)。
 * 与城市选择页按首字母分组的 unnamed.CityAdapter（ListView）不是同一个东西。
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.Holder> {
    private final Context context;
    private final List<CityInfoBean> cities;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.districtName);
        }
    }

    public CityAdapter(Context context, List<CityInfoBean> cities) {
        this.context = context;
        this.cities = cities;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_choice_district_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.name.setText(cities.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }
}
