package in.mc.recruit.splash;

import com.dj.basemodule.base.BaseModel;

/**
 * 用户（企业）的福利标签：编号与名称。
 */
public class SysNmcWelfare extends BaseModel {
    private int code;
    private String name;

    public SysNmcWelfare(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    /**
     * 标签文字（即名称）。
     */
    public String getValue() {
        return name;
    }
}
