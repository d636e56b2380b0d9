/*
 * Lets the user pick up to five welfare tags from a server-loaded grid, and then either returns
 * them to the caller or saves them directly to the company profile. initView attaches both
 * presenters, reads the "type" and "welf" extras in initTags, and then asks WelfarePresenter to
 * load every tag. showWelfareList marks the tags whose codes were passed in. Tapping a tag toggles
 * its state and its presence in selectedTags. On save, type 0 returns the selection as a
 * parcelable list. Any other type sends the codes through updateField, and onFieldUpdated then
 * posts an event, replaces the cached user welfares and closes.
 */
package in.mc.recruit.sign.business.companyinfo.welfare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;
import in.mc.recruit.main.business.companyinfo.CompanyInfoModel;
import in.mc.recruit.splash.SysNmcWelfare;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppCache;
import unnamed.CompanyEditContract;
import unnamed.CompanyInfoPresenter;
import unnamed.EventMessage;
import unnamed.ItemSpacingDecoration;
import unnamed.ToastUtils;
import unnamed.WelfareContract;
import unnamed.WelfarePresenter;
import org.greenrobot.eventbus.EventBus;

public class CompanyWelfareActivity extends BaseActivity implements WelfareContract.View, CompanyEditContract.View2 {

    @BindView(R.id.WelfareTagRv)
    public RecyclerView WelfareTagRv;
    public WelfareContract.Presenter presenter;
    private WelfareAdapter adapter;
    /**
     * allTags is the list the adapter was built on, so it is filled in place with addAll rather
     * than replaced.
     */
    private List<WelfareModel> allTags = new ArrayList<>();//标签列表
    /**
     * selectedTags is an ArrayList because putParcelableArrayList needs that type.
     */
    private ArrayList<WelfareModel> selectedTags = new ArrayList<>();//选择标签,初始为传入的标签
    /**
     * selectedCodes is filled only from the "welf" extra and is read in showWelfareList to restore
     * the selected state of the loaded tags.
     */
    private List<Integer> selectedCodes=new ArrayList<>();//传入标签的code
    private List<SysNmcWelfare> savedWelfares=new ArrayList<>();//保存福利标签
    /**
     * One buffer is reused for every save and reset with setLength(0) before each build.
     */
    private StringBuffer selectedCodeBuffer = new StringBuffer();
    @Override
    public String getActivityTitle() {
        return "公司福利";
    }

    /**
     * type defaults to 0 when the extra is absent, which means "return to caller". Any other value
     * saves through companyPresenter.
     */
    private int type;
    private CompanyEditContract.Presenter companyPresenter;
    private List<WelfareModel> welfareList;

