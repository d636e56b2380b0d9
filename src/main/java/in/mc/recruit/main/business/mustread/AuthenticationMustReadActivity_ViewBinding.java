/*
 * Connects AuthenticationMustReadActivity's tvTwo and mBtnToLoginIn fields to views found by id,
 * and sends clicks on both to the activity's single onClick. The one-argument constructor searches
 * the window's decor view. unbind clears the fields and the listeners, and it may be called only
 * once.
 */
package in.mc.recruit.main.business.mustread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class AuthenticationMustReadActivity_ViewBinding implements Unbinder {
  private AuthenticationMustReadActivity target;

  /**
   * The views are kept here so that unbind can remove their listeners after the activity's fields
   * have been cleared.
   */
  private View tvTwoView;
  private View loginButtonView;

  @UiThread
  public AuthenticationMustReadActivity_ViewBinding(AuthenticationMustReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationMustReadActivity_ViewBinding(final AuthenticationMustReadActivity target,
                                                    View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description text names both the field
    // and the method that depend on the view.
    view = Utils.findRequiredView(source, R.id.tvTwo, "field 'tvTwo' and method 'onClick'");
    target.tvTwo = Utils.castView(view, R.id.tvTwo, "field 'tvTwo'", TextView.class);
    tvTwoView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been posted through, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnToLoginIn, "field 'mBtnToLoginIn' and method 'onClick'");
    target.mBtnToLoginIn = Utils.castView(view, R.id.mBtnToLoginIn, "field 'mBtnToLoginIn'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationMustReadActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // quietly clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTwo = null;
    target.mBtnToLoginIn = null;

    tvTwoView.setOnClickListener(null);
    tvTwoView = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
