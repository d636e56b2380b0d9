/*
 * Shows a company's images in a three-column grid where the user can add, view and delete them.
 * The presenter's load result arrives in onImagesLoaded, which refills the shared images list that
 * the adapter renders, adding a blank entry as an add slot when fewer than five images exist.
 * Tapping that slot asks for camera and storage permissions, then runs camera or gallery, crop and
 * upload; upload success calls addImage, and save success reloads. In selection mode, checkbox
 * taps collect file ids into selectedIds, delete sends them joined by commas, and the list then
 * reloads. Going back returns the non-empty image URLs as the result.
 */
package in.mc.recruit.main.business.companyimage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.LayoutRes;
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
import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;
import com.dj.basemodule.view.HasRoundImageView;

import in.mc.recruit.R;
import in.mc.recruit.photo.PhotoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.CompanyImageContract;
import unnamed.CompanyImagePresenter;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import com.bumptech.glide.Glide;
import unnamed.ImageFileUtils;
import unnamed.ImageLoader;
import unnamed.ItemSpacingDecoration;
import unnamed.ToastUtils;

/**
 * 公司图片页面
 */
public class CompanyImageActivity extends BaseActivity implements CompanyImageContract.View2 {

    @BindView(R.id.companyImageRv)
    public RecyclerView companyImageRv;
    @BindView(R.id.ivBack)
    public ImageView ivBack;// 返回按钮
    @BindView(R.id.chageState)
    public TextView chageState;// 切换编辑
    @BindView(R.id.delete)
    public TextView delete;// 删除按钮
    private CompanyImageContract.Presenter presenter;
    /**
     * Backing list shared with the adapter; every reload replaces its contents in place, so the
     * adapter keeps the same list reference.
     */
    private ArrayList<CompanyImageModle> images = new ArrayList<>();
    /**
     * Reused for the URLs handed to the photo viewer or returned on back; null or empty URLs are
     * left out.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * File ids of the checked images; while it is non-empty the delete button replaces the edit
     * toggle.
     */
    private List<Long> selectedIds = new ArrayList<>();
    private CompanyImageAdapter adapter;
    /**
     * Destination file of the current crop, set before cropping and read when the crop result
     * arrives.
     */
    private String photoPath;
    /**
     * 1 is normal mode (checkboxes hidden, taps open images or the add slot); 0 is selection mode.
     */
    private int editState = 1;// 编辑状态
    /**
     * Reused to build the comma-separated id list sent for deletion.
     */
    private StringBuffer selectionBuffer = new StringBuffer();

    /**
     * Creates the presenter only once but attaches this view on every call.
     */
    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new CompanyImagePresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void cancelLoading() {
        presenter.cancelRequest();
    }

    @Override
    public void initData(Context context) {
    }

