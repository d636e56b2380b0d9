package unnamed;

/**
 * 分享渠道选择：1 微信好友，2 朋友圈，3 QQ
 */
public interface ShareChoiceListener {

    void onChoice(int type);
}
