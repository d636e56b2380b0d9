/*
 * Collects a report against a job, company, resume or user: intent extras choose the list of
 * reasons, the user picks one, writes a description and may attach uploaded images, then the
 * presenter submits it all. Intent values are read in initView into fields that submitReport
 * forwards. Images move from requestPhotoPermission through the take-or-pick dialog and
 * onActivityResult (codes 1 and 2 start a crop, code 4 uploads it) back to onImageAdded, which
 * edits imagePaths, the list the image grid renders. The presenter is attached in initView and
 * detached in onDestroy.
 */
package in.mc.recruit.main.customer.JobDetail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.base.BaseActivity;
import com.dj.basemodule.view.HasRoundImageView;

import in.mc.recruit.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.DialogCallback;
import unnamed.DialogUtils;
import com.bumptech.glide.Glide;
import unnamed.ImageFileUtils;
import unnamed.ImageLoader;
import unnamed.ReportContract;
import unnamed.ReportPresenter;
import unnamed.ItemSpacingDecoration;

import unnamed.StringUtils;
import unnamed.ToastUtils;

public class ReportActivity extends BaseActivity implements ReportContract.View,View.OnTouchListener {
    @BindView(R.id.reportRv)
    public RecyclerView reportRv;
    @BindView(R.id.reportState)
    public TextView reportState;
    @BindView(R.id.etResume)
    public EditText etResume;
    @BindView(R.id.inputNumber)
    public TextView inputNumber;
    @BindView(R.id.reportImageRv)
    public RecyclerView reportImageRv;
    /**
     * Reason rows for the current pageState, shared with reportAdapter; each has state 1
     * (unselected) or 2 (selected), and after onReportTypeSelected exactly one row is 2.
     */
    private  ArrayList<ReportModel> reportModels=new ArrayList<>();
    private ReportAdapter reportAdapter;
    /**
     * From extra "state": values 1 to 4 choose the reason list and notice text in setupViews; any
     * other value leaves the list empty, so no reason can be picked and submit always stops at the
     * reason check.
     */
    private int pageState;
    private ReportContract.Presenter presenter;
    /**
     * Label of the chosen row, sent as-is; null until a row is tapped, which submitReport rejects.
     */
    private String selectedReason;
    private int sourceType;
    /**
     * Crop destination set on result code 1 or 2 and read on code 4, so it must survive between
     * those two results.
     */
    private String photoPath;
    /**
     * Same list instance the image grid adapter renders: uploaded paths, then one empty string as
     * the add tile while fewer than three images exist, e.g. [""] at start, [a, ""] after one
     * upload, [a, b, c] after three.
     */
    private List<String> imagePaths = new ArrayList<>();
    private CompanyImageAdapter imageAdapter;
    private int imageMode = 1; //  1 代表可编辑 0 代表不可编辑
    /**
     * Target ids read from intent extras, 0 when an extra is absent, and passed to the presenter
     * unchanged.
     */
    private int problemId;
    private int jobId;
    private int companyId;
    private int resumeId;
    /**
     * Comma-joined image paths built by submitReport.
     */
    private String reportImages;
    private int userId;
    private int answerId;
    @Override
    public void onLoadingStart() {

    }

    @Override
    public void onLoadingEnd() {

    }

    /**
     * Called from the permission callback once access is granted; getImagePaths and getImageMode
     * let CompanyImageAdapter read this activity's state.
     */
    public static void launchPhotoChooser(ReportActivity context) {
        context.showPhotoChooser();
    }

    public static List getImagePaths(ReportActivity context) {
        return context.imagePaths;
    }

    public static int getImageMode(ReportActivity context) {
        return context.imageMode;
    }
    /**
     * Compares the laid-out text height with the visible height inside the compound paddings, so
     * it needs the EditText to be laid out already. E.g. text 300, view 200, padding 20 gives
     * totalT 120, so it returns true unless scrollY is 0 (and 0 < 119 still makes it true); short
     * text gives a negative totalT and false.
     */
    private boolean canScrollText(EditText editText){
        int textHeight = editText.getLayout().getHeight();
        int scrollY =editText.getScrollY();
        int padding = editText.getCompoundPaddingTop()+editText.getCompoundPaddingBottom();
        int totalT = textHeight -( editText.getHeight()-padding);
        if(totalT==0){
            return false;
        }
        return  scrollY>0 || scrollY< totalT-1;
    }
    /**
     * The photo chooser opens only after both permissions are granted; a denial shows a toast
     * saying the permission is needed to upload images.
     */
    private void requestPhotoPermission() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        requestPermissionsWithDialogAndCallback(permissions, new BaseActivity.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                launchPhotoChooser(ReportActivity.this);
            }

