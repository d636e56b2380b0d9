/*
 * Finds the list view and the add-card link in BankCardListActivity's layout and assigns the list
 * to the activity field. Taps on the link are routed to OnAddBankCardClick. unbind reverses this
 * and throws if it is called twice.
 */
package in.mc.recruit.main.customer.wallet.bankcardlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dj.basemodule.view.listview.NoScrollListView;

import in.mc.recruit.R;

public class BankCardListActivity_ViewBinding implements Unbinder {
  private BankCardListActivity target;

  private View mTvAddBankCardView;

  @UiThread
  public BankCardListActivity_ViewBinding(BankCardListActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardListActivity_ViewBinding(final BankCardListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a NoScrollListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.mTvAddBankCard, "method 'OnAddBankCardClick'");
    mTvAddBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnAddBankCardClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    // Detaching the listener releases its reference to the activity.
    mTvAddBankCardView.setOnClickListener(null);
    mTvAddBankCardView = null;
  }
}