    private void initTags() {
        type = getIntent().getIntExtra("type", 0);
        welfareList = (List<WelfareModel>) getIntent().getSerializableExtra("welf");
        selectedTags.clear();
        // Without a "welf" extra, welfareList stays null and the screen starts with nothing
        // selected.
        if (welfareList != null && welfareList.size() > 0) {
            selectedTags.addAll(welfareList);
            for (int i = 0; i < welfareList.size(); i++) {
                selectedCodes.add(welfareList.get(i).getCode());
            }
        }
        WelfareTagRv.addItemDecoration(new ItemSpacingDecoration());
        // The tags are laid out in a vertical grid of four columns.
        WelfareTagRv.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        setFunctionButton(0, "保存", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Save is refused while no tag is selected, so neither the result nor updateField
                // ever carries an empty list.
                if (selectedTags.size() == 0) {
                    ToastUtils.getInstance().show("请选择福利标签");
                } else {
                    if (type == 0) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("data", selectedTags);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // The dialog is dismissed again in onFieldUpdated or showSaveError,
                        // whichever the presenter calls.
                        showLoadingDialog();
                        selectedCodeBuffer.setLength(0);
                        for (int i = 0; i < selectedTags.size(); i++) {
                            selectedCodeBuffer.append(selectedTags.get(i).getCode() + ",");
                        }
                        // Example: codes 3 and 7 build "3,7,", and the trailing comma is cut to
                        // give "3,7". A single tag skips the buffer and is sent as "3".
                        if (selectedTags.size() > 1) {
                            companyPresenter.updateField("welfare", selectedCodeBuffer.toString().substring(0, selectedCodeBuffer.toString().length() - 1));
                        } else {
                            if (selectedTags.size() == 1) {
                                companyPresenter.updateField("welfare", String.valueOf(selectedTags.get(0).getCode()));
                            }
                        }
                    }

                }
            }
        });
        adapter = new WelfareAdapter(R.layout.item_welfaretag_layout, allTags, this);
        WelfareTagRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // A tag with state 0 can be added only while fewer than five are selected. The cap
                // is checked before the state is changed, so a refused tap leaves the tag
                // unselected.
                if (allTags.get(position).getState() == 0) {
                    if (selectedTags.size() >= 5) {
                        ToastUtils.getInstance().show("福利标签最多只能设置五个");
                    } else {
                        allTags.get(position).setState(1);
                        selectedTags.add(allTags.get(position));
                        CompanyWelfareActivity.this.adapter.notifyItemChanged(position);
                    }

                } else {
                    allTags.get(position).setState(0);
                    //点击去除列表中的数据
                    selectedTags.remove(allTags.get(position));
                    for (int i = 0; i < selectedTags.size(); i++) {
                        if (selectedTags.get(i).getCode() == allTags.get(position).getCode()) {
                            selectedTags.remove(i);
                        }
                    }
                    CompanyWelfareActivity.this.adapter.notifyItemChanged(position);
                }

            }

        });
    }

    /**
     * Each presenter is created only once, so repeated calls reattach the same instances. This
     * must run before initTags and loadWelfares, because save and the load both use these
     * presenters.
     */
    public void attachPresenters() {
        if (presenter == null) {
            presenter = new WelfarePresenter();
        }
        presenter.attachView(this);
        if (companyPresenter == null) {
            companyPresenter = new CompanyInfoPresenter();
        }
        companyPresenter.attachView(this);
    }


    /**
     * Detaches the welfare presenter and calls onDestroy on the company presenter, whereas
     * stopPresenters only detaches both.
     */
    public void cancelPresenters() {
        presenter.detachView();
        companyPresenter.onDestroy();
    }

    public void stopPresenters() {
        presenter.detachView();
        companyPresenter.detachView();
    }


    @Override
    public void initData(Context context) {

    }

    public void showMessage(String message) {

    }

    @Override
    public void showSaveError(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onFieldUpdated(String message, Object data) {
        dismissLoadingDialog();
        // Other screens listening on EventBus can react to the "modifyCompanyInfoSuccess" message.
        EventBus.getDefault().post(new EventMessage("modifyCompanyInfoSuccess"));
        for (int i=0;i<selectedTags.size();i++){
           SysNmcWelfare welfare=new SysNmcWelfare(selectedTags.get(i).getCode(),selectedTags.get(i).getName());
           savedWelfares.add(welfare);
        }
        AppCache.userInfo.getWelfares().clear();
        AppCache.userInfo.setWelfares(savedWelfares);
        ToastUtils.getInstance().show("修改成功");
        finish();
    }


    @Override
    public void showCompanyInfo(CompanyInfoModel info) {

    }

    @Override
    public void showWelfareList(List<WelfareModel> welfareModels) {
        allTags.addAll(welfareModels);
        for (int i = 0; i < allTags.size(); i++) {
            for (int j = 0; j < selectedCodes.size(); j++) {
                if (allTags.get(i).getCode() == selectedCodes.get(j)) {
                    allTags.get(i).setState(1);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showWelfareError(String message) {
        // The message from a failed tag load is shown as a toast.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void showWarning(String warning) {

    }

    public void showToast(String warning) {


    }

    /**
     * Order matters here: the views must be bound before initTags configures WelfareTagRv, and the
     * presenters must be attached before loadWelfares runs.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_company_welfare);
        ButterKnife.bind(this);
        attachPresenters();
        initTags();
        presenter.loadWelfares();
    }


}
