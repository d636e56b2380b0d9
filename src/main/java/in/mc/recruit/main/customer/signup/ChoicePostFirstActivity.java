/*
 * Lets a user pick a job function, either by browsing a two-level list or by typing a keyword,
 * then submits the choice and closes. initData attaches both presenters and requests the first
 * level; showPostTypes fills the left list and auto-selects its first entry. Each left selection
 * then requests the matching second-level types for the right grid. Typing switches to a search
 * panel backed by a local SQLite table. Picking a grid cell or a search hit sends a "workfunc"
 * key-value update, and onModifySuccess posts an event and finishes. onPause and onDestroy cancel
 * pending presenter requests, and onDestroy also detaches both presenters.
 */
package in.mc.recruit.main.customer.signup;

import android.content.Context;
import android.content.Intent;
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
import java.util.LinkedList;
import java.util.List;

import unnamed.AreaFunctionDbHelper;
import unnamed.CityContract;
import unnamed.CityDbHelper;
import unnamed.DbHelperProvider;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.LeftPostAdapter;
import unnamed.PostTypeContract;
import unnamed.PostTypePresenter;
import unnamed.KeyValuePresenter;
import unnamed.RightPostAdapter;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class ChoicePostFirstActivity extends BaseActivity implements PostTypeContract.View2,CityContract.CityView {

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
    private LinkedList<PostTypeBean> pendingPosts = new LinkedList<>();
    private int pageIndex = 0;
    private PostTypeContract.Presenter postPresenter;
    private ArrayList<PostTypeBean> leftPosts = new ArrayList<>();
    /**
     * -1 means no left entry is selected yet; any other value indexes leftPosts.
     */
    private int selectedLeftIndex = -1;
    /**
     * Records the grid position tapped last, set just before its value is submitted.
     */
    private int selectedRightIndex = -1;
    private ArrayList<PostTypeBean> rightPosts = new ArrayList<>();
    private LeftPostAdapter leftAdapter;
    private RightPostAdapter rightAdapter;
    private AreaFunctionDbHelper dbHelper;
    /**
     * Opened once in initSearchViews and reused by every keyword search.
     */
    private SQLiteDatabase database;
    /**
     * The same list is handed to searchAdapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<FunsData> funsResults = new ArrayList<>();
    private SearchFunsAdapter searchAdapter;
    private CityContract.CityPresenter funsPresenter;
    /**
     * Inflated once and reattached as the adapter's empty view after each search.
     */
    private View emptyView;

    @BindView(R.id.mLeftListVIew)
    public ListView mLeftListVIew;
    @BindView(R.id.mGridViewRight)
    public GridView mGridViewRight;
    @BindView(R.id.mTvPostTitle)
    public TextView mTvPostTitle;

    /**
     * These static helpers let the anonymous listeners below reach the private members and methods
     * of the given activity.
     */
    public static void startFunsSearch(ChoicePostFirstActivity ma,String keyword,String version){
        ma.searchFuns(keyword,version);
    }

    public static List getFunsResults(ChoicePostFirstActivity ma){
        return ma.funsResults;
    }

    public static SearchFunsAdapter getSearchAdapter(ChoicePostFirstActivity ma){
        return ma.searchAdapter;
    }
    public static void closeSearch(ChoicePostFirstActivity ma){
        ma.showStoryView();
    }

    public static CityContract.CityPresenter getFunsPresenter(ChoicePostFirstActivity ma){
        return ma.funsPresenter;
    }

    public static void selectLeftIndex(ChoicePostFirstActivity ma,int position){
        ma.setLeftSelection(position);
    }

    public static int  setSelectedRightIndex(ChoicePostFirstActivity ma,int v){
        ma.selectedRightIndex = v;
        return v;
    }
    public static ArrayList getRightPosts(ChoicePostFirstActivity ma){
        return ma.rightPosts;
    }

    /**
     * Creates each presenter only on the first call, but attaches this view on every call.
     */
    public void initPresenter() {
        if (postPresenter == null){
            postPresenter = new PostTypePresenter();
        }
        postPresenter.attachView(this);
        if (funsPresenter == null) {
            funsPresenter = new KeyValuePresenter();
        }
        funsPresenter.attachView(this);
    }

    /**
     * Cancels both presenters' pending requests while leaving their views attached;
     * destroyPresenter does the detaching.
     */
    public void detachPresenter() {
        postPresenter.cancelRequests();
        funsPresenter.cancelRequests();
    }

    @Override
    public void showTypeError(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    public void onShow() {

    }

    public void onHide() {

    }

    public void destroyPresenter() {
        postPresenter.detachView();
        funsPresenter.detachView();
    }

    @Override
    public void initData(Context context) {
        initPresenter();
        // Must follow initPresenter, which creates postPresenter; loading starts with 0.
        postPresenter.selectPostType(0);
    }

    @Override
    public String getActivityTitle() {
        return "当前工作";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and both setup methods use the bound
        // fields, so this order is required.
        setContentView(R.layout.delegate_choice_work_post);
        ButterKnife.bind(this);
        initLists();
        initSearchViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever a launched screen returns is passed straight back to this activity's caller,
        // and this screen then closes.
        setResult(resultCode,data);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests are cancelled before the views are detached.
        detachPresenter();
        destroyPresenter();

    }

    @Override
    public void onPause() {
        super.onPause();
        detachPresenter();
    }

    @Override
    public void showPostTypes(int pos,ArrayList<PostTypeBean> results) {
        dismissLoadingDialog();
        // pos 0 appends to the left list and then selects its first entry. Any other pos replaces
        // the right list wholesale, so switching categories never mixes old and new items.
        if (pos==0){
            leftPosts.addAll(results);
            leftAdapter.notifyDataSetChanged();
            // Triggers the right-list load for entry 0; if results was empty, the bounds check in
            // setLeftSelection makes this call do nothing.
            selectFirstLeft();
        }else {
            rightPosts.clear();
            rightPosts.addAll(results);
            rightAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onModifySuccess(String mKey, Object value) {
        dismissLoadingDialog();

        // Posted before finish, while this screen still exists to send it.
        EventBus.getDefault().post(new EventMessage("modifyUserInfoSuccess"));
        ToastUtils.getInstance().show("修改成功");
        finish();
    }

    @Override
    public void onModifyFailed(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    private void initLists() {
        // The adapters receive the same lists that showPostTypes edits in place before calling
        // notifyDataSetChanged.
        leftAdapter = new LeftPostAdapter(this, leftPosts, R.layout.item_choice_post_left_layout);
        mLeftListVIew.setAdapter(leftAdapter);

        rightAdapter = new RightPostAdapter(this,rightPosts,R.layout.item_choice_post_right_layout);
        mGridViewRight.setAdapter(rightAdapter);

        mLeftListVIew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                VdsAgent.onItemClick(this, adapterView, view, pos, l);
                selectLeftIndex(ChoicePostFirstActivity.this,pos);
            }
        });
        mGridViewRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                VdsAgent.onItemClick(this, adapterView, view, pos, l);
                // The submit runs only when isActivityClickAllowed returns true. The loading
                // dialog shown here is dismissed by onModifySuccess and by onModifyFailed.
                if (isActivityClickAllowed()){
                    setSelectedRightIndex(ChoicePostFirstActivity.this,pos);
                    showLoadingDialog();
                    // The grid item's value, not its name, is sent under the key workfunc.
                    getFunsPresenter(ChoicePostFirstActivity.this).
                            submitKeyValue("workfunc",((PostTypeBean) getRightPosts(ChoicePostFirstActivity.this).get(pos)).getValue()
                            );

                }
            }
        });

    }

    private void initSearchViews() {
        dbHelper = DbHelperProvider.getHelper(this);
        database = dbHelper.getWritableDatabase();
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_search_funs,null);

        etCity.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Every change that leaves text reruns the database search. The panels switch
                // before the query so that results appear in the search view.
                if (s!=null && s.length()>0){
                    setFunctionVisibility(View.GONE);
                    storyView.setVisibility(View.GONE);
                    searchView.setVisibility(View.VISIBLE);
                    cancel.setVisibility(View.VISIBLE);
                    startFunsSearch(ChoicePostFirstActivity.this,s.toString(), UserManager.getInstance().getFunsVersion());
                }else{
                    // Emptying the field clears the results but leaves the search panel visible;
                    // only cancel or a picked hit restores the browse view.
                    getFunsResults(ChoicePostFirstActivity.this).clear();
                    getSearchAdapter(ChoicePostFirstActivity.this).notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                closeSearch(ChoicePostFirstActivity.this);
            }
        });

        searchRv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        searchAdapter = new SearchFunsAdapter(R.layout.item_searchresult_funs_layout,funsResults);
        searchRv.setAdapter(searchAdapter);
        // A search hit sends its code under workfunc and then closes the search, which also
        // empties the field and hides the keyboard.
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showLoadingDialog();
                getFunsPresenter(ChoicePostFirstActivity.this).
                        submitKeyValue("workfunc",
                                ((FunsData)getFunsResults(ChoicePostFirstActivity.this).get(position)).getCode()
                        );

                closeSearch(ChoicePostFirstActivity.this);
            }
        });
    }

    private void searchFuns(String keyword, String ver) {
        funsResults.clear();
        // the keyword and version are bound as parameters rather than concatenated into the query
        String sql = "SELECT a.*,(select x.name from sys_function x where x.code=a.parent and x.version = ?) as parentname FROM "
                +"sys_function"+" a "+
                " WHERE "+" a.name like ? and a.version = ? and a.level = 2 ";

        // The keyword is wrapped in % wildcards, so typing "sale" matches any level-2 name that
        // contains it within the given version. ver fills both the subquery's filter and the outer
        // one.
        ArrayList<FunsData> result = CityDbHelper.parseFuns(database.rawQuery(sql,new String[]{ver,"%"+keyword+"%",ver}));
        funsResults.addAll(result);

        // Set again after each search so that an empty result shows the empty layout.
        searchAdapter.setEmptyView(emptyView);
        searchAdapter.notifyDataSetChanged();

    }

    private void loadRightPosts(int pos) {
        // Positions outside leftPosts are ignored and no request is made.
        if (pos >= 0 && pos < leftPosts.size()) {
            postPresenter.selectPostType((leftPosts.get(pos).getValue()));
        }
    }

    private void selectFirstLeft(){
        setLeftSelection(0);
    }

    private void setLeftSelection(int pos) {
        // Example: with entry 2 selected, tapping 5 clears entry 2's flag, flags entry 5, shows
        // its name as the title and requests its children. Tapping 5 again returns before the
        // loading dialog appears.
        if (pos >= 0 && pos < leftPosts.size()) {
            if (selectedLeftIndex == pos ){
                return ;
            }
            showLoadingDialog();
            // Skipped on the first selection, when the index is still -1.
            if (selectedLeftIndex != -1){
                leftPosts.get(selectedLeftIndex).setSelected(false);
            }
            selectedLeftIndex = pos;
            leftPosts.get(selectedLeftIndex).setSelected(true);
            mTvPostTitle.setText(leftPosts.get(selectedLeftIndex).getName());
            leftAdapter.notifyDataSetChanged();
            loadRightPosts(selectedLeftIndex);
        }

    }

    private void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the search field's window token, so the field must still be attached.
        imm.hideSoftInputFromWindow(etCity.getWindowToken(),0);
    }

    private void showStoryView(){
        setFunctionVisibility(View.VISIBLE);
        // Clearing the text runs onTextChanged with empty input, which also empties the search
        // results.
        etCity.setText("");
        storyView.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        hideKeyboard();
    }
}
