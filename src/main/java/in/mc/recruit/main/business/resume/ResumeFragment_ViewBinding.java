/*
 * Binds ResumeFragment's view fields to the views of an inflated layout and releases them again.
 * The constructor looks up each field's id in the source view, casts it to the field's type and
 * keeps target so unbind can null those same fields; unbind may run only once.
 */
package in.mc.recruit.main.business.resume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dj.basemodule.view.DisableScrollViewPager;

import in.mc.recruit.R;

public class ResumeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the check in unbind uses it to detect a repeated
   * call.
   */
  private ResumeFragment target;

  @UiThread
  public ResumeFragment_ViewBinding(ResumeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // from source or the view has another type, so every id here must exist in the inflated
    // layout.
    target.mResumeTab = Utils.findRequiredViewAsType(source, R.id.mResumeTab, "field 'mResumeTab'", TabLayout.class);
    target.mResumeVP = Utils.findRequiredViewAsType(source, R.id.mResumeVP, "field 'mResumeVP'", DisableScrollViewPager.class);
    target.resumeType = Utils.findRequiredViewAsType(source, R.id.resumeType, "field 'resumeType'", TextView.class);
    target.choiceResume = Utils.findRequiredViewAsType(source, R.id.choiceResume, "field 'choiceResume'", LinearLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", RelativeLayout.class);
    target.triangle = Utils.findRequiredViewAsType(source, R.id.triangle, "field 'triangle'", ImageView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.mResumeTab1 = Utils.findRequiredViewAsType(source, R.id.mResumeTab1, "field 'mResumeTab1'", TabLayout.class);
    target.mResumeVP1 = Utils.findRequiredViewAsType(source, R.id.mResumeVP1, "field 'mResumeVP1'", DisableScrollViewPager.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.mResumeTab2 = Utils.findRequiredViewAsType(source, R.id.mResumeTab2, "field 'mResumeTab2'", TabLayout.class);
    target.mResumeVP2 = Utils.findRequiredViewAsType(source, R.id.mResumeVP2, "field 'mResumeVP2'", DisableScrollViewPager.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    ResumeFragment target = this.target;
    // A second unbind finds target null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each view field assigned in the constructor so the fragment stops holding the
    // destroyed view tree.
    target.mResumeTab = null;
    target.mResumeVP = null;
    target.resumeType = null;
    target.choiceResume = null;
    target.topTitle = null;
    target.triangle = null;
    target.layout1 = null;
    target.mResumeTab1 = null;
    target.mResumeVP1 = null;
    target.layout2 = null;
    target.mResumeTab2 = null;
    target.mResumeVP2 = null;
    target.layout3 = null;

    // Clearing target is what makes the guard above fire on a repeat call.
    this.target = null;
  }
}
