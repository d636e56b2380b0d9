package in.mc.recruit.sign.business.personinfo;

import com.dj.basemodule.base.BaseModel;

/**
 * 招聘者身份（HR、老板 ...）。
 */
public class IdentityData extends BaseModel {
    private int code;
    private String name;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
