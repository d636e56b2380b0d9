/*
 * Lets the user pick up to ten sub-items from a two-level list and returns the picks to the
 * caller. Categories arrive in the CHOICE_POST_LIST_KEY extra and earlier picks in
 * CHOICE_POST_LIST2_KEY. The left ListView shows categories, the right GridView shows the children
 * of the highlighted category, and the top GridView shows the current picks. selectedPosts is the
 * one list of picks, and the selected flags on right items are recomputed from it by code each
 * time a category loads. Save returns selectedPosts with RESULT_OK under CHOICE_POST_LIST_KEY and
 * closes the screen.
 */
package in.mc.recruit.main.customer.index.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;

import java.util.ArrayList;

import unnamed.LeftItemAdapter;
import unnamed.RightItemAdapter;
import unnamed.SelectedPostAdapter;
import unnamed.ToastUtils;

public class FunsFilterActivity extends BaseActivity {

    @BindView(R.id.mChoicePostLayout)
    public GridView mChoicePostLayout;

    @BindView(R.id.mLeftListVIew)
    public ListView mLeftListVIew;

    @BindView(R.id.mGridViewRight)
    public GridView mGridViewRight;

    @BindView(R.id.mTvPostTitle)
    public TextView mTvPostTitle;

    @BindView(R.id.editLayout)
    public RelativeLayout editLayout;

    /**
     * Copy of the incoming categories; only its size is read, in selectDefaultLeft.
     */
    private ArrayList<BonusFilterModel.FuncInfo> initialPosts = new ArrayList<>();//以前的数据
    /**
     * The picks so far; this list instance is handed to selectedPostAdapter, so changes appear
     * after notifyDataSetChanged.
     */
    private ArrayList<BonusFilterModel.FuncInfo.SonfuncInfo> selectedPosts = new ArrayList<>();//选中的岗位


    private ArrayList<BonusFilterModel.FuncInfo> leftItems = new ArrayList<>();//左边分类的数据

    /**
     * Index into leftItems of the highlighted category; it stays -1 until selectLeft first runs,
     * so there is no old flag to clear on the first call.
     */
    private int selectedLeftIndex = -1;
    /**
     * Children of the highlighted category, refilled by loadSubItems; this list instance is handed
     * to rightAdapter.
     */
    private ArrayList<BonusFilterModel.FuncInfo.SonfuncInfo> rightItems = new ArrayList<>();//右边岗位明细数据

    /**
     * Scratch list of the codes in selectedPosts, rebuilt before each pass that sets flags.
     */
    private ArrayList<String> selectedCodes = new ArrayList<>();

    private SelectedPostAdapter selectedPostAdapter;//已选择的岗位的适配器

    private LeftItemAdapter leftAdapter;

    private RightItemAdapter rightAdapter;

    /**
     * One key serves two roles: it carries the incoming category list and it carries the picks
     * returned on save.
     */
    public final static String CHOICE_POST_LIST_KEY = "mChoicePostList";

    /**
     * Key for the picks made before this screen opened.
     */
    public final static String CHOICE_POST_LIST2_KEY = "mChoicePostList2";


