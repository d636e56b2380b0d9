/*
 * Groups a list of TransactionDetailBean entries under one transdate string. getDetails returns
 * the stored list itself, which is null unless set.
 */
package in.mc.recruit.main.customer.wallet;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

public class NmcuserListModel extends BaseModel {
    private List<TransactionDetailBean> details;
    private String transdate;

    public List<TransactionDetailBean> getDetails() {
        return details;
    }

    public String getTransdate() {
        return transdate;
    }

    public void setDetails(List<TransactionDetailBean> details) {
        this.details = details;
    }

    public void setTransdate(String transdate) {
        this.transdate = transdate;
    }
}
