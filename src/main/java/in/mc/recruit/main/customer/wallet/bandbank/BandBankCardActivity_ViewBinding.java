/*
 * Connects BandBankCardActivity's annotated fields to views in its layout and routes taps on the
 * bind button to onBandBankCardClick. The one-argument constructor searches from the window's
 * decor view, so it only finds views after setContentView has run. unbind nulls the fields and
 * removes the listener. A second call to unbind throws IllegalStateException.
 */
package in.mc.recruit.main.customer.wallet.bandbank;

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

public class BandBankCardActivity_ViewBinding implements Unbinder {
  private BandBankCardActivity target;

  private View mBtnBandCardView;

  @UiThread
  public BandBankCardActivity_ViewBinding(BandBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandBankCardActivity_ViewBinding(final BandBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type. The
    // message names the field concerned.
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", EditText.class);
    target.mBankCardNb = Utils.findRequiredViewAsType(source, R.id.mBankCardNb, "field 'mBankCardNb'", EditText.class);
    target.mIDCardNb = Utils.findRequiredViewAsType(source, R.id.mIDCardNb, "field 'mIDCardNb'", EditText.class);
    target.cardNbLayout = Utils.findRequiredViewAsType(source, R.id.cardNbLayout, "field 'cardNbLayout'", RelativeLayout.class);
    target.isHasCard = Utils.findRequiredViewAsType(source, R.id.isHasCard, "field 'isHasCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBtnBandCard, "method 'onBandBankCardClick'");
    mBtnBandCardView = view;
    // The debouncing listener collapses rapid repeated taps into one call of the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBandBankCardClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BandBankCardActivity target = this.target;
    // Clearing target first is what makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mBankCardNb = null;
    target.mIDCardNb = null;
    target.cardNbLayout = null;
    target.isHasCard = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    mBtnBandCardView.setOnClickListener(null);
    mBtnBandCardView = null;
  }
}
