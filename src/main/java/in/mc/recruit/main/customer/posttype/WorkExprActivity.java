/*
 * Lets the user pick up to five work-experience job categories and save them. A left list of
 * top-level categories drives a right grid of sub-categories, and a text search over the local
 * sys_function table adds level-2 entries directly. Every path updates three shared lists:
 * choiceList holds the picks, rightList holds the selected flags, and leftList holds the
 * per-category counts. Their adapters are refreshed after each change. Category data arrives
 * through showPostTypes, and saving goes through the key-value presenter, whose success callback
 * broadcasts an event and closes the screen.
 */
package in.mc.recruit.main.customer.posttype;

import android.content.Context;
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

import in.mc.recruit.R;
import in.mc.recruit.splash.FunsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.CityContract;
import unnamed.CityDbHelper;
import unnamed.DbHelperProvider;
import unnamed.AreaFunctionDbHelper;
import unnamed.ChoicePostAdapter;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.KeyValuePresenter;
import unnamed.LeftPostAdapter;
import unnamed.PostTypeContract;
import unnamed.PostTypePresenter;
import unnamed.RightPostAdapter;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class WorkExprActivity extends BaseActivity implements PostTypeContract.View2, CityContract.CityView {

    @BindView(R.id.mLeftListVIew)
    public ListView mLeftListVIew;
    @BindView(R.id.mTvPostTitle)
    public TextView mTvPostTitle;
    @BindView(R.id.mGridViewRight)
    public GridView mGridViewRight;
    @BindView(R.id.mChoicePostLayout)
    public GridView mChoicePostLayout;
    @BindView(R.id.etCity)
    public EditText etCity;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.searchRv)
    public RecyclerView searchRv;
    @BindView(R.id.storyView)
    public LinearLayout storyView;
    @BindView(R.id.searchView)
    public LinearLayout searchView;
    /**
     * Reused on every save; it is cleared with setLength(0) before the selected values are
     * appended.
     */
    private StringBuffer idBuffer = new StringBuffer();
    /**
     * Intent extra key for the list of posts chosen before this screen opened.
     */
    public static final String CHOICE_POST_LIST_KEY = "mChoicePostList";
    public static final String STATE_KEY = "state";
    private PostTypeContract.Presenter postTypePresenter;
    private CityContract.CityPresenter exprPresenter;
    private ArrayList<Integer> selectedIds = new ArrayList<>();
    private ArrayList<PostTypeBean> choiceList = new ArrayList<>();
    private ArrayList<PostTypeBean> leftList = new ArrayList<>();
    /**
     * -1 means no left category is selected yet. Otherwise it indexes leftList, and
     * toggleRightItem adjusts that entry's count.
     */
    private int selectedLeftIndex = -1;
    private ArrayList<PostTypeBean> rightList = new ArrayList<>();
    private ChoicePostAdapter choiceAdapter;
    private LeftPostAdapter leftAdapter;
    private RightPostAdapter rightAdapter;
    /**
     * Parent category values read from the intent. applySelectCounts counts each occurrence as one
     * selection under that category.
     */
    private ArrayList<Integer> parentList;
    private int pageIndex;
    private List<FunsData> searchList = new ArrayList<>();
    private SearchFunsAdapter searchAdapter;
    private AreaFunctionDbHelper dbHelper;
    private SQLiteDatabase database;
    public static final int DEFAULT_FLAG = 1;
    private View emptyView;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.ac_post_type_layout2);
        ButterKnife.bind(this);
        // The search views, adapter and database handle are set up here. The category adapters are
        // created later in initChoiceSection.
        initViews();
        attachPresenters();
    }

    private void initViews() {
        dbHelper = DbHelperProvider.getHelper(this);
        // The search queries run against this handle.
        database = dbHelper.getWritableDatabase();
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_search_funs, null);
        etCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choiceList != null && choiceList.size() >= 10) {
                    ToastUtils.getInstance().show("最多只能选择十个职位哦~");
                    WorkExprActivity.this.hideSoftKeyboard();
                }
            }
        });
        etCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text swaps the category panes for the result list and re-runs the
                // search on every keystroke. Empty text, including the setText("") in
                // resetSearchState, only clears the results.
                if (s != null && s.length() > 0) {
                    setFunctionVisibility(View.GONE);
                    storyView.setVisibility(View.GONE);
                    searchView.setVisibility(View.VISIBLE);
                    cancel.setVisibility(View.VISIBLE);
                    searchFuns(s.toString(), UserManager.getInstance().getFunsVersion());
                } else {
                    searchList.clear();
                    searchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSearchState();
            }
        });

        searchRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchAdapter = new SearchFunsAdapter(R.layout.item_searchresult_funs_layout, searchList);
        searchRv.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The duplicate check runs only when something is already chosen, because an empty
                // list has nothing to collide with. Both branches otherwise build the same bean,
                // with the search row's id as its value.
                if (choiceList != null && choiceList.size() > 0) {
                    if (choiceList.size() >= 5) {
                        ToastUtils.getInstance().show("最多只能选择5个工作经历~");
                    } else {
                        for (int i = 0; i < choiceList.size(); i++) {
                            // Compares by value, so a sub-category already picked from the right
                            // grid is also rejected here.
                            if (choiceList.get(i).getValue() == searchList.get(position).getId()) {
                                ToastUtils.getInstance().show("该职位类型已被选择");
                                return;
                            }
                        }
                        PostTypeBean postTypeBean = new PostTypeBean(searchList.get(position).getName(), searchList.get(position).getId(), true, 0);
                        // If the picked entry is in the currently shown right grid, it is marked
                        // there too, so the grid and choiceList stay in step.
                        if (rightList != null && rightList.size() > 0) {
                            for (int i = 0; i < rightList.size(); i++) {
                                if (postTypeBean.getValue() == rightList.get(i).getValue()) {
                                    rightList.get(i).setSelected(true);
                                    rightAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        choiceList.add(postTypeBean);
                        choiceAdapter.notifyDataSetChanged();
                        // Adds one to the count of the left category whose value equals the search
                        // row's parent.
                        for (int i = 0; i < leftList.size(); i++) {
                            if (searchList.get(position).getParent() == leftList.get(i).getValue()) {
                                leftList.get(i).setSelectCount(leftList.get(i).getSelectCount() + 1);
                            }
                        }
                        leftAdapter.notifyDataSetChanged();
                        // Clearing the text also empties the results and restores the category
                        // panes.
                        resetSearchState();
                    }
                } else {
                    PostTypeBean postTypeBean = new PostTypeBean(searchList.get(position).getName(), searchList.get(position).getId(), true, 0);
                    if (rightList != null && rightList.size() > 0) {
                        for (int i = 0; i < rightList.size(); i++) {
                            if (postTypeBean.getValue() == rightList.get(i).getValue()) {
                                rightList.get(i).setSelected(true);
                                rightAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    choiceList.add(postTypeBean);
                    choiceAdapter.notifyDataSetChanged();
                    for (int i = 0; i < leftList.size(); i++) {
                        if (searchList.get(position).getParent() == leftList.get(i).getValue()) {
                            leftList.get(i).setSelectCount(leftList.get(i).getSelectCount() + 1);
                        }
                    }
                    leftAdapter.notifyDataSetChanged();
                    resetSearchState();
                }
            }
        });
    }

    /**
     * Runs a substring match: tag "sales" binds as "%sales%" to the LIKE placeholder. Only level-2
     * rows of the given version match. A correlated subquery fills parentname from the row whose
     * code equals the parent. The empty view is attached so a search with no hits shows the
     * placeholder layout.
     */
    private void searchFuns(String tag, String version) {
        searchList.clear();
        String string = "SELECT a.*,(select x.name from sys_function x where x.code=a.parent and x.version =" + version + " ) as parentname FROM sys_function a WHERE a.name like ? and a.version =" + version + " and a.level = 2 ";
        ArrayList<FunsData> list = CityDbHelper.parseFuns(database.rawQuery(string, new String[]{"%" + tag + "%"}));
        searchList.addAll(list);
        searchAdapter.setEmptyView(emptyView);
        searchAdapter.notifyDataSetChanged();
    }

    // 查询职位的上级分类，未找到时返回 0
    private int queryParentId(int code, String version) {
        // Only the first row is read. An empty cursor or any exception falls through to 0, which
        // matches no left category in the delete handler.
        try {
            String string = "select parent from sys_function where id = '" + code + "'and version =" + version;
            Cursor c = database.rawQuery(string, null);
            try {
                while (c.moveToNext()) {
                    int tag = c.getInt(0);
                    return tag;
                }
            } finally {
                // The cursor is closed even when the first row returns early.
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 请求职位类型
     */
    private void requestRightPosts(int level) {
        if (level < 0 || level > leftList.size()) {
            return;
        }
        // Level-1 sub-categories are requested by the parent's value, and the result comes back
        // through showPostTypes with a non-zero level.
        postTypePresenter.selectPostType(leftList.get(level).getValue());
    }

    /**
     * Works against the currently selected left category, because the right grid always shows that
     * category's children.
     */
    private void toggleRightItem(int position) {
        if (position < 0 || position > rightList.size()) {
            return;
        }
        if (rightList.get(position).isSelected()) {
            // Removes the entry whose value matches the tapped item, and lowers the category count
            // without going below zero.
            for (int i = 0; i < choiceList.size(); i++) {
                if (choiceList.get(i).getValue() == rightList.get(position).getValue()) {
                    rightList.get(position).setSelected(false);
                    choiceList.remove(i);
                    if (leftList.get(selectedLeftIndex).getSelectCount() > 0) {
                        leftList.get(selectedLeftIndex).setSelectCount(leftList.get(selectedLeftIndex).getSelectCount() - 1);
                    }
                }
            }
        } else {
            // Selecting adds the right-grid bean itself to choiceList, so the shared object
            // carries the selected flag.
            leftList.get(selectedLeftIndex).setSelectCount(leftList.get(selectedLeftIndex).getSelectCount() + 1);
            rightList.get(position).setSelected(true);
            choiceList.add(rightList.get(position));
        }
        // All three adapters are refreshed because one tap changes the count, the chip list and
        // the grid at once.
        leftAdapter.notifyDataSetChanged();
        choiceAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    /**
     * Both branches end up requesting index 0, and selectLeftItem returns early when leftList is
     * empty.
     */
    private void selectDefaultLeft() {
        if (choiceList != null && choiceList.size() > 0) {
            if (leftList != null && leftList.size() > 0) {
                // 默认选择 第一项
                selectLeftItem(0);
            }
        } else {
            selectLeftItem(0);
        }
    }

    private void selectLeftItem(int level) {
        if (level < 0 || level >= leftList.size()) {
            return;
        }
        // Tapping the already-selected category does nothing, so its children are not fetched
        // again.
        if (selectedLeftIndex == level) {
            return;
        }
        // The dialog is dismissed by showPostTypes or showTypeError once the request answers.
        showLoadingDialog();
        // 反选老得第一层级
        if (selectedLeftIndex != -1) {
            leftList.get(selectedLeftIndex).setSelected(false);
        }
        selectedLeftIndex = level;
        // 选择新的第一层级
        leftList.get(level).setSelected(true);
        // 修改岗位名称
        mTvPostTitle.setText(leftList.get(selectedLeftIndex).getName());
        leftAdapter.notifyDataSetChanged();
        // 请求二级数据
        requestRightPosts(selectedLeftIndex);
    }


    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the search field's window token, which covers the keyboard opened for etCity.
        imm.hideSoftInputFromWindow(etCity.getWindowToken(), 0);
    }

    /**
     * 重置搜索状态
     */
    private void resetSearchState() {
        // Undoes everything onTextChanged hid or showed for a non-empty query.
        setFunctionVisibility(View.VISIBLE);
        etCity.setText("");
        storyView.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        hideSoftKeyboard();
    }

    private void initChoiceSection() {
        // On save, the chosen values are joined with commas. For example, values 3 and 7 build
        // "3,7,", and the substring drops the final comma to give "3,7". A single choice is sent
        // as its plain value. With no choice, the dialog is closed and a prompt is shown instead
        // of a request.
        setFunctionButton(0, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                if (choiceList.size() > 1) {
                    idBuffer.setLength(0);
                    for (int i = 0; i < choiceList.size(); i++) {
                        idBuffer.append(choiceList.get(i).getValue() + ",");
                    }
                    exprPresenter.submitKeyValue("workexprsarr", idBuffer.toString().substring(0, idBuffer.toString().length() - 1));
                } else if (choiceList.size() == 1) {
                    exprPresenter.submitKeyValue("workexprsarr", String.valueOf(choiceList.get(0).getValue()));
                } else {
                    dismissLoadingDialog();
                    ToastUtils.getInstance().show("请选择工作经历");
                }
            }
        });
        // Preselected posts replace choiceList's contents before the chip adapter is built on that
        // same list.
        ArrayList<PostTypeBean> preChoicePost = (ArrayList<PostTypeBean>) getIntent().getSerializableExtra(CHOICE_POST_LIST_KEY);
        parentList = (ArrayList<Integer>) getIntent().getSerializableExtra("parentList");
        if (preChoicePost != null) {
            choiceList.clear();
            choiceList.addAll(preChoicePost);
        }
        choiceAdapter = new ChoicePostAdapter(this, choiceList, R.layout.item_choiced_post_layout);
        mChoicePostLayout.setAdapter(choiceAdapter);
        choiceAdapter.setOnItemDeleteListener(new ChoicePostAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                // The chosen entry is read before it is removed, because both the right-grid
                // unmarking and the parent lookup need its value.
                if (position >= 0 && position <= choiceList.size()) {
                    if (rightList != null && rightList.size() > 0) {
                        for (int i = 0; i < rightList.size(); i++) {
                            if (choiceList.get(position).getValue() == rightList.get(i).getValue()) {
                                rightList.get(i).setSelected(false);
                                rightAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // The parent is looked up in the database once per left entry. The category
                    // whose value equals it loses one from its count.
                    for (int i = 0; i < leftList.size(); i++) {
                        if (queryParentId(choiceList.get(position).getValue(), UserManager.getInstance().getFunsVersion()) == leftList.get(i).getValue()) {
                            leftList.get(i).setSelectCount(leftList.get(i).getSelectCount() - 1);
                        }
                    }
                    leftAdapter.notifyDataSetChanged();
                    choiceList.remove(position);
                    choiceAdapter.notifyDataSetChanged();
                }
            }
        });
        // The left and right adapters wrap the shared lists, so showPostTypes only needs to fill
        // the lists and notify.
        leftAdapter = new LeftPostAdapter(this, leftList, R.layout.item_choice_post_left_layout);
        mLeftListVIew.setAdapter(leftAdapter);
        rightAdapter = new RightPostAdapter(this, rightList, R.layout.item_choice_post_right_layout);
        mGridViewRight.setAdapter(rightAdapter);
        mLeftListVIew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectLeftItem(position);
            }
        });
        mGridViewRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The five-choice limit is checked before selecting a new item.
                if (choiceList.size() >= 5 && !rightList.get(position).isSelected()) {
                    ToastUtils.getInstance().show("最多只能选择5个工作经历~");
                } else {
                    toggleRightItem(position);
                }
            }
        });
    }


    public void attachPresenters() {
        // Existing presenters are reused, and both are attached to this view so their callbacks
        // land here.
        if (postTypePresenter == null) {
            postTypePresenter = new PostTypePresenter();
        }
        postTypePresenter.attachView(this);
        if (exprPresenter == null) {
            exprPresenter = new KeyValuePresenter();
        }
        exprPresenter.attachView(this);
    }

    /**
     * Called from onDestroy after detachPresenters, to stop outstanding requests.
     */
    public void cancelPresenters() {
        postTypePresenter.cancelRequests();
        exprPresenter.cancelRequests();
    }

    @Override
    public void showTypeError(String message) {
        // Also closes the dialog opened by selectLeftItem or initData when a category request
        // fails.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    public void detachPresenters() {
        postTypePresenter.detachView();
        exprPresenter.detachView();
    }


    /**
     * 显示分类
     *
     * @param level      列表层级
     * @param postTypes  数据集合
     */
    @Override
    public void showPostTypes(int level, ArrayList<PostTypeBean> postTypes) {
        dismissLoadingDialog();
        // Level 0 is the top-level response to initData's request. Its items are appended to
        // leftList, the first one is selected (which fetches its children), and then the saved
        // counts are applied. Any other level replaces rightList, and each item whose value is in
        // choiceList is marked selected.
        if (level == 0) {
            leftList.addAll(postTypes);
            leftAdapter.notifyDataSetChanged();
            selectDefaultLeft();
            applySelectCounts();
        } else {
            rightList.clear();
            rightList.addAll(postTypes);
            if (choiceList != null && choiceList.size() > 0) {
                // selectedIds is rebuilt from choiceList on each response, so it reflects the
                // current picks.
                selectedIds.clear();
                for (int i = 0; i < choiceList.size(); i++) {
                    selectedIds.add(choiceList.get(i).getValue());
                }
                for (int i = 0; i < rightList.size(); i++) {
                    if (selectedIds.contains(rightList.get(i).getValue())) {
                        rightList.get(i).setSelected(true);
                    }
                }
            }
            rightAdapter.notifyDataSetChanged();
        }
    }

    // 应用左侧list选择数量
    public void applySelectCounts() {
        // Counts how often each parent value occurs. For example, parentList [4, 4, 9] gives {4:
        // 2, 9: 1}. The left entry with value 4 then shows 2, and the one with value 9 shows 1.
        // Left entries with no key keep their current count.
        int[] data = new int[parentList.size()];
        for (int i = 0; i < parentList.size(); i++) {
            data[i] = parentList.get(i);
        }
        Map<Integer, Integer> map
                = new HashMap<Integer, Integer>();
        for (int i = 0; i < data.length; i++) {
            if (map.get(data[i]) != null) {
                map.put(data[i], map.get(data[i]) + 1);
            } else {
                map.put(data[i], 1);
            }
        }
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            Integer key = (Integer) iterator.next();
            Integer value = map.get(key);
            for (int i = 0; i < leftList.size(); i++) {
                if (key == leftList.get(i).getValue()) {
                    leftList.get(i).setSelectCount(value);
                }
            }
        }
        leftAdapter.notifyDataSetChanged();
    }


    @Override
    public void onModifySuccess(String type, Object responData) {
        dismissLoadingDialog();
        // Other screens listening for "modifyUserInfoSuccess" can refresh before this one
        // finishes.
        EventBus.getDefault().post(new EventMessage("modifyUserInfoSuccess"));
        ToastUtils.getInstance().show("修改成功");
        finish();
    }

    @Override
    public void onModifyFailed(String error) {
        // The screen stays open, so the user can retry with the same selection.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }

    public void onLoadStart() {

    }

    public void onLoadEnd() {

    }

    @Override
    public String getActivityTitle() {
        return "工作经历";
    }

    @Override
    public void initData(Context context) {
        // The adapters must exist before the top-level categories arrive in showPostTypes. This
        // call starts that request with parent value 0.
        initChoiceSection();
        showLoadingDialog();
        postTypePresenter.selectPostType(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The views are detached first, so callbacks from cancelled requests no longer reach this
        // activity.
        detachPresenters();
        cancelPresenters();
    }
}
