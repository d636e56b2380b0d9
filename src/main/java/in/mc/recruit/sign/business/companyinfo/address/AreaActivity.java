/*
 * Shows a list of areas handed over by the caller and returns the one tapped. initView reads the
 * list from the "city" extra and sets up a vertical RecyclerView with a CityAdapter. The adapter's
 * click handler copies the tapped entry's name and id into areaBean, returns it under "area" with
 * result code 1 and finishes.
 */
package in.mc.recruit.sign.business.companyinfo.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;
import in.mc.recruit.cityselect.CityInfoBean;

import java.util.List;



public class AreaActivity extends BaseActivity {

    private List<CityInfoBean> cityList;
    private RecyclerView recyclerView;
    private CityInfoBean selectedCity = null;
    /**
     * Created with the activity, so the click handler always has an instance to fill; one instance
     * is reused for each selection.
     */
    private CityBean areaBean = new CityBean();

    @Override
    public String getActivityTitle() {
        return "选择区域";
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_area);
        // Null if the caller passed no "city" extra; initAdapter then returns early, the list
        // stays empty, and no result is ever set.
        cityList = getIntent().getParcelableArrayListExtra("city");
        initRecyclerView();
        initAdapter();
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.city_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }
    private void initAdapter() {

        if (cityList == null)
            return;

        CityAdapter adapter = new CityAdapter(this, cityList);
        recyclerView.setAdapter(adapter);

        // Picking an area returns it to the caller and closes this screen
        adapter.setOnItemClickListener(new CityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is used as an index into cityList, the same list given to the adapter,
                // so rows must keep the list's order; the cast is needed because getCityList
                // returns a raw List.
                getAreaBean(AreaActivity.this).setName(((CityInfoBean) getCityList(AreaActivity.this).get(position)).getName());
                getAreaBean(AreaActivity.this).setId(((CityInfoBean) getCityList(AreaActivity.this).get(position)).getId());
                Intent intent = new Intent();
                intent.putExtra("area",getAreaBean(AreaActivity.this));
                // Result code 1 is RESULT_FIRST_USER and not RESULT_OK, so the caller must compare
                // against 1 to receive the area.
                setResult(1,intent);
                finish();
            }
        });
    }

    /**
     * Static accessors let the anonymous listener read the private fields through the activity
     * instance.
     */
    public static List getCityList(AreaActivity activity) {
        return activity.cityList;
    }

    public static CityBean getAreaBean(AreaActivity activity) {
        return activity.areaBean;
    }

}
