/*
 * Shows the user's personal photos in a three-column grid and lets the user view them, add one
 * from the camera or the gallery after cropping it to 500 by 500, and delete one with a long
 * press. photoBeans holds the real photos. displayPhotos backs the adapter and is photoBeans plus
 * a trailing empty-url entry that acts as the add tile whenever fewer than five photos exist. The
 * first photos come from the "photoList" extra; after that, the presenter's upload and delete
 * callbacks change photoBeans, rebuild displayPhotos and post a "modifyUserInfoSuccess" event.
 * Adding runs in this order: permission request, source dialog, capture or pick result, crop, then
 * upload of tempImagePath.
 */
package in.mc.recruit.main.customer.personalphoto;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.base.BaseActivity;
import com.dj.basemodule.view.HasRoundImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;
import in.mc.recruit.main.business.companyimage.CompanyImageModle;
import in.mc.recruit.main.customer.personalresume.ResumeUserDetailModel;
import in.mc.recruit.photo.PhotoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.EventMessage;
import unnamed.ImageFileUtils;
import unnamed.ImageLoader;
import unnamed.PersonalPhotoContract;
import unnamed.PersonalPhotoPresenter;
import unnamed.ItemSpacingDecoration;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.Glide;

public class PersonalPhotoActivity extends BaseActivity implements PersonalPhotoContract.PhotoView {
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.chageState)
    public TextView chageState;
    @BindView(R.id.delete)
    public TextView delete;
    @BindView(R.id.companyImageRv)
    public RecyclerView companyImageRv;

    /*公司图片适配器*/
    private CompanyImageAdapter adapter;
    /**
     * Only the edit toggle in onClick touches this list; the grid adapter is backed by
     * displayPhotos.
     */
    private ArrayList<CompanyImageModle> checkableImages = new ArrayList<>();
    /**
     * Index i here matches index i in displayPhotos because the add tile is always last, which
     * lets a delete remove the same index from both lists.
     */
    private ArrayList<PhotoBean> photoBeans = new ArrayList<>();
    /*显示模式,1代表显示+号,0代表不显示+号*/
    private int editMode = 1;
    //长按显示的图片的position
    private int longPressPosition;
    /*列表中显示的图片*/
    private ArrayList<PhotoBean> displayPhotos = new ArrayList<>();
    /**
     * Buffer of urls handed to PhotoActivity; it is cleared before each fill.
     */
    private ArrayList<String> uploadUrls = new ArrayList<>();
    private PersonalPhotoContract.Presenter presenter;
    private StringBuffer tempBuffer = new StringBuffer();
    //拍照的文件的路径
    private String tempImagePath;
    //接收到的数组列表
    private ArrayList<ResumeUserDetailModel.FileInfo> intentPhotos;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Order matters: the layout and the ButterKnife binding must exist before initRecyclerView
        // uses companyImageRv, and the adapter must be set before loadPhotosFromIntent calls
        // notifyDataSetChanged on it.
        hideActionBar();
        setContentView(R.layout.activity_personal_photo);
        ButterKnife.bind(this);
        initPresenter();
        // Null when the extra is missing, in which case loadPhotosFromIntent leaves the grid
        // empty, with no add tile.
        intentPhotos = getIntent().getParcelableArrayListExtra("photoList");
        initRecyclerView();
        loadPhotosFromIntent();
    }

    @Override
    public String getActivityTitle() {
        return "个人照片";
    }

    @Override
    public void initData(Context context) {

    }

    public void initPresenter() {
        // Creates the presenter only once, but attaches this view on every call.
        if (presenter == null)
            presenter = new PersonalPhotoPresenter();
        presenter.attachView(this);
    }

    public void initListener() {

    }


    @OnClick({R.id.ivBack, R.id.chageState, R.id.delete})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            // In edit mode (editMode 0) convert hides the add tile, and long-press delete is
            // blocked while the grid has fewer than six entries; the label shows what the next tap
            // will do.
            case R.id.chageState:
                if (editMode == 1) {
                    chageState.setText("取消");
                    for (int i = 0; i < checkableImages.size(); i++)
                        checkableImages.get(i).setShowCheck(1);
                    adapter.notifyDataSetChanged();
                    editMode = 0;
                } else {
                    chageState.setText("编辑");
                    for (int i = 0; i < checkableImages.size(); i++)
                        checkableImages.get(i).setShowCheck(0);
                    adapter.notifyDataSetChanged();
                    editMode = 1;
                }
                break;
        }
    }


    private void initRecyclerView() {
        // Three columns, vertical.
        companyImageRv.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        companyImageRv.addItemDecoration(new ItemSpacingDecoration());
        adapter = new CompanyImageAdapter(R.layout.item_companyimage_layout, displayPhotos);
        companyImageRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Three cases by the size of displayPhotos. Size 5 with an empty last url means
                // four photos plus the add tile: tapping index 4 starts adding, and any other tap
                // opens PhotoActivity with the four urls (tile excluded) and the tapped position.
                if (displayPhotos.size() == 5 && (TextUtils.isEmpty(displayPhotos.get(displayPhotos.size() - 1).getUrl()))) {
                    if (position == displayPhotos.size() - 1 && (TextUtils.isEmpty(displayPhotos.get(position).getUrl()))) {
                        requestPhotoPermissionOnAdd();
                    } else {
                        uploadUrls.clear();
                        Intent intent = new Intent(PersonalPhotoActivity.this, PhotoActivity.class);
                        for (int i = 0; i < displayPhotos.size() - 1; i++)
                            uploadUrls.add(displayPhotos.get(i).getUrl());
                        intent.putStringArrayListExtra("data", uploadUrls);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                } else if (displayPhotos.size() == 5 && !TextUtils.isEmpty(displayPhotos.get(displayPhotos.size() - 1).getUrl())) {
                    // Size 5 with a real last url means five photos and no tile, so every url is
                    // passed.
                    uploadUrls.clear();
                    Intent intent = new Intent(PersonalPhotoActivity.this, PhotoActivity.class);
                    for (int i = 0; i < displayPhotos.size(); i++)
                        uploadUrls.add(displayPhotos.get(i).getUrl());
                    intent.putStringArrayListExtra("data", uploadUrls);
                    intent.putExtra("position", position);
                    startActivity(intent);
                } else {
                    // Fewer than 5 entries: the same tile rule applies, and only real photos go
                    // into the url list.
                    if (position == displayPhotos.size() - 1 && (TextUtils.isEmpty(displayPhotos.get(position).getUrl()))) {
                        requestPhotoPermissionOnAdd();
                    } else {
                        uploadUrls.clear();
                        Intent intent = new Intent(PersonalPhotoActivity.this, PhotoActivity.class);
                        // photoBeans excludes the tile, and position still indexes it correctly
                        // because the tile is last. Example: two photos and a tap on index 1 pass
                        // two urls and position 1; with six or more photos there is no tile, so
                        // every tap lands here.
                        for (int i = 0; i < photoBeans.size(); i++)
                            uploadUrls.add(photoBeans.get(i).getUrl());
                        intent.putStringArrayListExtra("data", uploadUrls);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // Saved for onDeletePhotoSuccess; the dialog callbacks use the final position
                // parameter directly.
                longPressPosition = position;
                // Six or more entries are all real photos, because the tile is dropped from five
                // photos on, so any press offers deletion whatever editMode is.
                if (displayPhotos.size() >= 6) {
                    DialogUtils.showDeleteImageDialog(PersonalPhotoActivity.this, new DialogCallback() {
                        @Override
                        public void onConfirm(String msg) {
                            showLoadingDialog();
                            // The ofid string is parsed with Long.valueOf, which throws
                            // NumberFormatException on an empty or non-numeric id; the loading
                            // dialog opened here is closed by either delete callback.
                            presenter.deletePhoto(Long.valueOf(displayPhotos.get(position).getOfid()));
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    // Below six entries, deletion is offered only when editMode is 1 and the
                    // pressed item is not the empty add tile; otherwise nothing happens, but
                    // returning true still consumes the press.
                    if (editMode == 1 && (position != displayPhotos.size() - 1 || !TextUtils.isEmpty(displayPhotos.get(position).getUrl())))
                        DialogUtils.showDeleteImageDialog(PersonalPhotoActivity.this, new DialogCallback() {
                            @Override
                            public void onConfirm(String msg) {
                                showLoadingDialog();
                                presenter.deletePhoto(Long.valueOf(displayPhotos.get(position).getOfid()));
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                }
                return true;
            }
        });
    }


    public class CompanyImageAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {
        public CompanyImageAdapter(int layoutResId, @Nullable List<PhotoBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, PhotoBean item) {
            HasRoundImageView photo = helper.getView(R.id.companyImage);
            // Below six entries the last item may be the add tile: it is hidden in edit mode
            // (editMode 0) and otherwise shows R.drawable.test. Every real photo is loaded from
            // its url through ImageLoader.
            if (displayPhotos.size() < 6) {
                if (helper.getLayoutPosition() == displayPhotos.size() - 1 && TextUtils.isEmpty(displayPhotos.get(helper.getLayoutPosition()).getUrl())) {
                    if (editMode == 0)
                        photo.setVisibility(View.GONE);
                    else {
                        photo.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext())
                                .load(R.drawable.test)
                                .into(photo);
                    }
                } else {
                    ImageLoader.loadWhiteImage(getApplicationContext(), item.getUrl(), photo);
                }
            } else {
                ImageLoader.loadWhiteImage(getApplicationContext(), item.getUrl(), photo);
            }
        }
    }


    @Override
    public void hideLoading() {
    }

    @Override
    public void onDeletePhotoFail(String msg) {
        // Each presenter callback dismisses the loading dialog that was shown before the request,
        // on failure as well as on success.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onDeletePhotoSuccess() {
        dismissLoadingDialog();
        // The same index is removed from both lists; refreshDisplayPhotos then rebuilds
        // displayPhotos from photoBeans, restoring the tile rule.
        photoBeans.remove(longPressPosition);
        displayPhotos.remove(longPressPosition);
        refreshDisplayPhotos();
        // Posted on the default EventBus for any subscriber that handles this message.
        EventBus.getDefault().post(new EventMessage("modifyUserInfoSuccess"));

    }


    @Override
    public void onUploadPhotoSuccess(String imgid, String imgUrl) {
        dismissLoadingDialog();
        // The new photo is appended, so it appears just before the add tile; when this makes five
        // photos, the tile disappears.
        photoBeans.add(new PhotoBean(imgid, imgUrl));
        refreshDisplayPhotos();
        EventBus.getDefault().post(new EventMessage("modifyUserInfoSuccess"));
    }

    @Override
    public void onUploadPhotoFail(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    private void refreshDisplayPhotos() {
        displayPhotos.clear();
        if (photoBeans != null) {
            // Rebuild rule: no photos gives only the tile, one to four photos are followed by the
            // tile, and five or more appear alone. Example: three photos give four entries, with
            // the tile at index 3.
            if (photoBeans.size() == 0) {
                displayPhotos.add(new PhotoBean("", ""));//空地址的项作为添加按钮
            } else {
                if (photoBeans.size() >= 5) {
                    for (int i = 0; i < photoBeans.size(); i++)
                        displayPhotos.add(photoBeans.get(i));
                } else {
                    for (int i = 0; i < photoBeans.size(); i++)
                        displayPhotos.add(photoBeans.get(i));
                    displayPhotos.add(new PhotoBean("", ""));
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void loadPhotosFromIntent() {
        displayPhotos.clear();
        photoBeans.clear();
        // Follows the same shape rule as refreshDisplayPhotos, but builds from the intent's
        // FileInfo list, with ofid and fileurl becoming the PhotoBean id and url; the same
        // PhotoBean object goes into both lists.
        if (intentPhotos != null) {
            if (intentPhotos.size() == 0) {
                displayPhotos.add(new PhotoBean("", ""));
            } else {
                if (intentPhotos.size() >= 5) {
                    for (int i = 0; i < intentPhotos.size(); i++) {
                        PhotoBean photoBean = new PhotoBean(intentPhotos.get(i).getOfid(), intentPhotos.get(i).getFileurl());
                        displayPhotos.add(photoBean);
                        photoBeans.add(photoBean);
                    }
                } else {
                    for (int i = 0; i < intentPhotos.size(); i++) {
                        PhotoBean photoBean = new PhotoBean(intentPhotos.get(i).getOfid(), intentPhotos.get(i).getFileurl());
                        displayPhotos.add(photoBean);
                        photoBeans.add(photoBean);
                    }
                    displayPhotos.add(new PhotoBean("", ""));
                }
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored and leave tempImagePath unchanged.
        if (resultCode == RESULT_OK) {
            File fileUri = null;
            switch (requestCode) {
                case 1: // 当选择拍照时调用
                    // The captured file is read from the camera path when external storage is
                    // mounted, and otherwise from cameraFileName under the app's files directory.
                    if ("mounted".equals(Environment.getExternalStorageState())) {
                        fileUri = new File(ImageFileUtils.getCameraFilePath());
                        if (!fileUri.exists()) {
                            fileUri = new File(ImageFileUtils.getCameraFilePath());
                        }
                    } else {
                        fileUri = new File(getFilesDir() + ImageFileUtils.cameraFileName);
                        if (!fileUri.exists()) {
                            fileUri = new File(getFilesDir() + ImageFileUtils.cameraFileName);
                        }
                    }
                    // A new crop path is created before cropping; if it comes back empty, the flow
                    // stops and nothing is uploaded.
                    if (TextUtils.isEmpty(tempImagePath = ImageFileUtils.createCropPath(this))) {
                        return;
                    }
                    Uri uri = Uri.fromFile(new File(tempImagePath));
                    //开始对图片进行裁剪处理
                    ImageFileUtils.cropImage(this, Uri.fromFile(fileUri), 500, 500, uri);
                    break;
                case 2:
                    if (TextUtils.isEmpty(tempImagePath = ImageFileUtils.createCropPath(PersonalPhotoActivity.this))) {
                        return;
                    }
                    uri = Uri.fromFile(new File(tempImagePath));
                    // Gallery result: the picked Uri from data is cropped the same way, so data
                    // must be non-null here.
                    ImageFileUtils.cropImage(PersonalPhotoActivity.this, data.getData(), 500, 500, uri);
                    break;
                case 4:
                    // Crop finished: uploads the file named by tempImagePath, set earlier by case
                    // 1 or 2; the outcome arrives in onUploadPhotoSuccess or onUploadPhotoFail.
                    showLoadingDialog();
                    presenter.uploadPhoto(tempImagePath);
                    break;

            }
        }
    }

    public void destroyPresenter() {
        presenter.detachView();
    }

    public void detachPresenter() {
        presenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachPresenter();
        destroyPresenter();
    }

    //======================添加图片部分代码=======================

    //=================申请拍照权限===============
    private void requestPhotoPermissionOnAdd() {
        // Camera and storage-write permissions are requested together; the source dialog opens
        // only when both are granted, and otherwise a toast explains why they are needed.
        requestPermissionsWithDialogAndCallback(new String[]{"android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE"}, new BaseActivity.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                showPhotoSourceDialog();
            }

            @Override
            public void onPermissionDenied() {
                ToastUtils.getInstance().show("上传图片需要此权限");
            }
        });
    }

    private void showPhotoSourceDialog() {
        // Confirm starts a camera capture and cancel starts a gallery pick.
        DialogUtils.showSelectPicDialog2(this, new DialogCallback() {
            @Override
            public void onConfirm(String msg) {
                ImageFileUtils.takePhoto(PersonalPhotoActivity.this);
            }

            @Override
            public void onCancel() {
                ImageFileUtils.pickPhoto(PersonalPhotoActivity.this);
            }
        });
    }
}
