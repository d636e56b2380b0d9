/*
 * Shows a four-column grid of welfare tags and lets the user toggle up to five of them as
 * selected. initView inflates the layout, binds views and fills tagList, and only then builds the
 * adapter over that same list, so the adapter and the click handler share tagList. selectedTags
 * mirrors which entries have state 1. A click flips the bean's state, updates selectedTags and
 * redraws just that cell, and convert picks the cell's look from the state.
 */
package in.mc.recruit.main.business.addjob;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemSpacingDecoration;
import unnamed.ToastUtils;

/**
 * 添加标签界面
 */
public class WelfareTagActivity extends BaseActivity {
    @BindView(R.id.WelfareTagRv)
    public RecyclerView welfareTagRv;
    /**
     * Backing list handed directly to the adapter, so state changes on its beans appear once
     * notifyItemChanged is called.
     */
    private ArrayList<WelfareTagBean> tagList = new ArrayList<>();
    /**
     * Beans currently in state 1, in click order; its size enforces the five-tag cap.
     */
    private ArrayList<WelfareTagBean> selectedTags = new ArrayList<>();
    private TagAdapter2 adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welfare_tag);
        ButterKnife.bind(this);
        // Must run before setupRecyclerView so the adapter starts with the filled list.
        initData();
        setupRecyclerView();
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public String getActivityTitle() {
        return "福利标签";
    }

    private void setupRecyclerView() {
        // Registers the title bar save button; its handler only reports the click to the analytics
        // agent.
        setFunctionButton(0, "保存", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
        adapter = new TagAdapter2(R.layout.item_welfaretag_layout, tagList);
        welfareTagRv.addItemDecoration(new ItemSpacingDecoration());
        // Four cells per row, laid out top to bottom.
        welfareTagRv.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        welfareTagRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // State 0 means unselected, so this branch selects; any other state is treated as
                // selected and deselects.
                if (tagList.get(position).getState() == 0) {
                    // The cap is checked before adding: with five already chosen, a sixth click
                    // only shows the toast and leaves that tag at state 0.
                    if (selectedTags.size() >= 5) {
                        ToastUtils.getInstance().show("福利标签最多只能设置五个");
                    } else {
                        tagList.get(position).setState(1);
                        selectedTags.add(tagList.get(position));
                        // Redraws only the clicked cell so convert reapplies the selected style.
                        WelfareTagActivity.this.adapter.notifyItemChanged(position);
                    }
                } else {
                    tagList.get(position).setState(0);
                    // Drops the bean from selectedTags, freeing one of the five slots for another
                    // tag.
                    selectedTags.remove(tagList.get(position));
                    WelfareTagActivity.this.adapter.notifyItemChanged(position);
                }
            }
        });
    }

    private void initData() {
        // Fills twenty unselected tags that all carry the same label.
        for (int i = 0; i < 20; i++) {
            tagList.add(new WelfareTagBean(0, "五险一金"));
        }
    }

    public class TagAdapter2 extends BaseQuickAdapter<WelfareTagBean, BaseViewHolder> {

        public TagAdapter2(int layoutResId, @Nullable List<WelfareTagBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, WelfareTagBean item) {
            TextView tag = helper.getView(R.id.tag);
            LinearLayout bg = helper.getView(R.id.bg);
            tag.setText(item.getData());

            if (item.getState() == 1) {
                bg.setBackgroundResource(R.drawable.stand_15dp_gary2);
                tag.setTextColor(Color.parseColor("#878787"));
            } else {
                bg.setBackgroundResource(R.drawable.white_bg_gray_stroke_circle);
                tag.setTextColor(Color.parseColor("#ffa5a5a5"));
            }
        }
    }
}
