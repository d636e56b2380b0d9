/*
 * Binds the views of a meet detail fragment's layout into the fragment's fields and sends clicks
 * on delivery, shareImage, phone and share to the fragment's onClick. The single constructor takes
 * the root view to search, which the caller must supply, for example the view the fragment
 * inflated. Lookup, cast, field assignment and debounced listener setup happen in one pass in the
 * constructor. unbind, callable once, nulls the same fields and detaches the four listeners
 * through references the binding keeps itself. It lays out its views like the activity binding,
 * plus a non-clickable bottomLayout.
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

public class MeetDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private MeetDetailFragment target;

  /**
   * Saved so the listeners can still be removed after unbind has nulled the matching fields on the
   * fragment.
   */
  private View deliveryView;

  private View shareImageView;

  private View phoneView;

  private View shareView;

  /**
   * Unlike the activity bindings, there is no overload that finds a window, so source must already
   * contain every required id, or construction throws.
   */
  @UiThread
  public MeetDetailFragment_ViewBinding(final MeetDetailFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field if source lacks the id or the view is
    // not a RecyclerView.
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'tagLayout'", RecyclerView.class);
    target.storeRv = Utils.findRequiredViewAsType(source, R.id.storeRv, "field 'storeRv'", RecyclerView.class);
    // Fetched untyped first, because the same view needs both the cast into the field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.delivery, "field 'delivery' and method 'onClick'");
    target.delivery = Utils.castView(view, R.id.delivery, "field 'delivery'", LinearLayout.class);
    deliveryView = view;
    // The debouncing wrapper ignores a repeat click arriving before its re-enable, posted to the
    // main thread, runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click listener here funnels into this one onClick, which must distinguish the
        // source by its id.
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
    // This binding alone of the two meet detail layouts also requires bottomLayout; it is injected
    // only and gets no listener.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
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
    // A failed lookup before this line leaves earlier fields assigned and earlier listeners
    // attached, since nothing is rolled back.
    target.shangjin = Utils.findRequiredViewAsType(source, R.id.shangjin, "field 'shangjin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetDetailFragment target = this.target;
    // Calling unbind twice throws here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released first, so a later call sees null even if the cleanup below throws.
    this.target = null;

    // The fragment's view fields are nulled so it no longer points at views from a layout that is
    // being torn down.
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
    target.bottomLayout = null;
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

    // The listeners are detached through the binding's own copies because the fragment's fields
    // were nulled just above.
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
