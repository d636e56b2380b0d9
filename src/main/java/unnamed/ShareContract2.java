package unnamed;

import in.mc.recruit.main.customer.wallet.ShareXcxModel;

/**
 * 分享：小程序卡片和分享图
 */
public interface ShareContract2 {
    interface ShareView extends BaseView {
        void shareMiniProgram(ShareXcxModel model);

        /**
         * 分享图地址
         */
        void shareImageToCircle(String url);

        void onShareFailed(String msg);
    }

    interface SharePresenter extends BasePresenter2 {
        void requestShareInfo(int type, String name, int id, String width, int flag);

        void requestShareXcx(int type, long id, int position);

        void cancelRequests();
    }
}
