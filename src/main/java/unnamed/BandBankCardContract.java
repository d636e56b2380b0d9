package unnamed;

/**
 * 绑定银行卡
 */
public interface BandBankCardContract {
    interface View extends BaseView {
        void onBandSuccess();

        void onBandFailed(String msg);

        void onNoNetwork();

        void onLoginExpired();

        void initPresenter();

        void destroyPresenter();

        void detachView();
    }

    interface Presenter extends BasePresenter2 {
        void bindBankCard(String name, String cardNo, String idCard);
    }
}
