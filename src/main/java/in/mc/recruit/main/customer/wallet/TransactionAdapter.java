/*
 * Section adapter for TransactionDetailSection items, which inflates sectionHeadResId for headers
 * and layoutResId for rows. Both convert methods are empty, so rows show their layouts as
 * inflated, with no data bound.
 */
package in.mc.recruit.main.customer.wallet;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TransactionAdapter extends BaseSectionQuickAdapter<TransactionDetailSection, BaseViewHolder> {

    private List<TransactionDetailSection> sections;

    public TransactionAdapter(int layoutResId, int sectionHeadResId, List<TransactionDetailSection> list) {
        super(layoutResId, sectionHeadResId, list);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder viewHolder, TransactionDetailSection item) {

    }


    @Override
    public void convertHead(BaseViewHolder helper, TransactionDetailSection item) {

    }


}
