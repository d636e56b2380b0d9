package in.mc.recruit.sign.customer;

import com.dj.basemodule.base.BaseModel;

/**
 * 代码表中的一项（如学历）。
 */
public class GenCodeModel extends BaseModel {
    private String name;

    public String getName() {
        return name;
    }
}
