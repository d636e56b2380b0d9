/*
 * Wraps either a header string or a TransactionDetailBean so that TransactionAdapter can mix
 * header and item rows in one list.
 */
package in.mc.recruit.main.customer.wallet;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TransactionDetailSection extends SectionEntity<TransactionDetailBean> {

    /**
     * Header form, where isHeader tells the section adapter which layout to inflate.
     */
    public TransactionDetailSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Item form, which holds the bean as the section's data.
     */
    public TransactionDetailSection(TransactionDetailBean transactionDetailBean) {
        super(transactionDetailBean);
    }
}
