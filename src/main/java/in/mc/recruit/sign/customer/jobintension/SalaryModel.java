package in.mc.recruit.sign.customer.jobintension;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

/**
 * 一种薪资类型（如 "月薪"）及其档位（"面议"、"3000" ...）。
 */
public class SalaryModel extends BaseModel {
    private String salarytype;
    private List<NameValue> namevalues;

    public String getSalarytype() {
        return salarytype;
    }

    public List<NameValue> getNamevalues() {
        return namevalues;
    }

    public static class NameValue extends BaseModel {
        private String name;

        public String getName() {
            return name;
        }
    }
}
