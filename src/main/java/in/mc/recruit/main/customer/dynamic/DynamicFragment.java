package in.mc.recruit.main.customer.dynamic;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dj.basemodule.base.BaseFragment;

import in.mc.recruit.R;
import in.mc.recruit.h5.HeadHunterH5Activity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AppCache;
import unnamed.HeadhunterContract;
import unnamed.HeadhunterPresenterImpl;
import unnamed.StringUtils;
import unnamed.TabPagerAdapter;
import unnamed.ToastUtils;

/**
 * 小猎头（旧版）：邀请码、现金卡与赏金两个标签页；还不是金牌小猎头时显示开通权益和价格
 */
public class DynamicFragment extends BaseFragment implements HeadhunterContract.View {
    public RecyclerView dynamicRecyclerView;
    public RelativeLayout mContentLayout;
    public ImageView ivDynamic;
    public RelativeLayout dynamic;
    public RelativeLayout LayoutOne;
    public TextView inviteCode;
    public TextView copy;
    public TabLayout tab;
    public ViewPager viewpager;
    public LinearLayout LayoutTwo;
    public TextView inviteFriend;
    public TextView price;
    public TextView originalprice;
    public RelativeLayout bottomLayout;
    public TextView title;
    public TextView lineView;
    public TextView understand;
    public LinearLayout state;
    public View line;
    public RelativeLayout titleLayout;

    private Unbinder unbinder;
    private HeadhunterContract.Presenter presenter;
    private HeadhunterAdapter adapter;
    private List<HeadhunterModel.HeadhunterItem> items = new ArrayList<>();

    public static DynamicFragment newInstance() {
        return new DynamicFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new HeadhunterPresenterImpl();
        presenter.attachView(this);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(DynamicTabOneFragment.newInstance());
        fragments.add(DynamicTabTwoFragment.newInstance());
        List<String> titles = new ArrayList<>();
        titles.add("现金卡");
        titles.add("赏金");
        viewpager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, titles));
        tab.setupWithViewPager(viewpager);
        adapter = new HeadhunterAdapter(R.layout.item_headhunter_profitactivity, items, getContext());
        dynamicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        dynamicRecyclerView.setAdapter(adapter);
        // 金牌小猎头（headhunter 2）只看邀请码和记录，其他人先看开通权益
        if (AppCache.userInfo != null && AppCache.userInfo.getHeadhunter() == 2) {
            LayoutOne.setVisibility(View.VISIBLE);
            LayoutTwo.setVisibility(View.GONE);
            StringUtils.setText(inviteCode, AppCache.userInfo.getInvitecode());
        } else {
            LayoutOne.setVisibility(View.GONE);
            LayoutTwo.setVisibility(View.VISIBLE);
            presenter.loadHeadhunterInfo();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void onHeadhunterLoaded(HeadhunterModel model) {
        title.setText(model.getToptitle());
        items.clear();
        if (model.getHeadhunterlist() != null) {
            items.addAll(model.getHeadhunterlist());
        }
        adapter.notifyDataSetChanged();
        if (model.getMcservicelist() != null && model.getMcservicelist().size() > 0) {
            price.setText("特惠价：" + model.getMcservicelist().get(0).getPrice() + "元/年");
            originalprice.setText(model.getMcservicelist().get(0).getOriginalprice() + "元/年");
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        ToastUtils.getInstance().show(msg);
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.dynamic:
                if (checkLogin()) {
                    intent.setClass(getContext(), DynamicActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.copy:
                if (checkLogin()) {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("Label", AppCache.userInfo.getInvitecode()));
                    ToastUtils.getInstance().show("邀请码已复制");
                }
                break;
            case R.id.inviteFriend:
                if (checkLogin()) {
                    ActivityNavigator.openMyInvitation(getActivity());
                }
                break;
            case R.id.bottomLayout:
                intent.setClass(getContext(), HeadhunterActivity.class);
                startActivity(intent);
                break;
            case R.id.understand:
                intent.setClass(getContext(), HeadHunterH5Activity.class);
                intent.putExtra("type", 2);
                intent.putExtra("url", "https://api.recruit.example/h5/#/goldmedals");
                startActivity(intent);
                break;
        }
    }
}
