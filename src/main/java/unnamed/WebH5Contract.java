package unnamed;

import in.mc.recruit.main.customer.myinvitation.shareapp.ShareAppBean;

/**
 * 网页页面的分享：活动文章与抽奖活动。type：1 个人（或雇主），2 企业；way：1、2、3 见各方法。
 */
public interface WebH5Contract {
    interface View extends BaseView {
        void shareArticle(ShareAppBean model, int way);

        void shareLottery(ShareAppBean model, int way);

        void showToast(String msg);
    }

    interface Presenter extends BasePresenter2 {
        void getShareActivity(int type, int way);

        void getShareLottery(int type, int way);
    }
}
