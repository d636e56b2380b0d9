/*
 * Binds the company-info edit screen's views into fields of EditCompahyInfoActivity and sends taps
 * on nine of them to the activity's one onClick(View). The one-argument constructor uses the
 * activity window's decor view as the root for the lookups. The two-argument constructor finds
 * each id, casts the view to its declared type and stores it in the target. For each clickable row
 * it also keeps the view in a private field, so that unbind can later take its listener off.
 * unbind can run once: it clears the target reference, nulls every bound field, then removes the
 * nine listeners and drops the kept views.
 */
package in.mc.recruit.main.business.companyinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dj.basemodule.view.HasRoundImageView;

import in.mc.recruit.R;

public class EditCompahyInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private EditCompahyInfoActivity target;

  /**
   * Kept only so unbind can remove the listener set in the constructor; the other eight *View
   * fields below serve the same purpose for their rows.
   */
  private View companyNameView;

  private View editCompanyAbbreviationView;

  private View editCompanyAddressView;

  private View editCompanyResumeView;

  private View companyLogoView;

  private View companyScaleLayoutView;

  private View industryLayoutView;

  private View welfareLayoutView;

  private View editCompanyImageView;

  @UiThread
  public EditCompahyInfoActivity_ViewBinding(EditCompahyInfoActivity target) {
    // Searches the whole window, so any id in the activity's content resolves; the layout must
    // already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCompahyInfoActivity_ViewBinding(final EditCompahyInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup. findRequiredView throws with the quoted field description
    // when an id is absent, so a layout that drops one of these ids fails at bind time rather than
    // at first use.
    View view;
    view = Utils.findRequiredView(source, R.id.companyName, "field 'companyName' and method 'onClick'");
    target.companyName = Utils.castView(view, R.id.companyName, "field 'companyName'", RelativeLayout.class);
    companyNameView = view;
    // The debouncing listener merges rapid repeated taps into one call. All nine rows share
    // target.onClick(v), so the activity tells them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editCompanyAbbreviation, "field 'editCompanyAbbreviation' and method 'onClick'");
    target.editCompanyAbbreviation = Utils.castView(view, R.id.editCompanyAbbreviation, "field 'editCompanyAbbreviation'", RelativeLayout.class);
    editCompanyAbbreviationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editCompanyAddress, "field 'editCompanyAddress' and method 'onClick'");
    target.editCompanyAddress = Utils.castView(view, R.id.editCompanyAddress, "field 'editCompanyAddress'", RelativeLayout.class);
    editCompanyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editCompanyResume, "field 'editCompanyResume' and method 'onClick'");
    target.editCompanyResume = Utils.castView(view, R.id.editCompanyResume, "field 'editCompanyResume'", RelativeLayout.class);
    editCompanyResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only TextViews are found and type-checked in one step and get no listener, so unbind
    // only nulls them.
    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", TextView.class);
    target.simpleName = Utils.findRequiredViewAsType(source, R.id.simpleName, "field 'simpleName'", TextView.class);
    target.comSize = Utils.findRequiredViewAsType(source, R.id.comSize, "field 'comSize'", TextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    target.addressStr = Utils.findRequiredViewAsType(source, R.id.addressStr, "field 'addressStr'", TextView.class);
    target.welfareTag = Utils.findRequiredViewAsType(source, R.id.welfareTag, "field 'welfareTag'", TextView.class);
    target.mResume = Utils.findRequiredViewAsType(source, R.id.mResume, "field 'mResume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.companyLogo, "field 'companyLogo' and method 'onClick'");
    // The logo must be a HasRoundImageView; any other view type under this id makes castView
    // throw.
    target.companyLogo = Utils.castView(view, R.id.companyLogo, "field 'companyLogo'", HasRoundImageView.class);
    companyLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCompanyScaleLayout, "field 'mCompanyScaleLayout' and method 'onClick'");
    target.mCompanyScaleLayout = Utils.castView(view, R.id.mCompanyScaleLayout, "field 'mCompanyScaleLayout'", RelativeLayout.class);
    companyScaleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.industryLayout, "field 'industryLayout' and method 'onClick'");
    target.industryLayout = Utils.castView(view, R.id.industryLayout, "field 'industryLayout'", RelativeLayout.class);
    industryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.welfareLayout, "field 'welfareLayout' and method 'onClick'");
    target.welfareLayout = Utils.castView(view, R.id.welfareLayout, "field 'welfareLayout'", RelativeLayout.class);
    welfareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editCompanyImage, "field 'editCompanyImage' and method 'onClick'");
    target.editCompanyImage = Utils.castView(view, R.id.editCompanyImage, "field 'editCompanyImage'", RelativeLayout.class);
    editCompanyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.PhotoRv = Utils.findRequiredViewAsType(source, R.id.PhotoRv, "field 'PhotoRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCompahyInfoActivity target = this.target;
    // A second call throws instead of returning quietly, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy, since this.target is already null at this point.
    target.companyName = null;
    target.editCompanyAbbreviation = null;
    target.editCompanyAddress = null;
    target.editCompanyResume = null;
    target.fullName = null;
    target.simpleName = null;
    target.comSize = null;
    target.industry = null;
    target.addressStr = null;
    target.welfareTag = null;
    target.mResume = null;
    target.companyLogo = null;
    target.mCompanyScaleLayout = null;
    target.industryLayout = null;
    target.welfareLayout = null;
    target.mImage = null;
    target.editCompanyImage = null;
    target.PhotoRv = null;

    // Listeners are removed through the kept views rather than the target's fields, which were
    // just nulled; this also releases the anonymous listeners that hold the activity.
    companyNameView.setOnClickListener(null);
    companyNameView = null;
    editCompanyAbbreviationView.setOnClickListener(null);
    editCompanyAbbreviationView = null;
    editCompanyAddressView.setOnClickListener(null);
    editCompanyAddressView = null;
    editCompanyResumeView.setOnClickListener(null);
    editCompanyResumeView = null;
    companyLogoView.setOnClickListener(null);
    companyLogoView = null;
    companyScaleLayoutView.setOnClickListener(null);
    companyScaleLayoutView = null;
    industryLayoutView.setOnClickListener(null);
    industryLayoutView = null;
    welfareLayoutView.setOnClickListener(null);
    welfareLayoutView = null;
    editCompanyImageView.setOnClickListener(null);
    editCompanyImageView = null;
  }
}
