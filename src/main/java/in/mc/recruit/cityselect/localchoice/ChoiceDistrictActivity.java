/*
 * Lets the user pick a district under a parent area passed in the starting intent, and returns the
 * choice to the caller. initView sets the layout, binds the list, reads the "parent" id and opens
 * the database. initData depends on that database, so initView must run first. initData loads the
 * parent's child rows for the user's city data version and shows them in the list. Tapping a row
 * returns its name and code in a CityBean and closes the screen.
 */
package in.mc.recruit.cityselect.localchoice;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;
import in.mc.recruit.sign.business.companyinfo.address.CityBean;
import in.mc.recruit.splash.CityData;

import java.util.ArrayList;

import unnamed.AreaFunctionDbHelper;
import unnamed.CityDbHelper;
import unnamed.DistrictAdapter;
import unnamed.UserManager;

public class ChoiceDistrictActivity extends BaseActivity {
    @BindView(R.id.mDistrict)
    public ListView mDistrictListView;

    /**
     * loadDistricts replaces this list, and the adapter is built afterwards from the same
     * reference, so click positions index the list that is shown.
     */
    private ArrayList<CityData> districts = new ArrayList<>();
    /**
     * Stays 0 when the intent has no "parent" extra; then no query runs and the list stays empty.
     */
    private int parentId;//父id
    private CityBean defaultArea = new CityBean();
    private CityBean selectedArea = new CityBean();

    private AreaFunctionDbHelper dbHelper;
    private SQLiteDatabase database;

    @Override
    public String getActivityTitle() {
        return "选择所在地区";
    }

    private DistrictAdapter adapter;

    @Override
    public void initData(Context context) {
        if (parentId != 0) {
            loadDistricts(String.valueOf(parentId), UserManager.getInstance().getCityVersion());
        }
        // Built after loading because loadDistricts swaps in a new list; an adapter made earlier
        // would keep the old empty one.
        adapter = new DistrictAdapter(this,districts
                , R.layout.item_choice_district_layout);
        mDistrictListView.setAdapter(adapter);
        mDistrictListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The row's code becomes the bean's id; the same selectedArea object is filled on
                // each tap.
                selectedArea.setName(districts.get(position).getName());
                selectedArea.setId(districts.get(position).getCode());
                Intent intent = new Intent();
                intent.putExtra("area", selectedArea);
                // The caller reads the result through code 1 and the "area" extra.
                setResult(1, intent);
                finish();
            }
        });
    }



    /**
     * 获取区域
     */
    private void loadDistricts(String id, String ver) {
        // Selects the sys_area rows whose parent and version columns match the given values, with
        // both values placed directly into the SQL text.
        String sql = "select * from sys_area where parent= " + id + " and version=" + ver;
        Cursor tempCursor = database.rawQuery(sql, null);
        // The parsed rows replace the whole districts list rather than adding to it.
        districts = CityDbHelper.parseCities(tempCursor);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.ac_choice_district_layout);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is absent, which makes initData skip the query.
        parentId = getIntent().getIntExtra("parent", 0);
        dbHelper = CityDbHelper.getInstance(this);

        database = dbHelper.getWritableDatabase();
    }
}
