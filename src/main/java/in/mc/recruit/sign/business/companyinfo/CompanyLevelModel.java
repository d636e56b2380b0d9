package in.mc.recruit.sign.business.companyinfo;

import com.dj.basemodule.base.BaseModel;

/**
 * 行业：名称与编号。
 */
public class CompanyLevelModel extends BaseModel {
    private String name;
    private int value;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