    @Override
    public void onImagesLoaded(ApiResult<CompanyImageModle> data) {
        dismissLoadingDialog();
        try {
            images.clear();
            // The old selection is dropped because the list is rebuilt from the new result.
            selectedIds.clear();
            delete.setVisibility(View.GONE);
            if (data.getData() != null) {
                if (data.getData().size() == 0) {// 说明没图片显示
                    editState = 1;// 编辑状态
                    images.add(new CompanyImageModle());// 多放一个空图片
                    chageState.setVisibility(View.GONE);
                } else {
                    chageState.setVisibility(View.VISIBLE);
                    if (data.getData().size() >= 5) {// 说明有5个图片了
                        images.addAll(data.getData());
                    } else {
                        images.addAll(data.getData());
                        images.add(new CompanyImageModle());// 多放一个空图片
                    }
                }
            } else {
                images.add(new CompanyImageModle());// 多放一个空图片
                chageState.setVisibility(View.GONE);
            }
            chageState.setText("编辑");
            // Hides the checkbox on every entry, including those taken straight from the result.
            for (int i = 0; i < images.size(); i++) {
                images.get(i).setShowCheck(0);// 默认不显示复选框
            }
            editState = 1;// 编辑状态
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void detachPresenter() {
        presenter.detachView();
    }
    
    @Override
    public void onUploadError(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onDeleteError(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadEmpty() {
    }

    @Override
    public void onLoadError(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    /**
     * Second step of adding an image: the uploaded file's URL is saved, and onImageSaved follows
     * on success.
     */
    @Override
    public void onImageUploaded(String url) {
        presenter.addImage(url);
    }

    @Override
    public void onSaveError(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public String getActivityTitle() {
        return "公司图片";
    }

    /**
     * The reload refreshes the grid, and onImagesLoaded dismisses the loading dialog shown before
     * the upload.
     */
    @Override
    public void onImageSaved() {
        presenter.loadImages();
    }

    /**
     * Views are bound before the presenter is created, and the loading dialog stays until the load
     * result or an error callback dismisses it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_image);
        ButterKnife.bind(this);
        initPresenter();
        showLoadingDialog();
        presenter.loadImages();
        initRecyclerView();
    }

    /**
     * 使用 RecyclerView
     */
    private void initRecyclerView() {
        companyImageRv.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        companyImageRv.addItemDecoration(new ItemSpacingDecoration());

        adapter = new CompanyImageAdapter(R.layout.item_companyimage_layout, images);
        companyImageRv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onImageItemClick(adapter, view, position));
        // Toggles one item's checked state and its id in selectedIds, then shows delete while at
        // least one item is checked, otherwise the edit toggle.
        adapter.setListener(new ItemCheckListener() {// 选择复选框逻辑
            @Override
            public void onItemChecked(int position) {
                if (images.get(position).getCheckState() == 0) {// 选中
                    images.get(position).setCheckState(1);
                    selectedIds.add(images.get(position).getObjfileid());
                } else {// 取消
                    images.get(position).setCheckState(0);
                    // The long id is boxed, so List.remove(Object) runs and removes the id by
                    // value, not by index.
                    selectedIds.remove(images.get(position).getObjfileid());
                }
                if (selectedIds.size() > 0) {
                    chageState.setVisibility(View.GONE);
                    delete.setVisibility(View.VISIBLE);
                } else {
                    chageState.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Acts only in normal mode and while the list holds fewer than six entries. A tap on the last
     * entry with a blank URL, the add slot, starts the permission request; any other tap opens
     * PhotoActivity with the non-empty URLs and the tapped position.
     */
    private void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (images.size() < 6 && editState == 1) {
            if (position == images.size() - 1 && TextUtils.isEmpty(images.get(position).getImgurl())) {// 最后一个图
                requestImagePermissions();
            } else {
                imageUrls.clear();
                // Each URL is added, then removed again if null or empty, so only real URLs
                // remain.
                for (int i = 0; i < images.size(); i++) {
                    imageUrls.add(images.get(i).getImgurl());
                    if (TextUtils.isEmpty(images.get(i).getImgurl())) {// 把空图去掉
                        imageUrls.remove(images.get(i).getImgurl());
                    }
                }
                Intent intent = new Intent(CompanyImageActivity.this, PhotoActivity.class);
                intent.putStringArrayListExtra("data", imageUrls);
                // The grid position matches the index in imageUrls because the blank add slot,
                // when present, is always last.
                intent.putExtra("position", position);// 点击了哪张图片
                startActivity(intent);
            }
        }
    }


    /**
     * Camera and storage permission must both be granted before the source dialog opens; a denial
     * only shows a toast.
     */
    private void requestImagePermissions() {
        requestPermissionsWithDialogAndCallback(new String[]{
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                showImageSourceDialog();
            }

            @Override
            public void onPermissionDenied() {
                ToastUtils.getInstance().show("上传图片需要此权限");
            }
        });
    }

    /**
     * The dialog's confirm choice takes a photo, and its cancel choice picks one from the gallery.
     */
    private void showImageSourceDialog() {
        DialogUtils.showSelectPicDialog2(this, new DialogCallback() {
            @Override
            public void onConfirm(String content) {
                ImageFileUtils.takePhoto(CompanyImageActivity.this);// 拍照
            }

            @Override
            public void onCancel() {
                ImageFileUtils.pickPhoto(CompanyImageActivity.this);// 相册选择
            }
        });
    }

    /**
     * Keeps the crop destination if the activity is recreated while the camera or crop screen is
     * in front.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photoPath");
    }

    /**
     * Drives the add flow: a camera or gallery result is cropped to 500 by 500 into a new file at
     * photoPath, and the crop result uploads that file. Any result other than RESULT_OK is
     * ignored, and an empty crop path ends the flow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
        case 1:// 拍照返回
            File file;
            // With external storage mounted the photo is read from the camera file path; otherwise
            // it is read from the app's internal files directory.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {// 存在sd卡
                file = new File(ImageFileUtils.getCameraFilePath());
                if (!file.exists()) {
                    file = new File(ImageFileUtils.getCameraFilePath());
                }
            } else {// 不存在sd卡
                file = new File(getFilesDir() + ImageFileUtils.cameraFileName);
                if (!file.exists()) {
                    file = new File(getFilesDir() + ImageFileUtils.cameraFileName);
                }
            }
            photoPath = ImageFileUtils.createCropPath(this);// 生成裁剪图片的文件路径
            if (TextUtils.isEmpty(photoPath)) return;
            ImageFileUtils.cropImage(this, Uri.fromFile(file), 500, 500,
                    Uri.fromFile(new File(photoPath)));
            break;

        case 2:// 相册选择返回
            photoPath = ImageFileUtils.createCropPath(this);// 生成裁剪图片的文件路径
            if (TextUtils.isEmpty(photoPath)) return;
            // A gallery pick is cropped straight from the returned URI.
            ImageFileUtils.cropImage(this, data.getData(), 500, 500,
                    Uri.fromFile(new File(photoPath)));
            break;
        case 4:// 裁剪返回，上传图片
            // The loading dialog stays until the upload, save or load callbacks dismiss it.
            showLoadingDialog();
            presenter.uploadImage(photoPath);
            break;
        }
    }

    /**
     * Always finishes with RESULT_OK and the non-empty image URLs under images, whether or not
     * anything changed.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        imageUrls.clear();
        for (int i = 0; i < images.size(); i++) {
            imageUrls.add(images.get(i).getImgurl());
            if (TextUtils.isEmpty(images.get(i).getImgurl())) {// 把空图去掉
                imageUrls.remove(images.get(i).getImgurl());
            }
        }
        intent.putExtra("images", imageUrls);
        setResult(RESULT_OK, intent);
        finish();
    }

    // 复选框选择监听器
    public interface ItemCheckListener {
        public void onItemChecked(int position);

    }

    /**
     * The edit toggle switches between normal and selection mode and sets checkbox visibility on
     * every entry. Delete joins the selected ids: for ids 7 and 9 the buffer holds 7,9, with a
     * trailing comma that is cut off before sending; a single id is sent as is.
     */
    @OnClick({R.id.ivBack, R.id.chageState, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.ivBack:
            onBackPressed();
            break;
        case R.id.chageState:
            if (editState == 1) {
                chageState.setText("取消");
                for (int i = 0; i < images.size(); i++) {
                    images.get(i).setShowCheck(1);// 显示复选框
                }
                adapter.notifyDataSetChanged();
                // Selection mode turns off image taps and hides the add slot.
                editState = 0;// 编辑状态
            } else {
                chageState.setText("编辑");
                for (int i = 0; i < images.size(); i++) {
                    images.get(i).setShowCheck(0);// 不显示复选框
                }
                adapter.notifyDataSetChanged();
                editState = 1;// 编辑状态
            }
            break;
        case R.id.delete:
            showLoadingDialog();
            selectionBuffer.setLength(0);
            for (int i = 0; i < selectedIds.size(); i++) {
                selectionBuffer.append(selectedIds.get(i) + ",");
            }
            if (selectedIds.size() > 1) {
                presenter.deleteImages(selectionBuffer.toString().substring(0, selectionBuffer.toString().length() - 1));
            } else if (selectedIds.size() == 1) {
                presenter.deleteImages(String.valueOf(selectedIds.get(0)));
            }
            break;
        default:
            break;
        }
    }

    /**
     * Cancels pending requests, then detaches this view from the presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 关闭
        cancelLoading();
        // 解绑presenter
        detachPresenter();
    }

    /**
     * Renders entries from the shared images list and forwards checkbox taps to the listener given
     * to setListener.
     */
    public class CompanyImageAdapter extends BaseQuickAdapter<CompanyImageModle, BaseViewHolder> {
        private ItemCheckListener listener;// 点击事件

        public CompanyImageAdapter(@LayoutRes int layoutResId, @Nullable List<CompanyImageModle> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(final BaseViewHolder helper, CompanyImageModle item) {
            HasRoundImageView companyImage = helper.getView(R.id.companyImage);
            ImageView changeState = helper.getView(R.id.changeState);// 是否显示复选框
            if (item.getShowCheck() == 0) {// 不显示复选框
                changeState.setVisibility(View.GONE);
            } else {
                changeState.setVisibility(View.VISIBLE);
            }
            if (item.getCheckState() == 0) {
                changeState.setImageResource(R.mipmap.icon_company_unchecked);
            } else {
                changeState.setImageResource(R.mipmap.icon_setmeal_check);
            }
            if (images.size() < 6) {// 图片没有达到5个
                if (helper.getLayoutPosition() == images.size() - 1 && TextUtils.isEmpty(images.get(helper.getLayoutPosition()).getImgurl())) {// 最后一个图
                    if (editState == 0) {
                        companyImage.setVisibility(View.GONE);
                    } else {
                        companyImage.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext()).load(R.drawable.test).into(companyImage);
                    }
                    changeState.setVisibility(View.GONE);
                } else {
                    String imageVerifyUrl = item.getImgurl();
                    ImageLoader.loadWhiteImage(getApplicationContext(), imageVerifyUrl,
                            companyImage);
                }
            } else {// 显示具体图片
                String imageVerifyUrl = item.getImgurl();
                ImageLoader.loadWhiteImage(getApplicationContext(), imageVerifyUrl, companyImage);
            }
            // The position is read when tapped, not when bound, so it stays correct after items
            // move; entries with a blank URL are ignored, so the add slot can't be checked.
            changeState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && !TextUtils.isEmpty(images.get(helper.getLayoutPosition()).getImgurl())) { // 如果该item图片路径不为空
                        listener.onItemChecked(helper.getLayoutPosition());
                    }
                }
            });
        }

        public void setListener(ItemCheckListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Clears the selection and reloads; the reload also leaves selection mode and dismisses the
     * loading dialog.
     */
    @Override
    public void onDeleteSuccess() {
        selectedIds.clear();
        presenter.loadImages();
        delete.setVisibility(View.GONE);
        chageState.setVisibility(View.VISIBLE);
    }
}
