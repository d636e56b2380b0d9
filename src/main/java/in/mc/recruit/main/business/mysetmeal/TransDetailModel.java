/*
 * Holds one transaction detail row: creation date, memo and recharge amount, all as strings.
 * DetailAdapter reads all three getters to fill a list item.
 */
package in.mc.recruit.main.business.mysetmeal;

import com.dj.basemodule.base.BaseModel;

public class TransDetailModel extends BaseModel
{
    private String createdate;
    private String memo;
    private String rechargeAmount;

    public String getCreatedate()
    {
        return createdate;
    }

    public String getMemo()
    {
        return memo;
    }

    public String getRechargeAmount()
    {
        return rechargeAmount;
    }

    public void setCreatedate(String createdate)
    {
        this.createdate = createdate;
    }

    public void setMemo(String memo)
    {
        this.memo = memo;
    }

    public void setRechargeAmount(String rechargeAmount)
    {
        this.rechargeAmount = rechargeAmount;
    }
}
