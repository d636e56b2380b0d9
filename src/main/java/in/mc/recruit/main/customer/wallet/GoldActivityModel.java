package in.mc.recruit.main.customer.wallet;

import com.dj.basemodule.base.BaseModel;

/**
 * 金币任务
 */
public class GoldActivityModel extends BaseModel {
    private int type;//1 签到 2/5/6/7 分享小程序 3/8 去投递 4 分享 9 测评
    private String name;
    private String content;
    private String iconname;//按钮文字
    private int coin;//奖励金币
    private int status;//0 可做

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getIconname() {
        return iconname;
    }

    public int getCoin() {
        return coin;
    }

    public int getStatus() {
        return status;
    }
}
