package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taobao.library.BaseBannerAdapter;
import com.taobao.library.VerticalBannerView;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.index.ProblemNewListModel;

import java.util.List;

/**
 * 首页社区播报：一行一个最新问题，点击打开问题详情
 */
public class ProblemBannerAdapter extends BaseBannerAdapter<ProblemNewListModel> {
    private Context context;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int id, String title);
    }

    public ProblemBannerAdapter(List<ProblemNewListModel> data, Context context) {
        super(data);
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(VerticalBannerView parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_problem_banner_layout, null);
    }

    @Override
    public void setItem(View view, final ProblemNewListModel item) {
        TextView title = (TextView) view.findViewById(R.id.problemTitle);
        title.setText(StringUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item.getId(), item.getTitle());
                }
            }
        });
    }
}
