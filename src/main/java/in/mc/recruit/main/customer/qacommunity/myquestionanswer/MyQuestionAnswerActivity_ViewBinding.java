/*
 * Binds the activity's tab strip and pager fields to their layout views by id and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so the
 * activity's content must already be set.
 */
package in.mc.recruit.main.customer.qacommunity.myquestionanswer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import in.mc.recruit.R;

public class MyQuestionAnswerActivity_ViewBinding implements Unbinder {
  private MyQuestionAnswerActivity target;

  @UiThread
  public MyQuestionAnswerActivity_ViewBinding(MyQuestionAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuestionAnswerActivity_ViewBinding(MyQuestionAnswerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionAnswerActivity target = this.target;
    // Unbind works once; a second call throws because the target reference was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewpager = null;
  }
}
