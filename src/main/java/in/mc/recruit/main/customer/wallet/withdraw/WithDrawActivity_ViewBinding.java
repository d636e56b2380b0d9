/*
 * Binds WithDrawActivity's six view fields from its layout. It attaches debounced click listeners
 * to three views: the add-card link, the bank-info row and the withdraw button. The link and the
 * bank-info row are both fields and click targets, so each is found once and then cast; the
 * withdraw button is only a click target and fills no field. unbind nulls every field and removes
 * all three listeners, and a second call throws IllegalStateException.
 */
package in.mc.recruit.main.customer.wallet.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  private View mBankInfoLayoutView;

  private View mTvAddBankCardView;

  private View btnToWithdrawView;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // The decor view is the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.mBankName, "field 'mBankName'", TextView.class);
    target.mBankInfo = Utils.findRequiredViewAsType(source, R.id.mBankInfo, "field 'mBankInfo'", TextView.class);
    target.userBalance = Utils.findRequiredViewAsType(source, R.id.userBalance, "field 'userBalance'", TextView.class);
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.mTvAddBankCard, "field 'mTvAddBankCard' and method 'onAddBankClick'");
    // castView checks the type of the view already found instead of searching again.
    target.mTvAddBankCard = Utils.castView(view, R.id.mTvAddBankCard, "field 'mTvAddBankCard'", TextView.class);
    mTvAddBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddBankClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBankInfoLayout, "field 'mBankInfoLayout' and method 'OnBankInfoLayoutClick'");
    target.mBankInfoLayout = Utils.castView(view, R.id.mBankInfoLayout, "field 'mBankInfoLayout'", RelativeLayout.class);
    mBankInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBankInfoLayoutClick();
      }
    });
    target.mEditMoney = Utils.findRequiredViewAsType(source, R.id.mEditMoney, "field 'mEditMoney'", EditText.class);
    // Only the view itself is kept, so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.btnToWithdraw, "method 'onbtnToWithdrawClick'");
    btnToWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtnToWithdrawClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBankName = null;
    target.mBankInfo = null;
    target.userBalance = null;
    target.mTvAddBankCard = null;
    target.mBankInfoLayout = null;
    target.mEditMoney = null;

    // Clearing each listener drops the anonymous classes' hold on the activity.
    mTvAddBankCardView.setOnClickListener(null);
    mTvAddBankCardView = null;
    mBankInfoLayoutView.setOnClickListener(null);
    mBankInfoLayoutView = null;
    btnToWithdrawView.setOnClickListener(null);
    btnToWithdrawView = null;
  }
}
