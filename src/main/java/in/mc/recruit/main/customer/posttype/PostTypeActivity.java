/*
 * Lets the user pick up to ten job categories from a two-level tree: a left list of top-level
 * categories, a right grid with the children of the selected left item, and a text search over a
 * local SQLite table of categories. Chosen items are kept in mChoicePostList and shown in their
 * own grid. Each left entry carries a selectCount of chosen children, and every add or remove path
 * updates it by hand. initView binds views, attaches the presenters and builds the adapters before
 * the first request. On save, MODE_SELECT hands the list back to the caller, while state 2 submits
 * the comma-joined ids under the key "wantfuns" and finishes once onModifySuccess arrives.
 */
package in.mc.recruit.main.customer.posttype;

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
import android.view.MotionEvent;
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
import in.mc.recruit.splash.FunsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppCache;
import unnamed.CityDbHelper;
import unnamed.ChoicePostAdapter;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.AreaFunctionDbHelper;
import unnamed.DbHelperProvider;
import unnamed.LeftPostAdapter;
import unnamed.PostTypePresenter;
import unnamed.PostTypeContract;
import unnamed.RightPostAdapter;
import unnamed.ToastUtils;
import unnamed.CityContract;
import unnamed.KeyValuePresenter;
import unnamed.UserManager;

public class PostTypeActivity extends BaseActivity implements PostTypeContract.View2, CityContract.CityView {
    /**
     * Intent extra that holds the screen mode; initView reads it with a default of 0.
     */
    public static final String KEY_STATE = "state";
    /**
     * Serves as the key of the incoming extra, which initChoicedView reads with
     * getSerializableExtra, and of the result bundle, which the save button fills with
     * putParcelableArrayList.
     */
    public static final String KEY_CHOICED_POST_LIST = "mChoicePostList";

    /**
     * In this mode, save returns the selection through setResult, and updateSelectCounts looks up
     * parents in the local database instead of reading AppCache.
     */
    public static final int MODE_SELECT = 1;
    //mchoicedIds
    private StringBuffer mChoicedIds = new StringBuffer();
    private int state;
    @BindView(R.id.mGridViewRight)
    public GridView mGridViewRight;
    @BindView(R.id.mLeftListVIew)
    public ListView mLeftListVIew;
    @BindView(R.id.mChoicePostLayout)
    public GridView mChoicePostLayout;
    @BindView(R.id.mTvPostTitle)
    public TextView mTvPostTitle;

