/*
 * Connects PostResumeActivity's six view fields to their layout views and routes clicks on clean
 * and useTemplate to the activity's onClick. Both click views are kept so unbind can remove their
 * listeners. Unbind also nulls every field and may run only once.
 */
package in.mc.recruit.main.business.addjob.postresume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class PostResumeActivity_ViewBinding implements Unbinder {
  private PostResumeActivity target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View viewClean;

  private View viewUseTemplate;

  @UiThread
  public PostResumeActivity_ViewBinding(PostResumeActivity target) {
    // Searching from the decor view needs the content view set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostResumeActivity_ViewBinding(PostResumeActivity target, View source) {
    this.target = target;

    View view;
    target.etResume = Utils.findRequiredViewAsType(source, R.id.etResume, "field 'etResume'", EditText.class);
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.inputNumber, "field 'inputNumber'", TextView.class);
    // Found as a plain View first so the same reference can be cast for the field and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.clean, "field 'clean' and method 'onClick'");
    target.clean = Utils.castView(view, R.id.clean, "field 'clean'", TextView.class);
    viewClean = view;
    // Wraps the click so that near-simultaneous taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.useTemplate, "field 'useTemplate' and method 'onClick'");
    target.useTemplate = Utils.castView(view, R.id.useTemplate, "field 'useTemplate'", TextView.class);
    viewUseTemplate = view;
    // Same routing for useTemplate; onClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.moban = Utils.findRequiredViewAsType(source, R.id.moban, "field 'moban'", TextView.class);
    target.mobanLayout = Utils.findRequiredViewAsType(source, R.id.mobanLayout, "field 'mobanLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostResumeActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etResume = null;
    target.inputNumber = null;
    target.clean = null;
    target.useTemplate = null;
    target.moban = null;
    target.mobanLayout = null;

    // Removing the listeners stops a later click from calling into the released activity.
    viewClean.setOnClickListener(null);
    viewClean = null;
    viewUseTemplate.setOnClickListener(null);
    viewUseTemplate = null;
  }
}
