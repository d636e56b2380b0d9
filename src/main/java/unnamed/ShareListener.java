package unnamed;

/**
 * 分享面板的三个渠道
 */
public interface ShareListener {

    void onShareWechat();

    void onShareMoments();

    void onShareQQ();
}