    @BindView(R.id.searchRv)
    public RecyclerView searchRv;
    @BindView(R.id.searchView)
    public LinearLayout searchView;
    @BindView(R.id.etCity)
    public EditText etCity;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.storyView)
    public LinearLayout storyView;


    private SearchFunsAdapter searchAdapter;
    private List<FunsData> searchResults = new ArrayList<>();


    private AreaFunctionDbHelper funDbHelper;

    private SQLiteDatabase db;
    private PostTypeContract.Presenter mPresenter;
    private CityContract.CityPresenter mUserPresenter;
    /**
     * Scratch list of chosen ids, rebuilt in showPostTypes each time a right list arrives, so that
     * right items can be matched with contains().
     */
    private ArrayList<Integer> mChoiceIds = new ArrayList<>();

    //已选工种
    private ArrayList<PostTypeBean> mChoicePostList = new ArrayList<>();
    /**
     * Top-level categories from the level 0 response; showPostTypes appends to this list and does
     * not clear it.
     */
    private ArrayList<PostTypeBean> mLeftList = new ArrayList<>();
    private LeftPostAdapter mLeftAdapter;
    /**
     * -1 means no left item is selected yet. selectLeftItem uses it to clear the old highlight,
     * and toggleRightItem uses it as an index into mLeftList.
     */
    private int mLeftSelectedPosition = -1;
    /**
     * Children of the selected left item, replaced wholesale in showPostTypes. toggleRightItem
     * adds these bean objects straight into mChoicePostList.
     */
    private ArrayList<PostTypeBean> mRightList = new ArrayList<>();


    private RightPostAdapter mRightAdapter;
    private ChoicePostAdapter mChoicePostAdapter;


    /**
     * Inflated once and handed to the search adapter, which shows it when a query returns no rows.
     */
    private View emptyView;

    /**
     * Opens the writable database that searchFuns and queryParentId later share through db, then
     * wires the search field, cancel button and result list to the shared selection state.
     */
    private void initSearchView() {
        funDbHelper = DbHelperProvider.getHelper(PostTypeActivity.this);
        db = funDbHelper.getWritableDatabase();
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_search_funs, null);

        etCity.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Once ten items are chosen, tapping the field only shows the limit toast and
                // hides the keyboard; it does not stop typing.
                if (mChoicePostList != null && mChoicePostList.size() >= 10) {
                    ToastUtils.getInstance().show("最多只能选择十个职位哦~");
                    hideKeyboard();
                }
            }
        });

        etCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text swaps the category browser for the result list and re-runs
                // the query on every change. Empty text only clears the results, and the search
                // panel stays visible until cancel is tapped.
                if (s != null && s.length() > 0) {
                    setFunctionVisibility(View.GONE);
                    storyView.setVisibility(View.GONE);
                    searchView.setVisibility(View.VISIBLE);
                    cancel.setVisibility(View.VISIBLE);
                    searchFuns(s.toString(), UserManager.getInstance().getFunsVersion());
                } else {
                    searchResults.clear();
                    searchAdapter.notifyDataSetChanged();
                }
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
                resetSearch();
            }
        });


        searchRv.setLayoutManager(new LinearLayoutManager(PostTypeActivity.this, RecyclerView.VERTICAL, false));
        searchAdapter = new SearchFunsAdapter(R.layout.item_searchresult_funs_layout, searchResults);
        searchRv.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The duplicate check and the limit check run only when something is already
                // chosen. Both branches then do the same steps: mark the matching right item,
                // append a new bean, raise the parent's left count and close the search.
                if (mChoicePostList != null && mChoicePostList.size() > 0) {
                    if(mChoicePostList.size() >= 10){
                        ToastUtils.getInstance().show("最多只能选择十个职位哦~");
                    }else {
                        for (int i = 0; i < mChoicePostList.size(); i++) {
                            // Matching is by id, so a category already chosen from the grid or
                            // from an earlier search is refused.
                            if (mChoicePostList.get(i).getValue() == searchResults.get(position).getId()) {
                                ToastUtils.getInstance().show("该职位类型已被选择");
                                return;
                            }
                        }
                        PostTypeBean postTypeBean = new PostTypeBean(searchResults.get(position).getName(), searchResults.get(position).getId(), true, 0);
                        if (mRightList != null && mRightList.size() > 0) {
                            for (int i = 0; i < mRightList.size(); i++) {
                                // When the found category belongs to the grid that is showing, its
                                // right item is marked, so the grid and the chosen list agree.
                                if(postTypeBean.getValue() == mRightList.get(i).getValue()){
                                    mRightList.get(i).setSelected(true);
                                    mRightAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                        mChoicePostList.add(postTypeBean);
                        mChoicePostAdapter.notifyDataSetChanged();
                        for (int i = 0; i < mLeftList.size(); i++) {
                            // The search row's parent id is matched against the left values. If
                            // the parent is not in mLeftList, no count changes.
                            if (searchResults.get(position).getParent() == mLeftList.get(i).getValue()) {
                                mLeftList.get(i).setSelectCount( mLeftList.get(i).getSelectCount() + 1);
                            }
                        }
                        mLeftAdapter.notifyDataSetChanged();
                        resetSearch();
                    }
                } else {
                    PostTypeBean postTypeBean = new PostTypeBean(searchResults.get(position).getName(), searchResults.get(position).getId(), true, 0);
                    if (mRightList != null && mRightList.size() > 0) {
                        for (int i = 0; i < mRightList.size(); i++) {
                            if(postTypeBean.getValue() == mRightList.get(i).getValue()){
                                mRightList.get(i).setSelected(true);
                                mRightAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    mChoicePostList.add(postTypeBean);
                    mChoicePostAdapter.notifyDataSetChanged();
                    for (int i = 0; i < mLeftList.size(); i++) {
                        if (searchResults.get(position).getParent() == mLeftList.get(i).getValue()) {
                            mLeftList.get(i).setSelectCount( mLeftList.get(i).getSelectCount() + 1);
                        }
                    }
                    mLeftAdapter.notifyDataSetChanged();
                    resetSearch();
                }
            }
        });

        // Hides the keyboard when the results are touched. Returning false lets the touch still
        // scroll and click the list.
        searchRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
    }

    /**
     * Returns level 2 rows of sys_function whose name contains the text and whose version matches.
     * A subquery in the select list adds the parent's name as parentname. The text is bound as a
     * LIKE parameter, so typing "dev" binds "%dev%".
     */
    private void searchFuns(String s, String versionName) {
        searchResults.clear();
        String funs = "SELECT a.*," +
                "(select x.name from sys_function x where x.code=a.parent and x.version =" + versionName + " ) as parentname FROM sys_function a WHERE a.name like" +
                " ? and a.version =" + versionName + " and a.level = 2 ";
        Cursor cursor = db.rawQuery(funs, new String[]{"%" + s + "%"});
        ArrayList<FunsData> result = CityDbHelper.parseFuns(cursor);
        searchResults.addAll(result);
        // Reset on every search so the adapter shows emptyView whenever the result list is empty.
        searchAdapter.setEmptyView(emptyView);
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the parent column of the first sys_function row with this id and version. It returns
     * 0 when no row matches or when any exception is thrown, so such an id matches only a left
     * item whose value is 0.
     */
    private int queryParentId(int funid, String version) {
        int parentId = 0;
        try {
            String parents = "select parent from sys_function where id = '" + funid + "'and version =" + version;
            Cursor cursor = db.rawQuery(parents, null);
            while (cursor.moveToNext()) {
                parentId = cursor.getInt(0);
                break;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parentId;
    }

    /**
     * Deselecting is always allowed. Selecting is blocked once the list holds ten items (size >
     * 9).
     */
    private void onRightItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(mChoicePostList.size()>9 && !mRightList.get(position).isSelected()){
            ToastUtils.getInstance().show("最多只能选择十个职位哦~");
        }else {
            toggleRightItem(position);
        }
    }

    /**
     * Asks the presenter for the children of the chosen left value. showPostTypes handles the
     * reply with a non-zero level.
     */
    private void loadRightFuns(int selectedLeftIndex) {
        if (selectedLeftIndex >= 0 && selectedLeftIndex <= mLeftList.size()) {
            mPresenter.selectPostType(mLeftList.get(selectedLeftIndex).getValue());
        }
    }

    /**
     * Deselecting removes each chosen entry with the same value and lowers the selected left
     * item's count, never below zero. Selecting raises that count and adds the right bean itself.
     * It uses mLeftSelectedPosition, which selectLeftItem sets before it asks for the right grid.
     */
    private void toggleRightItem(int position) {
        if (position >= 0 && position <= mRightList.size()) {
            hideKeyboard();
            boolean selected = mRightList.get(position).isSelected();
            if (selected) {
                // Matching by value rather than by object also finds beans that were added from
                // search.
                for (int i = 0; i < mChoicePostList.size(); i++) {
                    if (mChoicePostList.get(i).getValue() == mRightList.get(position).getValue()) {
                        mRightList.get(position).setSelected(false);
                        mChoicePostList.remove(i);
                        if(mLeftList.get(mLeftSelectedPosition).getSelectCount() >0) {
                            mLeftList.get(mLeftSelectedPosition).setSelectCount(mLeftList.get(mLeftSelectedPosition).getSelectCount() - 1);
                        }
                    }
                }
            } else {
                mLeftList.get(mLeftSelectedPosition).setSelectCount(mLeftList.get(mLeftSelectedPosition).getSelectCount() + 1);
                mRightList.get(position).setSelected(true);
                mChoicePostList.add(mRightList.get(position));
            }
            mLeftAdapter.notifyDataSetChanged();
            mChoicePostAdapter.notifyDataSetChanged();
            mRightAdapter.notifyDataSetChanged();
        }
    }

    //默认选中左边的第一个
    private void selectDefaultLeft() {
        // Both branches end in selectLeftItem(0), whose own bounds check makes this a no-op when
        // the left list is empty.
        if (mChoicePostList.size() > 0) {
            if (mLeftList != null && mLeftList.size() > 0) {
                selectLeftItem(0);
            }
        } else {
            selectLeftItem(0);
        }
    }

    /**
     * Reselecting the current item returns early, with no reload and no loading dialog. Otherwise
     * it moves the highlight, sets the title and requests the children. showPostTypes dismisses
     * the dialog shown here.
     */
    private void selectLeftItem(int position) {
        if (position >= 0 && position < mLeftList.size()) {
            if (mLeftSelectedPosition == position) return;
            showLoadingDialog();
            if (mLeftSelectedPosition != -1) {
                mLeftList.get(mLeftSelectedPosition).setSelected(false);
            }
            mLeftSelectedPosition = position;
            mLeftList.get(position).setSelected(true);
            mTvPostTitle.setText(mLeftList.get(mLeftSelectedPosition).getName());
            mLeftAdapter.notifyDataSetChanged();
            loadRightFuns(mLeftSelectedPosition);
        }
    }


    /**
     * Level 0 carries the top categories, which are appended before the default selection and the
     * counts. Any other level replaces the right grid and marks the items whose values are already
     * chosen. For example, with chosen values [12, 30] and right values 12 and 13, only 12 is
     * marked.
     */
    @Override
    public void showPostTypes(int level, ArrayList<PostTypeBean> datas) {
        dismissLoadingDialog();
        if (level == 0) {
            mLeftList.addAll(datas);
            mLeftAdapter.notifyDataSetChanged();
            // selectDefaultLeft sends the request for the first child list, and updateSelectCounts
            // then fills the left badges from the current selection.
            selectDefaultLeft();
            updateSelectCounts();
        } else {
            mRightList.clear();
            mRightList.addAll(datas);
            if(mChoicePostList!=null && mChoicePostList.size()>0){
                mChoiceIds.clear();
                for (int i = 0; i < mChoicePostList.size(); i++) {
                    mChoiceIds.add(mChoicePostList.get(i).getValue());
                }
                // 遍历右侧的列表
                for (int i = 0; i < mRightList.size(); i++){
                    if(mChoiceIds.contains(mRightList.get(i).getValue())){
                        mRightList.get(i).setSelected(true);
                    }
                }
            }
            mRightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Cancels the outstanding requests of both presenters, then detaches this view from each.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePresenter();
        detachPresenter();
    }

    /**
     * 每次进来更新左边的选中总数
     */
    public void updateSelectCounts() {
        // In MODE_SELECT the parent of each chosen id is looked up in the local database;
        // otherwise the parents come from AppCache.userInfo.getWantparentfuns(). Occurrences are
        // tallied per parent, so parents 5, 5, 8 give {5:2, 8:1} and the left item with value 5
        // shows 2. Left items missing from the map keep their current count.
        if(state == MODE_SELECT){
            int chOicedId;
            List<Integer> parentIds = new ArrayList<>();
            for(int i = 0;i<mChoicePostList.size();i++){
                int fid = mChoicePostList.get(i).getValue();
                chOicedId = queryParentId(fid, UserManager.getInstance().getFunsVersion());
                parentIds.add(chOicedId);
            }

            final int courses[] = new int[parentIds.size()];
            for (int i = 0; i < parentIds.size(); i++) {
                courses[i] = parentIds.get(i);
            }
            int parentId, cnt;
            // 计数
            Map<Integer, Integer> map = new HashMap<Integer, Integer>();
            for (int i = 0; i < courses.length; i++) {
                parentId = courses[i];
                // 若Map中包含parentId这个key，则返回parentId对应的value；若不包含，则返回0
                cnt = map.get(parentId)==null ? 0 : map.get(parentId);
                // parentId对应的value加一
                cnt++;
                // 将(parentId, cnt)存入Map中
                map.put(parentId, cnt);
            }

            // 遍历Map中的key，value
            for (Integer key : map.keySet()) {
                for(int j = 0;j<mLeftList.size();j++){
                    if(key == mLeftList.get(j).getValue()){
                        mLeftList.get(j).setSelectCount(map.get(key));
                    }
                }
            }
            mLeftAdapter.notifyDataSetChanged();

        }else {
            // This branch needs AppCache.userInfo to be filled before the screen opens.
            final int courses[] = new int[AppCache.userInfo.getWantparentfuns().size()];
            for (int i = 0; i < AppCache.userInfo.getWantparentfuns().size(); i++) {
                courses[i] = AppCache.userInfo.getWantparentfuns().get(i);
            }
            int parentId, cnt;
            // 计数
            Map<Integer, Integer> map = new HashMap<Integer, Integer>();
            for (int i = 0; i < courses.length; i++) {
                parentId = courses[i];
                // 若Map中包含parentId这个key，则返回parentId对应的value；若不包含，则返回0
                cnt = map.get(parentId)==null ? 0 : map.get(parentId);
                // parentId对应的value加一
                cnt++;
                // 将(parentId, cnt)存入Map中
                map.put(parentId, cnt);
            }

            // 遍历Map中的key，value
            for (Integer key : map.keySet()) {
                for(int j = 0;j<mLeftList.size();j++){
                    if(key == mLeftList.get(j).getValue()){
                        mLeftList.get(j).setSelectCount(map.get(key));
                    }
                }
            }
            mLeftAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Wires the save button, loads any incoming selection and builds the three adapters with their
     * click handlers. initView calls it before the level 0 request, because showPostTypes notifies
     * mLeftAdapter.
     */
    private void initChoicedView() {
        setFunctionButton(0, "保存", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // MODE_SELECT returns the list as RESULT_OK and finishes right away. State 2 sends
                // the ids through mUserPresenter and finishes only in onModifySuccess. With an
                // empty selection, both modes show a toast and stay open.
                if(state == MODE_SELECT){
                    if(mChoicePostList.size() == 0){
                        ToastUtils.getInstance().show("请选择期望工作");
                    }else {
                        Intent mIntent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList(KEY_CHOICED_POST_LIST, mChoicePostList);
                        mIntent.putExtras(bundle);
                        setResult(RESULT_OK, mIntent);
                        finish();
                    }
                }else if(state == 2){
                    if(mChoicePostList.size() == 0){
                        ToastUtils.getInstance().show("请选择期望工作");
                    }else{
                        // Two or more ids are joined with commas and the trailing comma is
                        // dropped, so values 3 and 7 give "3,7," and then "3,7". The loading
                        // dialog is shown only in this branch, but onModifySuccess and
                        // onModifyFailed dismiss it in both cases.
                        if(mChoicePostList.size()>1){
                            // 发送请求
                            showLoadingDialog();
                            mChoicedIds.setLength(0);
                            for(int i = 0;i<mChoicePostList.size();i++){
                                mChoicedIds.append(mChoicePostList.get(i).getValue()+",");
                            }
                            mUserPresenter.submitKeyValue("wantfuns",mChoicedIds.toString().substring(0,mChoicedIds.toString().length()-1));
                        }else {
                            // 发送请求
                            mUserPresenter.submitKeyValue("wantfuns",String.valueOf(mChoicePostList.get(0).getValue()));
                        }
                    }
                }
            }
        });

        Intent intent = getIntent();
        // Replaces the empty starting list with the caller's selection when one was passed, so the
        // chosen grid and the counts start from it.
        ArrayList<PostTypeBean> choicedLists = (ArrayList<PostTypeBean>) intent.getSerializableExtra(KEY_CHOICED_POST_LIST);
        if(choicedLists != null){
            mChoicePostList.clear();
            mChoicePostList.addAll(choicedLists);
        }
        // The adapter is built on mChoicePostList itself, so the list changes made elsewhere show
        // up after notifyDataSetChanged.
        mChoicePostAdapter = new ChoicePostAdapter(this, mChoicePostList, R.layout.item_choiced_post_layout);
        mChoicePostLayout.setAdapter(mChoicePostAdapter);

        mChoicePostAdapter.setOnItemDeleteListener(new ChoicePostAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                // Deleting a chosen item unmarks the right item with the same value, lowers the
                // count of the left entry whose value equals the item's database parent, and then
                // removes the item. The removal has to come last, because the loops read
                // mChoicePostList.get(position).
                if (position >= 0 && position <= mChoicePostList.size()) {

                        if(mRightList != null && mRightList.size()>0){
                            for(int i = 0;i<mRightList.size();i++){
                                if(mChoicePostList.get(position).getValue() == mRightList.get(i).getValue()){
                                    mRightList.get(i).setSelected(false);
                                    mRightAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    // 查询左侧id
                    for (int i = 0; i< mLeftList.size(); i++) {
                        // The parent lookup runs once for each left item, each time as a separate
                        // database query.
                        if(queryParentId(mChoicePostList.get(position).getValue(),UserManager.getInstance().getFunsVersion()) == mLeftList.get(i).getValue()) {
                            mLeftList.get(i).setSelectCount(mLeftList.get(i).getSelectCount() - 1);
                        }
                    }
                    mChoicePostList.remove(position);
                    mLeftAdapter.notifyDataSetChanged();
                    mChoicePostAdapter.notifyDataSetChanged();
                }
            }
        });
        // Built after the incoming selection is loaded, and before any presenter reply that would
        // notify them.
        mLeftAdapter = new LeftPostAdapter(this, mLeftList, R.layout.item_choice_post_left_layout);
        mLeftListVIew.setAdapter(mLeftAdapter);
        mRightAdapter = new RightPostAdapter(this, mRightList, R.layout.item_choice_post_right_layout);
        mGridViewRight.setAdapter(mRightAdapter);

        mLeftListVIew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                selectLeftItem(position);
            }
        });

        // Sends right-grid clicks through onRightItemClick, which checks the ten-item limit before
        // toggling.
        mGridViewRight.setOnItemClickListener((parent, view, position, id) -> onRightItemClick(parent, view, position, id));
    }

    /**
     * The order matters: layout, then mode, then view binding, then presenter attach, then
     * adapters, then the level 0 request with a loading dialog that showPostTypes dismisses, and
     * finally the search wiring.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.ac_post_type_layout);
        state = getIntent().getIntExtra(KEY_STATE,0);
        ButterKnife.bind(this);
        initPresenter();
        {
            initChoicedView();
            showLoadingDialog();
            mPresenter.selectPostType(0);
        }
        initSearchView();

    }

    /**
     * Uses the search field's window token, so it works whichever view has focus in that window.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etCity.getWindowToken(), 0);
    }

    /**
     * Brings back the category browser. setText("") fires onTextChanged with empty text, which
     * clears the old results.
     */
    private void resetSearch() {
        setFunctionVisibility(View.VISIBLE);
        etCity.setText("");
        storyView.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        hideKeyboard();
    }

    /**
     * Creates each presenter only if it does not exist yet, but attaches this view every time it
     * is called.
     */
    public void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new PostTypePresenter();
        }
        mPresenter.attachView(this);
        if(mUserPresenter == null){
            mUserPresenter = new KeyValuePresenter();
        }
        mUserPresenter.attachView(this);
    }

    public void releasePresenter() {
        mPresenter.cancelRequests();
        mUserPresenter.cancelRequests();
    }

    public void detachPresenter() {
        mPresenter.detachView();
        mUserPresenter.detachView();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void showNetworkError(Context context) {

    }




    @Override
    public String getActivityTitle() {
        return "期望工作";
    }

    @Override
    public void initData(Context context) {
    }


    /**
     * Runs after the server save in state 2. It posts "modifyUserInfoSuccess" on the default
     * EventBus for other subscribers, shows a toast and closes the screen.
     */
    @Override
    public void onModifySuccess(String key, Object value) {
        dismissLoadingDialog();
        EventBus.getDefault().post(new EventMessage("modifyUserInfoSuccess"));
        ToastUtils.getInstance().show("修改成功");
        finish();
    }

    /**
     * Dismisses the loading dialog and shows the given text as a toast.
     */
    @Override
    public void showTypeError(String type) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(type);
    }

    /**
     * Handles a failed save the same way and shows the received key text; the screen stays open so
     * the user can retry.
     */
    @Override
    public void onModifyFailed(String key) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(key);
    }
}
