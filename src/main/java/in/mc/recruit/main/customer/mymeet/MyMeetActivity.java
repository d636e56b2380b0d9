/*
 * Shows a paged list of InterViewModel entries loaded through MyMeetPresenter, with
 * pull-to-refresh and load-more. initViews wires up the presenter, the list, the refresh callbacks
 * and the row click handlers. The presenter answers through showMeetList or onRequestError.
 * pageIndex and requestType are shared by the refresh, load-more and retry callbacks and by those
 * two answers, which read requestType to decide whether to replace rows or append them. The inner
 * adapter binds each row and passes call and address taps to ItemClickListener, where the activity
 * confirms and dials the number or opens a map.
 */
package in.mc.recruit.main.customer.mymeet;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.ActivityNavigator;
import unnamed.MyMeetContract;
import unnamed.MyMeetPresenter;
import unnamed.NetworkUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class MyMeetActivity extends BaseActivity implements MyMeetContract.MyMeetView {

    @BindView(R.id.myMeetRecyclerView)
    public RecyclerView myMeetRecyclerView;

    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;

    private MyMeetAdapter adapter;
    private MyMeetContract.MyMeetPresenterApi presenter;

    /**
     * The adapter is given this same list instance, so every clear or addAll here changes what the
     * adapter shows once notifyDataSetChanged is called.
     */
    private List<InterViewModel> models = new ArrayList<>();

    /**
     * Page number sent with each request; it starts at 1 and goes back to 1 on refresh and retry.
     */
    private int pageIndex = 1;
    private int requestType = 1;    //1刷新 2加载

    private void initViews() {
        initPresenter();

        // Shows the loading state before the first page is requested; showMeetList removes it with
        // removeLoadingPreLayout.
        showLoadingStateNoOffset(1, "", 0);

        //初始化第一页数据
        presenter.loadMeetList(pageIndex);

        adapter = new MyMeetAdapter(R.layout.item_mymeet_layout, models);
        myMeetRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        // Gives every row 5dp above it and 12dp on each side, converted to pixels for the current
        // screen density.
        myMeetRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DensityUtil.dp2px(parent.getContext(),5.0);
                outRect.left = DensityUtil.dp2px(parent.getContext(),12.0);
                outRect.right = DensityUtil.dp2px(parent.getContext(),12.0);
            }
        });
        myMeetRecyclerView.setAdapter(adapter);


        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // A refresh starts over at page 1 and marks the request as a refresh, so
                // showMeetList replaces the rows instead of appending them.
                pageIndex = 1;
                requestType = 1;

                presenter.loadMeetList(pageIndex);
            }
        });

        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // The page number moves forward before the request. If the request fails,
                // onRequestError steps it back: after page 2, a failed load of page 3 leaves
                // pageIndex at 2, so the next pull asks for page 3 again.
                requestType = 2;
                pageIndex++;

                presenter.loadMeetList(pageIndex);
            }
        });

        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int retryType) {
                // Retry always requests page 1 and resets pageIndex and requestType to a refresh.
                showLoadingStateNoOffset(1, "", 0);
                pageIndex = 1;
                requestType = 1;
                presenter.loadMeetList(1);
            }
        });

        adapter.setListener(new ItemClickListener() {
            @Override
            public void onCallClick(final int position) {

                // position indexes models directly; it is the adapter's layout position captured
                // when the row was bound.
                if(!StringUtils.isEmpty(models.get(position).getContactmobile())){

                    DialogUtils.showJobDetailPhoneDialog(MyMeetActivity.this,models.get(position).getContactmobile() ,"", new DialogCallback() {
                        @Override
                        public void onConfirm(String msg) {
                            // The number is dialed only after the user confirms in the dialog, and
                            // only through the permission check.
                            MyMeetActivity.this.callWithPermission(Intent.ACTION_CALL,models.get(position).getContactmobile());
                        }
                        @Override
                        public void onCancel() {

                        }
                    });
                }else {
                    ToastUtils.getInstance().show("该职位无法联系");
                }


            }

            @Override
            public void onAddressClick(int position) {

                //没有地址则提示获取失败，否则就跳转地图
                if(!StringUtils.isEmpty(models.get(position).getAddrcomplete())){

                    //跳转地图
                    ActivityNavigator.openMyMapFragment(MyMeetActivity.this,models.get(position).getAddrcomplete(),"上海");


                }else {
                    ToastUtils.getInstance().show("获取地址信息失败");
                }
            }
        });

    }

    /**
     * Trims the number and starts the given action with a tel: URI; a null or blank number shows a
     * toast instead.
     */
    private void dialNumber(String action, String phone){
        if (phone!=null&&phone.trim().length()>0){
            Intent intent = new Intent(action,Uri.parse("tel:"+phone.trim()));
            startActivity(intent);
        }else {
            Toast.makeText(this, "电话号码不能为空", Toast.LENGTH_LONG).show();
        }

    }

    private void callWithPermission(String action, String phone){
        // Without the CALL_PHONE permission no call is placed. If the system says a rationale
        // should be shown, a toast appears and the app's settings page opens; otherwise the
        // permission is requested with code 123.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(this, "请授权！", Toast.LENGTH_LONG).show();
                Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent1.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent1);
            } else {
                int requestCode = 123;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, requestCode);
            }

        }else {
            dialNumber(action,phone);
        }
    }

    @Override
    public String getActivityTitle() {
        return "我的面试";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_meet);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initData(Context context) {

    }

    /**
     * Creates the presenter only once but attaches this view on every call, so the presenter's
     * results come back to showMeetList and onRequestError.
     */
    public void initPresenter() {
        if(presenter == null){
            presenter = new MyMeetPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbindPresenter and cancelRequests both only call detachView on the presenter.
        unbindPresenter();

        cancelRequests();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMeetList(ApiResult<InterViewModel> bean) {

        removeLoadingPreLayout();

        // A total of zero on a refresh empties the list before the empty state is shown; on a
        // load-more the existing rows stay while the empty state is shown.
        if(bean.getTotal() == 0){

            if(requestType == 1){
                refreshView.finishRefresh();
                models.clear();
                adapter.notifyDataSetChanged();
            }
            showLoadingStateNoOffset(2, "亲爱的，别急，面包会有的，面试邀请也会有的。", 0);

        }else {

            // When data is null, the list and the adapter are left unchanged.
            if(bean.getData() != null){

                if(requestType == 1 ){          //刷新 (可以处理空数据)
                    // Uses the delayed SmartRefreshLayout variants, which close the refresh and
                    // load-more indicators after 2000 ms.
                    refreshView.finishRefresh(2000);
                    models .clear();
                    models.addAll(bean.getData());
                } else if(requestType == 2 ){   //加载更多 (可以处理空数据)
                    refreshView.finishLoadMore(2000);
                    models.addAll(bean.getData());
                }

                adapter.notifyDataSetChanged();
            }


        }



    }

    public void unbindPresenter() {
        presenter.detachView();
    }

    public void cancelRequests() {
        presenter.detachView();
    }

    @Override
    public void onRequestError(String errorInfo) {//根据网络状态显示无网络或服务异常页面

        // Only a failed load-more undoes the page step and closes the load-more indicator; a
        // failed refresh leaves pageIndex at 1.
        if(requestType == 2){
            pageIndex--;
            refreshView.finishLoadMore();
        }

        if(!NetworkUtils.isConnected(this)){
            showLoadingStateNoOffset(3, "", 0);
        }else {
            showLoadingStateNoOffset(4, "", 0);
        }

    }


    /**
     * Binds rows from the shared models list and passes taps on to the listener set through
     * setListener.
     */
    public class MyMeetAdapter extends BaseQuickAdapter<InterViewModel,BaseViewHolder>{

        private ItemClickListener listener;

        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        public MyMeetAdapter(int layoutResId, @Nullable List<InterViewModel> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder holder, InterViewModel item) {

            // The position is captured when the row is bound and used by both click handlers; the
            // handlers are set again on every bind because row views are recycled.
            final int position = holder.getLayoutPosition();

            if(!StringUtils.isEmpty(item.getTitle())){

                // For example, a 14-character title shows its first 10 characters followed by
                // "...", while a 10-character title is shown whole.
                if(item.getTitle().length() > 10){//超过10个字的截取，否则显示直接显示
                    holder.setText(R.id.jobName, item.getTitle().substring(0, 10) + "...");
                }else {
                    holder.setText(R.id.jobName, item.getTitle());
                }

            }
            if(!StringUtils.isEmpty(item.getCompanyname())){
                holder.setText(R.id.companyName,item.getCompanyname());
            }else {
                // An empty field is set to "" so that a recycled row does not keep the previous
                // entry's text.
                holder.setText(R.id.companyName,"");
            }
            if(!StringUtils.isEmpty(item.getSalarystr())){
                holder.setText(R.id.salaryInfo,item.getSalarystr());
            }else {
                holder.setText(R.id.salaryInfo,"");
            }
            if(!StringUtils.isEmpty(item.getMeetingdatestr())){
                holder.setText(R.id.faceTime,item.getMeetingdatestr());
            }else {
                holder.setText(R.id.faceTime,"");
            }
            if(!StringUtils.isEmpty(item.getAddrcomplete())){
                holder.setText(R.id.detailAddress,item.getAddrcomplete());
            }else {
                holder.setText(R.id.detailAddress,"");
            }
            // The contact line appears only when both the name and the mobile number are present,
            // joined by a space.
            if(!StringUtils.isEmpty(item.getContactname()) && !StringUtils.isEmpty(item.getContactmobile())){
                holder.setText(R.id.mobile,item.getContactname() + " " + item.getContactmobile());
            }else {
                holder.setText(R.id.mobile,"");
            }

            holder.getView(R.id.callPhone).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Passes the click to the GrowingIO agent before the listener runs; a tap does
                    // nothing while no listener is set.
                    VdsAgent.onClick(this, v);
                    if(listener != null){
                        listener.onCallClick(position);
                    }
                }
            });

            holder.getView(R.id.detailAddress).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if(listener != null){
                        listener.onAddressClick(position);
                    }
                }
            });

        }
    }

    /**
     * Receives positions in models, one method for the call button and one for the address text.
     */
    public interface ItemClickListener{
        void onCallClick(int position);
        void onAddressClick(int position);
    }
}