    @Override
    public void initData(Context context) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.ac_post_type_layout2);

        ButterKnife.bind(this);

        editLayout.setVisibility(View.GONE);

        // The views must be bound before this call, because it sets adapters and listeners on
        // them.
        initAdaptersAndListeners();
    }

    private void initAdaptersAndListeners() {

        // The result holds only the picked sub-items, not the category list.
        setFunctionButton(0, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();

                Bundle bundle = new Bundle();

                bundle.putParcelableArrayList(CHOICE_POST_LIST_KEY, selectedPosts);

                intent.putExtras(bundle);

                setResult(RESULT_OK, intent);

                finish();
            }
        });

        // Both extras are optional; a missing extra leaves the matching list empty.
        ArrayList<BonusFilterModel.FuncInfo> _itemData = (ArrayList<BonusFilterModel.FuncInfo>) getIntent().getSerializableExtra(FunsFilterActivity.CHOICE_POST_LIST_KEY);

        ArrayList<BonusFilterModel.FuncInfo.SonfuncInfo> _selectedData = (ArrayList<BonusFilterModel.FuncInfo.SonfuncInfo>) getIntent().getSerializableExtra(FunsFilterActivity.CHOICE_POST_LIST2_KEY);

        if (_itemData != null) {
            initialPosts.clear();
            initialPosts.addAll(_itemData);
            leftItems.addAll(_itemData);
        }

        if (_selectedData != null) {
            this.selectedPosts.clear();
            this.selectedPosts.addAll(_selectedData);
        }

        //加载左边岗位分类行数据
        leftAdapter = new LeftItemAdapter(this, leftItems, R.layout.item_choice_post_left_layout);
        mLeftListVIew.setAdapter(leftAdapter);

        rightAdapter = new RightItemAdapter(this, rightItems, R.layout.item_choice_post_right_layout);
        mGridViewRight.setAdapter(rightAdapter);

        // Runs after rightAdapter is created, because selectLeft ends in loadSubItems, which
        // notifies that adapter.
        selectDefaultLeft();

        //已经选择的岗位列表
        selectedPostAdapter = new SelectedPostAdapter(this, FunsFilterActivity.this.selectedPosts, R.layout.item_choiced_post_layout);
        mChoicePostLayout.setAdapter(selectedPostAdapter);
        selectedPostAdapter.setOnDeleteListener(new SelectedPostAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int index) {
                // Guards the index before selectedPosts is read at it.
                if (index < 0 || index > selectedPosts.size())
                    return;

                // Clears the flag on each right item with the same code, so the grid stops showing
                // it as picked. Items in other categories get new flags from selectedPosts when
                // their category loads.
                if (rightItems != null && rightItems.size() > 0) {
                    for (int i = 0; i < rightItems.size(); i++) {
                        if (selectedPosts.get(index).getCode().equals(rightItems.get(i).getCode())) {
                            rightItems.get(i).setSelected(false);
                            rightAdapter.notifyDataSetChanged();
                        }
                    }
                }

                // Removal comes after the loop, because the loop still reads the item at index.
                FunsFilterActivity.this.selectedPosts.remove(index);
                selectedPostAdapter.notifyDataSetChanged();

            }
        });

        mLeftListVIew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectLeft(position);
            }
        });

        mGridViewRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cap check runs before the toggle. With ten picks, a tap does nothing, even
                // on an item that is already picked, so a pick can then be dropped only from the
                // top grid.
                if (selectedPosts.size() >= 10) {
                    ToastUtils.getInstance().show("最多只能选择十个职位哦~");
                    return;
                }

                toggleSelectedSubItem(position);
            }
        });

    }

    /**
     * Fills rightItems with the children of leftItems[position] and flags each child that has a
     * code among the picks. For example, with picks coded 3 and 8 and children coded 3 and 5, only
     * child 3 is flagged.
     */
    private void loadSubItems(int position) {
        if (position < 0 || position > leftItems.size())
            return;

        // A category with no child list keeps the previous right items, but the grid is still
        // refreshed below.
        if (leftItems.get(position).getSonfuncInfos() != null) {
            rightItems.clear();
            rightItems.addAll(leftItems.get(position).getSonfuncInfos());

            if (selectedPosts != null) {

                selectedCodes.clear();

                for (int i = 0; i < selectedPosts.size(); i++) {
                    selectedCodes.add(selectedPosts.get(i).getCode());
                }

                for (int i = 0; i < rightItems.size(); i++) {
                    rightItems.get(i).setSelected(selectedCodes.contains(rightItems.get(i).getCode()));
                }

            }

        }
        rightAdapter.notifyDataSetChanged();
    }

    /**
     * Flips the pick state of rightItems[position]. Flags are first resynced from selectedPosts. A
     * picked item is then unflagged and its entry is removed from selectedPosts; an unpicked item
     * is flagged and appended.
     */
    private void toggleSelectedSubItem(int position) {
        if (position < 0 || position > rightItems.size())
            return;

        if (selectedPosts != null && selectedPosts.size() > 0) {

            selectedCodes.clear();

            for (int i = 0; i < selectedPosts.size(); i++) {
                selectedCodes.add(selectedPosts.get(i).getCode());
            }


            // This pass only raises flags and never clears them.
            for (int i = 0; i < rightItems.size(); i++) {
                if (selectedCodes.contains(rightItems.get(i).getCode()))
                    rightItems.get(i).setSelected(true);
            }
        }


        if (rightItems.get(position).isSelected()) {
            for (int i = 0; i < selectedPosts.size(); i++) {
                // Codes are compared as parsed integers, so "07" and "7" match; a code that is not
                // a whole number throws NumberFormatException.
                if (Integer.valueOf(selectedPosts.get(i).getCode()).equals(Integer.valueOf((rightItems.get(position)).getCode()))) {
                    rightItems.get(position).setSelected(false);
                    selectedPosts.remove(i);
                }
            }
        } else {
            rightItems.get(position).setSelected(true);
            // The same object is now in both lists, so the right grid and the picks share its
            // selected flag.
            selectedPosts.add(rightItems.get(position));
        }

        selectedPostAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    /**
     * Both branches open the first category; selectLeft itself returns when there are no
     * categories.
     */
    private void selectDefaultLeft() {
        if (initialPosts.size() > 0) {
            if (leftItems != null && leftItems.size() > 0)
                selectLeft(0);
        } else
            selectLeft(0);
    }

    /**
     * Moves the highlight to leftItems[position], shows its name as the title and loads its
     * children. A repeat tap on the highlighted row, or an index out of range, does nothing.
     */
    private void selectLeft(int position) {
        if (position < 0 || position >= leftItems.size())
            return;

        if (selectedLeftIndex == position)
            return;

        if (selectedLeftIndex != -1) {
            leftItems.get(selectedLeftIndex).setSelected(false);
        }

        selectedLeftIndex = position;
        leftItems.get(selectedLeftIndex).setSelected(true);
        mTvPostTitle.setText(leftItems.get(selectedLeftIndex).getName());

        leftAdapter.notifyDataSetChanged();

        loadSubItems(selectedLeftIndex);

    }

    @Override
    public String getActivityTitle() {
        // Title string this screen supplies to its base class.
        return "职能类型";
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
