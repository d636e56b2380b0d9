package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.wallet.bankcardlist.BankCardListModel;

import java.util.List;

/**
 * 银行卡列表：银行、卡号后四位，默认卡打勾
 */
public class BankCardListAdapter extends BaseAdapter {
    private final Context context;
    private final List<BankCardListModel> cards;
    private final int layoutId;

    public BankCardListAdapter(Context context, List<BankCardListModel> cards, int layoutId) {
        this.context = context;
        this.cards = cards;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public BankCardListModel getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        BankCardListModel card = cards.get(position);
        ImageView logo = convertView.findViewById(R.id.logo);
        TextView bankName = convertView.findViewById(R.id.bankName);
        TextView bankNo = convertView.findViewById(R.id.bankNo);
        ImageView state = convertView.findViewById(R.id.ivState);
        ImageLoader.loadCompanyImage(context, card.getLogo(), logo);
        StringUtils.setText(bankName, card.getBankname());
        String no = card.getBankno() == null ? "" : card.getBankno();
        bankNo.setText("尾号" + (no.length() > 4 ? no.substring(no.length() - 4) : no));
        state.setVisibility(card.getState() == 1 ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
