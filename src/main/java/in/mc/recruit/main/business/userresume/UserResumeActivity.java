/*
 * Loads one resume by the integer id passed in the launching Intent and fills the profile text,
 * two four-column tag grids and a horizontal photo strip from the result. Control starts in
 * initView, which binds views, sets up the lists and the dialog, attaches both presenters and then
 * asks the loading presenter for the resume; its answer arrives through onResumeLoaded or
 * onResumeLoadFailed. The bottom buttons all route through one onClick handler to an interview
 * screen, a one-time download confirmation, a phone dialog or a bottom status sheet. Choices in
 * the status sheet go to the second presenter, whose success callback rewrites the status label.
 */
package in.mc.recruit.main.business.userresume;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;
import in.mc.recruit.main.business.InvitationFace.InvitationFaceActivity;
import in.mc.recruit.main.business.userresumedetail.CompanyCvResumeModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.ImageLoader;
import unnamed.ResumeCvContract;
import unnamed.ResumeCvPresenter;
import unnamed.CvStatusContract;
import unnamed.CvStatusPresenter;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * Shows one resume fetched by id. ResumeCvContract loads the details and CvStatusContract marks
 * the resume's status.
 */
public class UserResumeActivity extends BaseActivity implements ResumeCvContract.View, CvStatusContract.View {

    /**
     * Loads the resume details; created and attached in initPresenter, which must run before
     * getResumeDetail is called.
     */
    private ResumeCvContract.Presenter jobPresenter;

    /**
     * Sends status updates chosen in the bottom sheet; its callbacks close the loading dialog
     * shown before each request.
     */
    private CvStatusContract.Presenter workPresenter;

    /**
     * Read from the "id" Intent extra, 0 when the extra is absent; reused by every status update.
     */
    private int resumeId;
    //1：可弹出下载框  0：已确认下载
    private int downloadState = 1;

    /**
     * The adapters hold the lists below by reference, so those lists are filled in place and the
     * adapters notified rather than replaced.
     */
    private UserResumePhotoAdapter photoAdapter;
    private HopeJobAdapter jobAdapter;
    private HopeJobAdapter workAdapter;

    /**
     * A single bottom dialog created once in initView; showStatusDialog replaces its content on
     * each opening.
     */
    private Dialog dialog;

    private List<CompanyCvResumeModel.FileInfo> photos = new ArrayList<>();
    private List<String> jobItems = new ArrayList<>();
    private List<String> workItems = new ArrayList<>();

    @Override
    public String getActivityTitle() {
        return "用户简历";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_resume);
        ButterKnife.bind(this);

        dialog = new Dialog(this, R.style.BottomDialog);
        // initViews uses the bound RecyclerViews, so it has to run after ButterKnife.bind.
        initViews();

