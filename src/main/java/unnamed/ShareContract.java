package unnamed;

/**
 * 报名成功弹窗里的一键投递（批量报名）
 */
public interface ShareContract {

    interface ShareView extends BaseView {
        void onBatchDeliverySuccess(String msg);

        void showMessage(String msg);
    }

    interface Presenter extends BasePresenter2 {
        /**
         * jobIds: 逗号分隔的职位 id，例如 "12,34"
         */
        void deliverBatch(String jobIds);
    }
}
