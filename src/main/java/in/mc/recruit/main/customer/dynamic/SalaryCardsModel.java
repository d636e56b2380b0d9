/*
 * Holds one salary card entry for SalaryCardAdapter: a record id, a title, four day counts, rule
 * and time text, a button label and a status code. It only stores values; it does no checks or
 * conversions.
 */
package in.mc.recruit.main.customer.dynamic;

import com.dj.basemodule.base.BaseModel;

public class SalaryCardsModel extends BaseModel {

    /**
     * Not read by the adapter. It identifies the record that this card belongs to.
     */
    private int salarycardactivityrecordid;
    private String title;
    /**
     * Shown with the suffix 元, while the next three counts are shown with 天.
     */
    private int totaldays;
    private int alreaddays;
    private int surplusdays;
    /**
     * Shown as given; nothing here checks it against the other counts.
     */
    private int missdays;
    private String receiverule;
    private String receivetime;
    /**
     * The button label. An empty value makes the adapter show 领取.
     */
    private String btncontent;
    /**
     * 0 gives an enabled button, 1 and 2 a disabled grey one. Other values leave the button
     * styling unchanged.
     */
    private int status;

    public int getSalarycardactivityrecordid() {
        return salarycardactivityrecordid;
    }

    public void setSalarycardactivityrecordid(int salarycardactivityrecordid) {
        this.salarycardactivityrecordid = salarycardactivityrecordid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotaldays() {
        return totaldays;
    }

    public void setTotaldays(int totaldays) {
        this.totaldays = totaldays;
    }

    public int getAlreaddays() {
        return alreaddays;
    }

    public void setAlreaddays(int alreaddays) {
        this.alreaddays = alreaddays;
    }

    public int getSurplusdays() {
        return surplusdays;
    }

    public void setSurplusdays(int surplusdays) {
        this.surplusdays = surplusdays;
    }

    public int getMissdays() {
        return missdays;
    }

    public void setMissdays(int missdays) {
        this.missdays = missdays;
    }

    public String getReceiverule() {
        return receiverule;
    }

    public void setReceiverule(String receiverule) {
        this.receiverule = receiverule;
    }

    public String getReceivetime() {
        return receivetime;
    }

    public void setReceivetime(String receivetime) {
        this.receivetime = receivetime;
    }

    public String getBtncontent() {
        return btncontent;
    }

    public void setBtncontent(String btncontent) {
        this.btncontent = btncontent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