        // The request below is sent only after both presenters exist; jobPresenter would still be
        // null otherwise.
        initPresenter();
        // A missing extra yields 0, which is still sent as the id.
        resumeId = getIntent().getIntExtra("id", 0);
        jobPresenter.getResumeDetail(resumeId);
    }

    private void initViews() {
        setFunctionButton(0, "举报", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Both tag grids wrap four items per row; nested scrolling is switched off on all three
        // lists so they do not take part in a parent's nested scrolling.
        jobRecyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        workExperienceRv.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        photoRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        jobRecyclerView.setNestedScrollingEnabled(false);
        workExperienceRv.setNestedScrollingEnabled(false);
        photoRv.setNestedScrollingEnabled(false);

        jobRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every grid cell gets a 12dp gap on its left and top, including cells in the
                // first row and column.
                outRect.left = DensityUtil.dp2px(parent.getContext(), 12.0);
                outRect.top = DensityUtil.dp2px(parent.getContext(), 12.0);
            }
        });
        photoRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first photo sits flush; each later one gets 12dp on its left, so gaps fall
                // only between photos.
                if (parent.getChildAdapterPosition(view) != 0){
                    outRect.left = DensityUtil.dp2px(parent.getContext(), 12.0);
                }
            }
        });

        photoAdapter = new UserResumePhotoAdapter(R.layout.item_userresume_image_layout, photos, this);
        photoRv.setAdapter(photoAdapter);


        workExperienceRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DensityUtil.dp2px(parent.getContext(), 12.0);
                outRect.top = DensityUtil.dp2px(parent.getContext(), 12.0);
            }
        });

        // Both grids share the same adapter class and item layout, each backed by its own list.
        jobAdapter = new HopeJobAdapter(R.layout.item_hopejob_layout, jobItems);
        workAdapter = new HopeJobAdapter(R.layout.item_hopejob_layout, workItems);

        jobRecyclerView.setAdapter(jobAdapter);
        workExperienceRv.setAdapter(workAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are detached from the presenters before the presenters are destroyed.
        detachPresenter();
        destroyPresenter();
    }

    @OnClick({R.id.downLoadResume, R.id.InvitationFace, R.id.signState, R.id.oneKeyPhone})
    public void onClick(View v) {
        // One Intent is created on every click but is only used by the interview branch.
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.InvitationFace://约面试
                intent.setClass(this, InvitationFaceActivity.class);
                startActivity(intent);
                break;
            case R.id.downLoadResume://下载简历
                // 1 means the download dialog may still appear; confirming sets it to 0 so later
                // taps do nothing, while cancelling leaves it at 1 and the dialog returns on the
                // next tap.
                if (downloadState == 1){
                    DialogUtils.showDownloadResumeDialog(this, "", new DialogCallback() {
                        @Override
                        public void onConfirm(String content) {
                            downloadState = 0;
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
            case R.id.signState://标记状态
                showStatusDialog();
                break;
            case R.id.oneKeyPhone://一键电话
                String phone = "13000000000";
                DialogUtils.showJobDetailPhoneDialog(this, phone, "告诉HR是在示例平台上看到的", new DialogCallback() {
                    @Override
                    public void onConfirm(String reason) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    private void showStatusDialog(){
        // A fresh view is inflated on every opening, so its listeners are never shared between
        // showings.
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_facestate_bottom_layout, null);
        view.findViewById(R.id.status1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice shows the loading dialog, sends the resume id with a status code and
                // its label, then closes the sheet; onCvStatusUpdated or onCvStatusUpdateFailed
                // later dismisses the loading dialog.
                showLoadingDialog();
                workPresenter.updateCvStatus(resumeId, 2, "待沟通");
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.status2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                workPresenter.updateCvStatus(resumeId, 3, "待面试");
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.status3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                workPresenter.updateCvStatus(resumeId, 4, "不合适");
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet and sends nothing.
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//显示在底部
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // The sheet spans the full screen width in pixels.
        lp.width = displayMetrics.widthPixels;//宽
        // measure(0, 0) passes an UNSPECIFIED spec for both sides, so the measured height is the
        // layout's natural height, which then fixes the window height.
        view.measure(0, 0);
        lp.height = view.getMeasuredHeight();//高
        lp.alpha = 9f;
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * Copies the model's text fields into the views, appends the two tag lists and refreshes their
     * adapters.
     */
    private void bindResume(CompanyCvResumeModel cvResume){
        nickName.setText(cvResume.getNickname());
        sex.setText(cvResume.getSex());
        age.setText(String.valueOf(cvResume.getAge()));
        degree.setText(cvResume.getDegree());
        expr.setText(cvResume.getExpryear());
        mobile.setText(cvResume.getMobile());
        city.setText(cvResume.getCitystr());

        // Avatar, evaluation and status label are only set when non-empty, so otherwise the
        // layout's default content stays.
        if (!StringUtils.isEmpty(cvResume.getAvatar())){
            ImageLoader.loadWhiteImage(getApplicationContext(), cvResume.getAvatar(), mUserFace);
        }

        // Items are appended to whatever the lists already hold.
        jobItems.addAll(cvResume.getWantfunsarr());
        workItems.addAll(cvResume.getWorkexprsarr());
        jobAdapter.notifyDataSetChanged();
        workAdapter.notifyDataSetChanged();

        wantSalary.setText(cvResume.getWantsalarystr());
        wantCitys.setText(cvResume.getWantcitysarr());
        if (!StringUtils.isEmpty(cvResume.getEvaluation())) {
            personalResume.setText(cvResume.getEvaluation());
        }

        if (!StringUtils.isEmpty(cvResume.getSignstr())){
            signstr.setText(cvResume.getSignstr());
        }

        // Photos are replaced only when the new list is non-null and non-empty; otherwise the
        // previous photos stay.
        if (cvResume.getUserphotosarr() != null && cvResume.getUserphotosarr().size() > 0){
            photos.clear();
            photos.addAll(cvResume.getUserphotosarr());
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResumeLoaded(CompanyCvResumeModel model) {
        bindResume(model);
    }

    @Override
    public void onCvStatusUpdated(String string) {
        // Ends the loading dialog opened from the status sheet and shows the returned string as
        // the new label.
        dismissLoadingDialog();
        signstr.setText(string);
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    @Override
    public void onResumeLoadFailed(String error) {
        // The error text is shown as a toast after the loading dialog is dismissed.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void onCvStatusUpdateFailed(String error) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void initData(Context context) {

    }

    /**
     * Puts one string into each row's jobName text; used for both the wanted-job and the
     * work-experience grids.
     */
    public class HopeJobAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public HopeJobAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.jobName, item);
        }
    }

    public void initPresenter() {
        // Each presenter is created only once, then attached to this activity on every call.
        if (jobPresenter == null){
            jobPresenter = new ResumeCvPresenter();
        }
        jobPresenter.attachView(this);

        if (workPresenter == null){
            workPresenter = new CvStatusPresenter();
        }
        workPresenter.attachView(this);
    }

    public void detachPresenter() {
        jobPresenter.detachView();
        workPresenter.detachView();
    }

    public void destroyPresenter() {
        jobPresenter.destroy();
        workPresenter.detachView();
    }

    /**
     * The fields below are filled by the binding class when ButterKnife.bind runs in initView and
     * set back to null by its unbind.
     */
    @BindView(R.id.jobRecyclerView)
    public RecyclerView jobRecyclerView;
    @BindView(R.id.workExperienceRv)
    public RecyclerView workExperienceRv;

    @BindView(R.id.mUserFace)
    public CircleImageView mUserFace;

    @BindView(R.id.nickName)
    public TextView nickName;
    @BindView(R.id.sex)
    public TextView sex;
    @BindView(R.id.age)
    public TextView age;
    @BindView(R.id.degree)
    public TextView degree;
    @BindView(R.id.expr)
    public TextView expr;
    @BindView(R.id.mobile)
    public TextView mobile;
    @BindView(R.id.city)
    public TextView city;

    @BindView(R.id.wantSalary)
    public TextView wantSalary;
    @BindView(R.id.wantCitys)
    public TextView wantCitys;


    @BindView(R.id.personalResume)
    public TextView personalResume;

    @BindView(R.id.photoRv)
    public RecyclerView photoRv;

    @BindView(R.id.signstr)
    public TextView signstr;

    @BindView(R.id.downLoadResume)
    public Button downLoadResume;
    @BindView(R.id.InvitationFace)
    public LinearLayout InvitationFace;
    @BindView(R.id.bottomLayout)
    public RelativeLayout bottomLayout;
    @BindView(R.id.signState)
    public LinearLayout signState;
    @BindView(R.id.oneKeyPhone)
    public Button oneKeyPhone;



}
