/*
 * Binds the views of a meet detail activity's layout into the activity's fields and routes clicks
 * on four of them to the activity's onClick. The constructor looks up every required view by id,
 * casts it, stores it on the target and attaches a debouncing listener where a click is wanted.
 * unbind undoes this once: it nulls every injected field and detaches each listener through the
 * binding's own saved view references. Both methods must run on the UI thread, and unbind must
 * come after construction and be called only once.
 */
package in.mc.recruit.main.customer.index.meetdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dj.basemodule.view.HasRoundImageView;
import com.taobao.library.VerticalBannerView;

import in.mc.recruit.R;

public class MeetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value here is how a second unbind call is detected.
   */
  private MeetDetailActivity target;

  /**
   * The four clickable views are also kept in the binding itself, because unbind nulls the
   * target's fields before it detaches the listeners and would otherwise have no reference left.
   */
  private View deliveryView;

  private View shareImageView;

  private View phoneView;

  private View shareView;

  /**
   * The decor view is used as the search root, so the whole window is searched. The activity's
   * content must already be set, or the required lookups find nothing and throw.
   */
  @UiThread
  public MeetDetailActivity_ViewBinding(MeetDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetDetailActivity_ViewBinding(final MeetDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing or the view is not
    // the given class. The quoted text only names the field in that error message.
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'tagLayout'", RecyclerView.class);
    target.storeRv = Utils.findRequiredViewAsType(source, R.id.storeRv, "field 'storeRv'", RecyclerView.class);
    // Clickable views are fetched untyped first so the same instance can be both cast into the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.delivery, "field 'delivery' and method 'onClick'");
    target.delivery = Utils.castView(view, R.id.delivery, "field 'delivery'", LinearLayout.class);
    deliveryView = view;
    // ButterKnife's debouncing listener drops a further click that arrives before its re-enable,
    // posted to the main thread, has run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick, so the activity must branch on v.getId() to
        // tell delivery, shareImage, phone and share apart.
        target.onClick(v);
      }
    });
    target.signUpMeet = Utils.findRequiredViewAsType(source, R.id.signUpMeet, "field 'signUpMeet'", TextView.class);
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.companyLogo, "field 'companyLogo'", HasRoundImageView.class);
    target.addressTag = Utils.findRequiredViewAsType(source, R.id.addressTag, "field 'addressTag'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", RelativeLayout.class);
    target.firendboardok = Utils.findRequiredViewAsType(source, R.id.firendboardok, "field 'firendboardok'", TextView.class);
    target.memo = Utils.findRequiredViewAsType(source, R.id.memo, "field 'memo'", TextView.class);
    target.signUpMeetImage = Utils.findRequiredViewAsType(source, R.id.signUpMeetImage, "field 'signUpMeetImage'", ImageView.class);
    target.firendboardok2 = Utils.findRequiredViewAsType(source, R.id.firendboardok2, "field 'firendboardok2'", TextView.class);
    target.verticalBanner = Utils.findRequiredViewAsType(source, R.id.verticalBanner, "field 'verticalBanner'", VerticalBannerView.class);
    target.workName = Utils.findRequiredViewAsType(source, R.id.workName, "field 'workName'", TextView.class);
    target.salaryType = Utils.findRequiredViewAsType(source, R.id.salaryType, "field 'salaryType'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.comSize = Utils.findRequiredViewAsType(source, R.id.comSize, "field 'comSize'", TextView.class);
    target.faceTime = Utils.findRequiredViewAsType(source, R.id.faceTime, "field 'faceTime'", TextView.class);
    target.faceAddr = Utils.findRequiredViewAsType(source, R.id.faceAddr, "field 'faceAddr'", TextView.class);
    target.storeCount = Utils.findRequiredViewAsType(source, R.id.storeCount, "field 'storeCount'", TextView.class);
    target.salaryDetail = Utils.findRequiredViewAsType(source, R.id.salaryDetail, "field 'salaryDetail'", TextView.class);
    target.jobDetail = Utils.findRequiredViewAsType(source, R.id.jobDetail, "field 'jobDetail'", TextView.class);
    target.qita = Utils.findRequiredViewAsType(source, R.id.qita, "field 'qita'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareImage, "field 'shareImage' and method 'onClick'");
    target.shareImage = Utils.castView(view, R.id.shareImage, "field 'shareImage'", ImageView.class);
    shareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", LinearLayout.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", RelativeLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Lookups run in order, so if an earlier one throws, later fields such as this one stay unset
    // while the listeners already attached remain in place.
    target.shangjin = Utils.findRequiredViewAsType(source, R.id.shangjin, "field 'shangjin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetDetailActivity target = this.target;
    // A second unbind fails fast rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call hits the check above even if this
    // call fails partway.
    this.target = null;

    // Nulling every field the constructor set drops the activity's references to the view
    // hierarchy.
    target.tagLayout = null;
    target.storeRv = null;
    target.delivery = null;
    target.signUpMeet = null;
    target.companyLogo = null;
    target.addressTag = null;
    target.mContentLayout = null;
    target.firendboardok = null;
    target.memo = null;
    target.signUpMeetImage = null;
    target.firendboardok2 = null;
    target.verticalBanner = null;
    target.workName = null;
    target.salaryType = null;
    target.companyName = null;
    target.comSize = null;
    target.faceTime = null;
    target.faceAddr = null;
    target.storeCount = null;
    target.salaryDetail = null;
    target.jobDetail = null;
    target.qita = null;
    target.shareImage = null;
    target.phone = null;
    target.share = null;
    target.shangjin = null;

    // These saved copies are used because target.delivery and the other click fields are already
    // null at this point.
    deliveryView.setOnClickListener(null);
    deliveryView = null;
    shareImageView.setOnClickListener(null);
    shareImageView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
