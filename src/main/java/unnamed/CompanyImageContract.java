package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.companyimage.CompanyImageModle;

/**
 * 公司图片：列表、上传、删除
 */
public interface CompanyImageContract {
    interface View2 extends BaseView {
        void onImagesLoaded(ApiResult<CompanyImageModle> data);

        void onLoadError(String message);

        /**
         * 图片已上传，url 为其地址，接着保存为公司图片
         */
        void onImageUploaded(String url);

        void onUploadError(String message);

        /**
         * 公司图片已保存，重新读取列表
         */
        void onImageSaved();

        void onSaveError(String message);

        void onDeleteSuccess();

        void onDeleteError(String message);

        void initPresenter();

        void cancelLoading();

        void detachPresenter();

        default void onLoadStart() {
        }

        default void onLoadEmpty() {
        }
    }

    interface Presenter extends BasePresenter2 {
        void loadImages();

        void uploadImage(String path);

        void addImage(String url);

        /**
         * ids 为以逗号分隔的图片 id
         */
        void deleteImages(String ids);

        void cancelRequest();
    }
}
