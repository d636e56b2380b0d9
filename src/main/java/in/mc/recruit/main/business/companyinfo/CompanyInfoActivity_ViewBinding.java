/*
 * Generated ButterKnife binder for CompanyInfoActivity. The constructor looks up each bound view
 * by id in a root view and stores it in the matching public field. unbind nulls those fields
 * again, and a second unbind on the same binder throws.
 */
package in.mc.recruit.main.business.companyinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dj.basemodule.view.HasRoundImageView;

import in.mc.recruit.R;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name only feeds that error message.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", HasRoundImageView.class);
    target.simpleName = Utils.findRequiredViewAsType(source, R.id.simpleName, "field 'simpleName'", TextView.class);
    target.verifystatus = Utils.findRequiredViewAsType(source, R.id.verifystatus, "field 'verifystatus'", TextView.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", TextView.class);
    target.companyType = Utils.findRequiredViewAsType(source, R.id.companyType, "field 'companyType'", TextView.class);
    target.PostPublisher = Utils.findRequiredViewAsType(source, R.id.PostPublisher, "field 'PostPublisher'", RelativeLayout.class);
    target.addressStr = Utils.findRequiredViewAsType(source, R.id.addressStr, "field 'addressStr'", TextView.class);
    target.welfaresRv = Utils.findRequiredViewAsType(source, R.id.welfaresRv, "field 'welfaresRv'", RecyclerView.class);
    target.companyResume = Utils.findRequiredViewAsType(source, R.id.companyResume, "field 'companyResume'", ExpandableTextView.class);
    target.emptyWelfares = Utils.findRequiredViewAsType(source, R.id.emptyWelfares, "field 'emptyWelfares'", TextView.class);
    target.PhotoRv = Utils.findRequiredViewAsType(source, R.id.PhotoRv, "field 'PhotoRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoActivity target = this.target;
    // A binder can be unbound only once; a second unbind on it throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are nulled, so the binder no longer holds
    // the activity.
    this.target = null;

    target.logo = null;
    target.simpleName = null;
    target.verifystatus = null;
    target.fullName = null;
    target.companyType = null;
    target.PostPublisher = null;
    target.addressStr = null;
    target.welfaresRv = null;
    target.companyResume = null;
    target.emptyWelfares = null;
    target.PhotoRv = null;
  }
}
