/*
 * Connects InviteCodeActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up four views by id, stores them in the activity and routes clicks on toNext
 * and mIvToNext to onClick. unbind reverses this by clearing the fields and listeners.
 */
package in.mc.recruit.main.customer.invitecode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  private View toNextView;
  private View mIvToNextView;

  @UiThread
  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is absent, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.toNext, "field 'toNext' and method 'onClick'");
    target.toNext = Utils.castView(view, R.id.toNext, "field 'toNext'", TextView.class);
    toNextView = view;
    // The debouncing listener ignores quick repeated clicks, so a double tap does not reach
    // onClick twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.mEditPhone, "field 'mEditPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mIvToNext, "field 'mIvToNext' and method 'onClick'");
    target.mIvToNext = Utils.castView(view, R.id.mIvToNext, "field 'mIvToNext'", Button.class);
    mIvToNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.inviteCodeText = Utils.findRequiredViewAsType(source, R.id.inviteCodeText, "field 'inviteCodeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCodeActivity target = this.target;
    // A second unbind throws, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toNext = null;
    target.mEditPhone = null;
    target.mIvToNext = null;
    target.inviteCodeText = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    toNextView.setOnClickListener(null);
    toNextView = null;
    mIvToNextView.setOnClickListener(null);
    mIvToNextView = null;
  }
}
