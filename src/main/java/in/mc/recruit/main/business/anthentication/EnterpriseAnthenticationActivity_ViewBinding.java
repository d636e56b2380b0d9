/*
 * Connects EnterpriseAnthenticationActivity's twelve view fields to views found by id under a
 * source view. It also gives six of them (failureLayout, addLayout, zhiZhaoLayout, commit,
 * closeFailure, modifyPhoneLayout) a debouncing click listener that forwards to target.onClick.
 * unbind undoes both steps and refuses to run twice.
 */
package in.mc.recruit.main.business.anthentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dj.basemodule.view.HasRoundImageView;

import in.mc.recruit.R;

public class EnterpriseAnthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses that to detect a second call.
   */
  private EnterpriseAnthenticationActivity target;

  /**
   * The six clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View failureLayoutView;

  private View addLayoutView;

  private View zhiZhaoLayoutView;

  private View commitView;

  private View closeFailureView;

  private View modifyPhoneLayoutView;

  /**
   * Uses the window's decor view as the root, so any id in the activity's window can be found.
   */
  @UiThread
  public EnterpriseAnthenticationActivity_ViewBinding(EnterpriseAnthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseAnthenticationActivity_ViewBinding(final EnterpriseAnthenticationActivity target,
      View source) {
    this.target = target;

    // Reused as a holder for each clickable view between its lookup and setting its listener.
    View view;
    // Throws if the id is missing or has the wrong type, naming the field in the message.
    target.failureResume = Utils.findRequiredViewAsType(source, R.id.failureResume, "field 'failureResume'", TextView.class);
    // Finds the view and casts it in two steps, so the untyped View stays available for the
    // listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.failureLayout, "field 'failureLayout' and method 'onClick'");
    target.failureLayout = Utils.castView(view, R.id.failureLayout, "field 'failureLayout'", RelativeLayout.class);
    failureLayoutView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one call to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addLayout, "field 'addLayout' and method 'onClick'");
    target.addLayout = Utils.castView(view, R.id.addLayout, "field 'addLayout'", RelativeLayout.class);
    addLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imageZhiZhao = Utils.findRequiredViewAsType(source, R.id.imageZhiZhao, "field 'imageZhiZhao'", HasRoundImageView.class);
    target.shenHeStatus = Utils.findRequiredViewAsType(source, R.id.shenHeStatus, "field 'shenHeStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zhiZhaoLayout, "field 'zhiZhaoLayout' and method 'onClick'");
    target.zhiZhaoLayout = Utils.castView(view, R.id.zhiZhaoLayout, "field 'zhiZhaoLayout'", RelativeLayout.class);
    zhiZhaoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.failureResume2 = Utils.findRequiredViewAsType(source, R.id.failureResume2, "field 'failureResume2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeFailure, "field 'closeFailure' and method 'onClick'");
    target.closeFailure = Utils.castView(view, R.id.closeFailure, "field 'closeFailure'", ImageView.class);
    closeFailureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.failureLayout2 = Utils.findRequiredViewAsType(source, R.id.failureLayout2, "field 'failureLayout2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.modifyPhoneLayout, "field 'modifyPhoneLayout' and method 'onClick'");
    target.modifyPhoneLayout = Utils.castView(view, R.id.modifyPhoneLayout, "field 'modifyPhoneLayout'", LinearLayout.class);
    modifyPhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the target's fields first, then removes each stored listener and drops its reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    EnterpriseAnthenticationActivity target = this.target;
    // A second unbind, or one made after target was cleared, fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.failureResume = null;
    target.failureLayout = null;
    target.image = null;
    target.addLayout = null;
    target.imageZhiZhao = null;
    target.shenHeStatus = null;
    target.zhiZhaoLayout = null;
    target.commit = null;
    target.failureResume2 = null;
    target.closeFailure = null;
    target.failureLayout2 = null;
    target.modifyPhoneLayout = null;

    failureLayoutView.setOnClickListener(null);
    failureLayoutView = null;
    addLayoutView.setOnClickListener(null);
    addLayoutView = null;
    zhiZhaoLayoutView.setOnClickListener(null);
    zhiZhaoLayoutView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    closeFailureView.setOnClickListener(null);
    closeFailureView = null;
    modifyPhoneLayoutView.setOnClickListener(null);
    modifyPhoneLayoutView = null;
  }
}
