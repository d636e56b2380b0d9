/*
 * Renders each transaction row in the wallet list; BaseQuickAdapter calls convert once per item
 * with the holder for that row.
 */
package in.mc.recruit.main.customer.mywallet;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.wallet.TransactionDetailBean;

import java.util.List;

import unnamed.StringUtils;

public class WalletAdapter  extends BaseQuickAdapter<TransactionDetailBean, BaseViewHolder>{
    /**
     * WalletActivity passes its own transactions list here, and the adapter shows it as its data.
     */
    public WalletAdapter(@LayoutRes int layoutResId, @Nullable List<TransactionDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TransactionDetailBean item) {
        // The amount, the content text and the date each fill one TextView of the item layout.
        StringUtils.setText((TextView) helper.getView(R.id.mMoney), item.getTransmoney());
        StringUtils.setText((TextView) helper.getView(R.id.mMoneyType), item.getContent());
        StringUtils.setText((TextView)helper.getView(R.id.mTime), item.getTransdate());
    }

}
