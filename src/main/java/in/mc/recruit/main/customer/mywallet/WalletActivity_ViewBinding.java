/*
 * Connects WalletActivity's annotated fields to the views in its layout and routes clicks on the
 * withdraw button to the activity's onClick. The constructor looks up each view by id under the
 * given root. unbind clears those fields and the click listener again, so it must come after
 * construction and run only once.
 */
package in.mc.recruit.main.customer.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity activity;

  private View clickTarget;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity activity) {
    // The window's decor view is the search root, so the content view must already be set when
    // this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity activity, View source) {
    this.activity = activity;

    // A required lookup throws when the id is missing, and the quoted text names the field in that
    // error.
    activity.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mBtnGetMoney, "field 'mBtnGetMoney' and method 'onClick'");
    activity.mBtnGetMoney = Utils.castView(view, R.id.mBtnGetMoney, "field 'mBtnGetMoney'", Button.class);
    clickTarget = view;
    // The debouncing listener drops clicks that follow too closely, then forwards the rest to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);
      }
    });
    activity.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    activity.detailRecyclerView = Utils.findRequiredViewAsType(source, R.id.detailRecyclerView, "field 'detailRecyclerView'", RecyclerView.class);
    activity.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    activity.friendMainLayout = Utils.findRequiredViewAsType(source, R.id.friendMainLayout, "field 'friendMainLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity activity = this.activity;
    // A second unbind throws, because the first one has already set the activity reference to
    // null.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mMoney = null;
    activity.mBtnGetMoney = null;
    activity.tishi = null;
    activity.detailRecyclerView = null;
    activity.emptyLayout = null;
    activity.friendMainLayout = null;

    // clickTarget keeps the button so its listener can still be removed after the activity field
    // has been nulled.
    clickTarget.setOnClickListener(null);
    clickTarget = null;
  }
}