            @Override
            public void onPermissionDenied() {
                ToastUtils.getInstance().show("上传图片需要此权限");
            }
        });
    }
    /**
     * The dialog's confirm button takes a camera photo and its cancel button picks from the
     * gallery; onActivityResult handles the camera file under code 1 and the returned Uri under
     * code 2.
     */
    private void showPhotoChooser() {
        DialogUtils.showSelectPicDialog2(this, new DialogCallback() {
            @Override
            public void onConfirm(String text) {
                ImageFileUtils.takePhoto(ReportActivity.this);
            }

            @Override
            public void onCancel() {
                ImageFileUtils.pickPhoto(ReportActivity.this);
            }
        });
    }

    /**
     * Trims and strips every ASCII space, so a description of only spaces counts as empty, and " a
     * b " is sent as "ab".
     */
    private String getResumeContent(){
        return etResume.getText().toString().trim().replace(" ","");
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        // pageState must be read before setupViews, which switches on it to build the reason list.
        pageState=getIntent().getIntExtra("state",0);
        setupViews();
        initPresenter();
        sourceType=getIntent().getIntExtra("type",0);
        problemId=getIntent().getIntExtra("problemid",0);
        jobId=getIntent().getIntExtra("jobid",0);
        companyId=getIntent().getIntExtra("companyid",0);
        resumeId=getIntent().getIntExtra("resumeid",0);
        userId=getIntent().getIntExtra("uid",0);
        answerId=getIntent().getIntExtra("answerid",0);
        etResume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the raw length, spaces included, unlike getResumeContent.
                if(s!=null && s.length()> 0) {
                    inputNumber.setText(String.valueOf(s.length()));
                }else {
                    inputNumber.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Lets the description box scroll inside a scrolling parent; see onTouch.
        etResume.setOnTouchListener(this);
    }
    private void setupViews(){
        // The base class's function button, labelled as submit, runs the validation and
        // submission.
        setFunctionButton(0,"提交",(v)->{

            submitReport(v);
        });
        switch (pageState){
            case 1:
                reportModels.add(new ReportModel(1,"信息不实"));
                reportModels.add(new ReportModel(1,"色情"));
                reportModels.add(new ReportModel(1,"广告"));
                reportModels.add(new ReportModel(1,"其他"));
               reportState.setText("问题职位一经核实，平台将冻结该职位");
                break;
            case 2:
                reportModels.add(new ReportModel(1,"色情"));
                reportModels.add(new ReportModel(1,"诈骗"));
                reportModels.add(new ReportModel(1,"广告"));
                reportModels.add(new ReportModel(1,"违法"));
                reportModels.add(new ReportModel(1,"其他"));
                reportState.setText("问题企业一经核实，平台将冻结该企业");
                break;
            case 3:
                reportModels.add(new ReportModel(1,"违法信息"));
                reportModels.add(new ReportModel(1,"虚假简历"));
                reportModels.add(new ReportModel(1,"广告推广"));
                reportModels.add(new ReportModel(1,"不找工作"));
                reportModels.add(new ReportModel(1,"电话打不通"));
                reportModels.add(new ReportModel(1,"手机空号"));
                reportModels.add(new ReportModel(1,"其他"));
                reportState.setText("问题简历一经查核属实\n平台将退还下载该简历所消耗的简历点");
                break;
            case 4:
                reportModels.add(new ReportModel(1,"违法信息"));
                reportModels.add(new ReportModel(1,"人身攻击／辱骂"));
                reportModels.add(new ReportModel(1,"广告推广"));
                reportModels.add(new ReportModel(1,"其他"));
                reportState.setText("问题一经查核属实，平台将冻结该用户");
                break;
        }
        reportAdapter = new ReportAdapter(R.layout.item_report_layout,reportModels);
        reportRv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        reportRv.setAdapter(reportAdapter);
        reportAdapter.notifyDataSetChanged();
        reportAdapter.setOnItemClickListener((adapter, view, position) -> {
             onReportTypeSelected(adapter,view,position);
        });
        // Three-column grid for image thumbnails and the add tile.
        reportImageRv.setLayoutManager(new GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false));
        reportImageRv.addItemDecoration(new ItemSpacingDecoration());
        imageAdapter=new CompanyImageAdapter(R.layout.item_companyimage_layout,imagePaths);
        reportImageRv.setAdapter(imageAdapter);
        // Starts with only the empty add tile in editable mode, so the grid shows just the add
        // icon.
        imagePaths.clear();
        imageMode = 1;
        imagePaths.add("");
        imageAdapter.notifyDataSetChanged();
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            onImageSlotClicked(adapter,view,position);
        });
    }
    /**
     * Checks run in order: a reason must be chosen, then a non-empty description. Images: when
     * only the add tile is present reportImages is empty; otherwise non-empty paths are joined
     * with commas, e.g. [a, b, ""] gives "a,b". An empty list sends an empty string.
     */
    private void submitReport(View view){
        if(StringUtils.isEmpty(selectedReason)){
            ToastUtils.getInstance().show("请选择举报类型");
        }else if(StringUtils.isEmpty(getResumeContent())){
            ToastUtils.getInstance().show("请填写详细描述");
        }else if(imagePaths.size()>0){
            if(imagePaths.size()==1 && StringUtils.isEmpty(imagePaths.get(0))){
                reportImages="";
            }else {
                StringBuffer buffer=new StringBuffer();
                for(int i=0;i<imagePaths.size();i++){
                    if(!StringUtils.isEmpty(imagePaths.get(i))){
                        buffer.append(imagePaths.get(i)+",");
                    }
                }
                // Drops the trailing comma left by the loop.
                reportImages=buffer.toString().substring(0,buffer.toString().length()-1);
            }
            presenter.submitReport(sourceType,jobId,companyId,resumeId,selectedReason,getResumeContent(),problemId,reportImages,userId,answerId);
        }else {
            presenter.submitReport(sourceType,jobId,companyId,resumeId,selectedReason,getResumeContent(),problemId,"",userId,answerId);
        }
    }
    @Override
    public void onAttachContext(Context context) {

    }
    /**
     * Reuses an existing presenter and attaches this view on every call.
     */
    @Override
    public void initPresenter() {
        if(presenter==null){
            presenter=new ReportPresenter();
        }
        presenter.attachView(this);
    }
    @Override
    public void onReportSuccess() {
        // On success the loading dialog is closed, a thank-you toast shown and the screen
        // finished.
        dismissLoadingDialog();
        ToastUtils.getInstance().show("感谢您的反馈");
        finish();
    }

    @Override
    public void detachPresenter() {
      presenter.detachView();
    }

    @Override
    public void onReportFailure(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void cancelPresenterRequests() {
      presenter.detachView();
    }

    @Override
    public void onUploadFailure(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    /**
     * Closes the upload's loading dialog. With three entries (two images plus add tile) the new
     * image is appended and the tile removed, leaving three images and no add slot; otherwise the
     * tile is removed, the image appended and a new tile put last, e.g. [a, ""] becomes [a, b,
     * ""].
     */
    @Override
    public void onImageAdded(String imgPath) {
        dismissLoadingDialog();
        if(imagePaths.size()==3){
            imagePaths.add(imgPath);
            for(int i=0;i<imagePaths.size();i++){
                if(StringUtils.isEmpty(imagePaths.get(i))){
                    imagePaths.remove(i);
                }
            }
        }else {
            for(int i=0;i<imagePaths.size();i++){
                if(StringUtils.isEmpty(imagePaths.get(i))){
                    imagePaths.remove(i);
                }
            }
            imagePaths.add(imgPath);
            imagePaths.add("");
        }

        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public String getActivityTitle() {
        return "举报";
    }
    public interface PositionListener {
        void onPosition(int position);
    }
    /**
     * Acts only when the tapped row is unselected: clears every row to 1, marks the tapped one 2
     * and records its label. Tapping the selected row does nothing, so a reason can't be
     * deselected.
     */
    private void onReportTypeSelected(BaseQuickAdapter adapter, View view, int position) {
        if(reportModels.get(position).getState()==1){
            for(int i=0;i<reportModels.size();i++){
                reportModels.get(i).setState(1);
            }
            selectedReason=reportModels.get(position).getReportData();
            reportModels.get(position).setState(2);
            reportAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Only a tap on the trailing empty add tile, with fewer than four entries, starts the
     * permission request; taps on uploaded images are ignored.
     */
    private void onImageSlotClicked(BaseQuickAdapter adapter, View view, int position) {
        int adapterSize = imagePaths.size();
        if (adapterSize < 4
                && position == adapterSize-1
                && TextUtils.isEmpty(imagePaths.get(position))) {
            requestPhotoPermission();
        }
    }
    /**
     * Draws each image path: while the list has fewer than four entries, the last empty entry
     * shows the add icon (hidden when imageMode is 0) and every other entry is loaded through
     * ImageLoader.
     */
    public class CompanyImageAdapter extends BaseQuickAdapter<String, BaseViewHolder>{
        private PositionListener listener;
        public CompanyImageAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }
        @Override
        public void convert(BaseViewHolder helper, String item) {

            HasRoundImageView imageView = helper.getView(R.id.companyImage);
            if (getImagePaths(ReportActivity.this).size() < 4) {
                if (helper.getLayoutPosition() ==  getImagePaths(ReportActivity.this).size()-1
                        && TextUtils.isEmpty((CharSequence) getImagePaths(ReportActivity.this).get(helper.getLayoutPosition()))) {
                    if ( getImageMode(ReportActivity.this) == 0) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        imageView.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext())
                                .load(R.mipmap.icon_normal_report)
                                .into(imageView);
                    }
                } else {
                    ImageLoader.loadWhiteImage(getApplicationContext(),item,imageView);
                }
            } else {
                ImageLoader.loadWhiteImage(getApplicationContext(),item,imageView);
            }
        }

        public void setListener(PositionListener listener) {
            this.listener = listener;
        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Uri uri;
                    // The camera file is read from the external camera path when storage is
                    // mounted, else from the app's files directory; either way it is cropped to
                    // 500x500 into a new crop file.
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        File file = new File(ImageFileUtils.getCameraFilePath());
                        if (!file.exists()) {
                            file = new File(ImageFileUtils.getCameraFilePath());
                        }
                        uri = Uri.fromFile(file);
                    } else {
                        File file = new File(this.getFilesDir() + ImageFileUtils.cameraFileName);
                        if (!file.exists()) {
                            file = new File(this.getFilesDir() + ImageFileUtils.cameraFileName);
                        }
                        uri = Uri.fromFile(file);
                    }
                    photoPath = ImageFileUtils.createCropPath(ReportActivity.this);
                    // No crop starts when a crop file path could not be created.
                    if (TextUtils.isEmpty(photoPath)) {
                        return;
                    }
                    Uri mCropUri = Uri.fromFile(new File(photoPath));
                    ImageFileUtils.cropImage(this, uri, 500, 500, mCropUri);
                    break;
                case 2:
                    photoPath = ImageFileUtils.createCropPath(ReportActivity.this);
                    if (TextUtils.isEmpty(photoPath)) {
                        return;
                    }
                    Uri mCropUri2 = Uri.fromFile(new File(photoPath));
                    uri = data.getData();
                    ImageFileUtils.cropImage(ReportActivity.this, uri, 500, 500, mCropUri2);
                    break;

                // Uploads the crop file recorded in photoPath; the loading dialog shown here is
                // closed by onImageAdded or onUploadFailure.
                case 4:
                    showLoadingDialog();
                    presenter.uploadImage(photoPath);
                    break;
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter from this view when the screen is destroyed.
        detachPresenter();
        cancelPresenterRequests();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // While the text can scroll, the parent may not intercept touches, so drags scroll the
        // text; interception is allowed again on ACTION_UP. Returning false leaves normal EditText
        // handling intact.
        if(view.getId()==R.id.etResume){
            if (canScrollText(etResume)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }
}
