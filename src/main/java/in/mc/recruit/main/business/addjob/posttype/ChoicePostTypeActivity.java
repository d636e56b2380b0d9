/*
 * Lets the user pick one job type for a posting: a left list of top-level categories drives a
 * right grid of that category's sub-types, both fetched through the presenter. Typing in the
 * search box hides the browse panels and shows level-2 rows read straight from a local SQLite
 * table. initView binds views, builds the search UI and attaches the presenter, which initData
 * then needs to request the top-level list. showPostTypes routes each reply by its type: 0 fills
 * the left list and auto-selects its first entry, which in turn requests sub-types; any other type
 * refills the grid. Tapping a grid cell or a search result returns a one-element "choiceData" list
 * through setResult and finishes.
 */
package in.mc.recruit.main.business.addjob.posttype;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.posttype.PostTypeBean;
import in.mc.recruit.main.customer.posttype.SearchFunsAdapter;
import in.mc.recruit.splash.FunsData;

import java.util.ArrayList;
import java.util.List;

import unnamed.AreaFunctionDbHelper;
import unnamed.CityDbHelper;
import unnamed.DbHelperProvider;
import unnamed.LeftPostAdapter;
import unnamed.PostTypeContract;
import unnamed.PostTypePresenter;
import unnamed.RightPostAdapter;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class ChoicePostTypeActivity extends BaseActivity implements PostTypeContract.View2 {

    @BindView(R.id.mLeftListVIew)
    public ListView mLeftListVIew;
    @BindView(R.id.mTvPostTitle)
    public TextView mTvPostTitle;
    @BindView(R.id.mGridViewRight)
    public GridView mGridViewRight;

    @BindView(R.id.etCity)
    public EditText etCity;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.storyView)
    public LinearLayout storyView;
    @BindView(R.id.searchRv)
    public RecyclerView searchRv;
    @BindView(R.id.searchView)
    public LinearLayout searchView;

    private LeftPostAdapter leftAdapter;
    private RightPostAdapter rightAdapter;
    private PostTypeContract.Presenter presenter;

    private ArrayList<PostTypeBean> leftData = new ArrayList<>();
    /**
     * -1 means no category is selected yet, so selectLeftItem has no previous flag to clear.
     */
    private int selectedLeftIndex = -1;

    private ArrayList<PostTypeBean> rightData = new ArrayList();
    /**
     * Seeded from the incoming "choiceData" extra to pre-mark grid cells, then replaced by the
     * single picked item just before returning.
     */
    private ArrayList<PostTypeBean> selectedData = new ArrayList();
    /**
     * Scratch list of the values in selectedData, rebuilt each time a sub-type reply arrives so
     * the grid can be matched by value.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<>();

    private View emptyView;
    private AreaFunctionDbHelper dbHelper;
    private SQLiteDatabase database;

    private List<FunsData> searchData = new ArrayList<>();
    private SearchFunsAdapter searchAdapter;

    public ChoicePostTypeActivity() {
    }

    private void hideKeyboard() {
        ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.etCity.getWindowToken(), 0);
    }

    /**
     * This undoes what onTextChanged changes once text is typed.
     */
    private void resetSearchView() {
        this.setFunctionVisibility(View.VISIBLE);
        // Clearing the text fires onTextChanged with empty input, which empties the old search
        // results.
        this.etCity.setText("");
        this.storyView.setVisibility(View.VISIBLE);
        this.searchView.setVisibility(View.GONE);
        this.cancel.setVisibility(View.GONE);
        this.hideKeyboard();
    }

    private void initAdapters() {
        // When the caller passes earlier picks, they replace selectedData so that showPostTypes
        // can highlight them once sub-types load.
        ArrayList<PostTypeBean> serializableExtra = (ArrayList<PostTypeBean>) getIntent().getSerializableExtra("choiceData");
        if (serializableExtra != null) {
            selectedData.clear();
            selectedData.addAll(serializableExtra);
        }
        leftAdapter = new LeftPostAdapter(this, leftData, R.layout.item_choice_post_left_layout);
        mLeftListVIew.setAdapter(leftAdapter);
        rightAdapter = new RightPostAdapter(this, rightData, R.layout.item_choice_post_right_layout);
        mGridViewRight.setAdapter(rightAdapter);
        mLeftListVIew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                selectLeftItem(position);
            }
        });
        mGridViewRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                selectRightItem(position);
            }
        });
    }

    @Override
    public void initData(Context context) {
        initAdapters();
        showLoadingDialog();
        // Needs the presenter created in initView; the loading dialog is closed again in
        // showPostTypes or showTypeError.
        presenter.selectPostType(0);
    }

    /**
     * Issues the same top-level request again; showPostTypes appends its reply to leftData rather
     * than replacing it.
     */
    public void requestData() {
        presenter.selectPostType(0);
    }

    public void onLoadStart() {

    }

    public void onLoadEnd() {

    }

    private void initViews() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_search_funs, null);
        dbHelper = DbHelperProvider.getHelper(this);
        // Kept for the activity's lifetime and queried by searchFunctions on every text change.
        database = dbHelper.getWritableDatabase();
        etCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text only clears the results and leaves the panels as they are;
                // resetSearchView restores the browse panels.
                if (s == null || s.length() <= 0) {
                    searchData.clear();
                    searchAdapter.notifyDataSetChanged();
                    return;
                }
                setFunctionVisibility(View.GONE);
                storyView.setVisibility(View.GONE);
                searchView.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.VISIBLE);
                // Runs a fresh query on every change, scoped to the user's stored function
                // version.
                ChoicePostTypeActivity.this.searchFunctions(s.toString(), UserManager.getInstance().getFunsVersion());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ChoicePostTypeActivity.this.resetSearchView();
            }
        });

        searchRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchAdapter = new SearchFunsAdapter(R.layout.item_searchresult_funs_layout, searchData);
        searchRv.setAdapter(searchAdapter);

        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                selectedData.clear();
                // The search row is turned into a PostTypeBean, unselected and with 0 as its last
                // argument, so the caller receives the same kind of result as from a grid pick.
                PostTypeBean value = new PostTypeBean(searchData.get(position).getName(), searchData.get(position).getId(), false, 0);
                selectedData.add(value);

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("choiceData", selectedData);
                intent.putExtras(bundle);
                ChoicePostTypeActivity.this.setResult(RESULT_OK, intent);
                ChoicePostTypeActivity.this.finish();
            }
        });

    }

    // Finds level-2 functions of the given version whose name contains the typed text
    private void searchFunctions(String content, String version) {
        searchData.clear();
        StringBuilder sql = new StringBuilder();
        // The subquery looks up the parent row of the same version and returns its name as
        // parentname. Only the name pattern is passed as a bound parameter: typing "java" binds
        // "%java%", which matches any name containing it.
        sql.append("SELECT a.*,(select x.name from sys_function x where x.code=a.parent and x.version =");
        sql.append(version);
        sql.append(" ) as parentname FROM sys_function a WHERE a.name like ");
        sql.append("? ");
        sql.append("and a.version =");
        sql.append(version);
        sql.append(" and a.level = 2 ");
        Cursor cursor = database.rawQuery(sql.toString(), new String[]{"%" + content + "%"});

        List<FunsData> funsData = CityDbHelper.parseFuns(cursor);
        searchData.addAll(funsData);
        // The empty layout is shown whenever the query returns no rows.
        searchAdapter.setEmptyView(emptyView);
        searchAdapter.notifyDataSetChanged();
    }

    private void selectRightItem(int position) {
        // Out-of-range positions are ignored. Otherwise the tapped cell alone becomes the result,
        // and the screen closes at once.
        if (position >= 0 && position < rightData.size()) {
            selectedData.clear();
            selectedData.add(rightData.get(position));
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("choiceData", selectedData);
            intent.putExtras(bundle);
            this.setResult(RESULT_OK, intent);
            finish();
            // This still runs because finish() only schedules closing the activity.
            rightAdapter.notifyDataSetChanged();
        }
    }

    private void selectFirstLeftItem() {
        if (leftData != null && leftData.size() > 0) {
            selectLeftItem(0);
        }
    }

    private void selectLeftItem(int pos) {
        if (pos >= 0 && pos < leftData.size()) {
            // Tapping the current category again does nothing, so no duplicate sub-type request is
            // made.
            if (selectedLeftIndex == pos) {
                return;
            }
            showLoadingDialog();
            int preIndex = selectedLeftIndex;
            if (preIndex != -1) {
                // Example: moving from index 2 to 5 clears the flag on 2, sets it on 5, shows 5's
                // name as the title and requests sub-types with leftData[5]'s value.
                leftData.get(preIndex).setSelected(false);
            }
            selectedLeftIndex = pos;
            leftData.get(pos).setSelected(true);
            mTvPostTitle.setText(leftData.get(selectedLeftIndex).getName());
            leftAdapter.notifyDataSetChanged();

            loadSubTypes(selectedLeftIndex);
        }
    }

    private void loadSubTypes(int index) {
        if (index >= 0 && index < leftData.size()) {
            // The category's value is sent as the type argument; the reply comes back through the
            // non-zero branch of showPostTypes.
            presenter.selectPostType(leftData.get(index).getValue());
        }
    }

    public void releasePresenter() {
        presenter.detachView();
    }

    @Override
    public String getActivityTitle() {
        return "职位类型";
    }

    @Override
    public void showTypeError(String error) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choice_post_type);
        ButterKnife.bind(this);
        initViews();
        initPresenter();
    }

    public void initPresenter() {
        // An existing presenter is reused, but attachView runs on every call.
        if (presenter == null) {
            presenter = new PostTypePresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void showPostTypes(int type, ArrayList<PostTypeBean> list) {
        dismissLoadingDialog();
        // Categories are appended, not replaced. selectFirstLeftItem then picks index 0, which
        // returns early if 0 is already selected.
        if (type == 0) {
            leftData.addAll(list);
            leftAdapter.notifyDataSetChanged();
            selectFirstLeftItem();
        } else {
            rightData.clear();
            rightData.addAll(list);
            // Marks each grid entry whose value is among the earlier picks. For example, picks
            // with values [12] against sub-types [11, 12, 13] mark only 12.
            if (selectedData != null && selectedData.size() > 0) {
                selectedIds.clear();
                for (int i = 0; i < selectedData.size(); i++) {
                    selectedIds.add(selectedData.get(i).getValue());
                }
                for (int i = 0; i < rightData.size(); i++) {
                    if (selectedIds.contains(rightData.get(i).getValue())) {
                        rightData.get(i).setSelected(true);
                    }
                }
            }
            rightAdapter.notifyDataSetChanged();
        }
    }

}
