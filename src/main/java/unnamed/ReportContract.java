package unnamed;

import android.content.Context;

/**
 * 举报（职位、企业、简历、问答、用户）
 */
public interface ReportContract {

    interface View extends BaseView {
        void initPresenter();

        void detachPresenter();

        void cancelPresenterRequests();

        void onAttachContext(Context context);

        void onLoadingStart();

        void onLoadingEnd();

        void onReportSuccess();

        void onReportFailure(String msg);

        /**
         * 图片上传成功，返回图片地址
         */
        void onImageAdded(String imgUrl);

        void onUploadFailure(String msg);
    }

    interface Presenter extends BasePresenter2 {
        /**
         * type: 举报类型（1 职位 2 企业 3 简历 4 问答...）；images: 逗号分隔的图片地址
         */
        void submitReport(int type, int jobId, int companyId, int resumeId, String reason, String content,
                          int problemId, String images, int uid, int answerId);

        void uploadImage(String path);
    }
}
