package in.mc.recruit.sign.business.companyinfo;

import com.dj.basemodule.base.BaseModel;

/**
 * 代码表中的一项（如公司规模），界面显示它的 value。
 */
public class GenCodeModel extends BaseModel {
    private String value;

    public String getValue() {
        return value;
    }
}
