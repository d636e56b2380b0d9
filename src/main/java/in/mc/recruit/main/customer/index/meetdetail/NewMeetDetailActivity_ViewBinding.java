/*
 * Binds the views of a newer meet detail activity into its fields and routes clicks on seven views
 * to its onClick. These are delivery, inviteFriend, WeChat, WeChatCircle, shareImage, phone and
 * share. With the one-argument constructor the window's decor view is searched; with the
 * two-argument one the caller supplies the root. Each view is looked up, cast and stored, and each
 * clickable one also gets a debounced listener and a reference saved in the binding. unbind,
 * allowed once, nulls the injected fields and then detaches all seven listeners through those
 * saved references. Its layout adds a ViewPager, a VerticalBannerView named banner and reward and
 * friend-count text views.
 */
package in.mc.recruit.main.customer.index.meetdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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

public class NewMeetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind; that null is what makes a second call throw.
   */
  private NewMeetDetailActivity target;

  /**
   * This one is named after the view id, not the field: the view with id delivery is stored in
   * target.signUpMeet, and the target has no delivery field.
   */
  private View deliveryView;

  /**
   * Kept in the binding because unbind nulls target.inviteFriend before it removes the listener.
   */
  private View inviteFriendView;

  private View weChatView;

  private View weChatCircleView;

  private View shareImageView;

  private View phoneView;

  private View shareView;

  /**
   * Delegates with the decor view, so the activity's content must be in place before binding or
   * the required lookups throw.
   */
  @UiThread
  public NewMeetDetailActivity_ViewBinding(NewMeetDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMeetDetailActivity_ViewBinding(final NewMeetDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'tagLayout'", RecyclerView.class);
    target.storeRv = Utils.findRequiredViewAsType(source, R.id.storeRv, "field 'storeRv'", RecyclerView.class);
    // The delivery id is bound to the signUpMeet field, so the view with that id in this layout
    // must be a TextView, or the cast below throws.
    view = Utils.findRequiredView(source, R.id.delivery, "field 'signUpMeet' and method 'onClick'");
    target.signUpMeet = Utils.castView(view, R.id.delivery, "field 'signUpMeet'", TextView.class);
    deliveryView = view;
    // The debounced listener discards a second click that lands before its re-enable, posted to
    // the main thread, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same onClick, which must tell the seven sources apart by
        // v.getId().
        target.onClick(v);
      }
    });
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.companyLogo, "field 'companyLogo'", HasRoundImageView.class);
    target.addressTag = Utils.findRequiredViewAsType(source, R.id.addressTag, "field 'addressTag'", TextView.class);
    // inviteFriend, WeChat and WeChatCircle are bound like delivery: an untyped lookup, a cast
    // into the field and a listener, with the view also saved for unbind.
    view = Utils.findRequiredView(source, R.id.inviteFriend, "field 'inviteFriend' and method 'onClick'");
    target.inviteFriend = Utils.castView(view, R.id.inviteFriend, "field 'inviteFriend'", RelativeLayout.class);
    inviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.WeChat, "field 'WeChat' and method 'onClick'");
    target.WeChat = Utils.castView(view, R.id.WeChat, "field 'WeChat'", LinearLayout.class);
    weChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.WeChatCircle, "field 'WeChatCircle' and method 'onClick'");
    target.WeChatCircle = Utils.castView(view, R.id.WeChatCircle, "field 'WeChatCircle'", LinearLayout.class);
    weChatCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The VerticalBannerView here is stored in a field named banner, while the two meet detail
    // bindings use verticalBanner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", VerticalBannerView.class);
    target.totalreward = Utils.findRequiredViewAsType(source, R.id.totalreward, "field 'totalreward'", TextView.class);
    target.firendshowup = Utils.findRequiredViewAsType(source, R.id.firendshowup, "field 'firendshowup'", TextView.class);
    target.firendboardok = Utils.findRequiredViewAsType(source, R.id.firendboardok, "field 'firendboardok'", TextView.class);
    // A required lookup for the ViewPager; like the others, it throws IllegalStateException naming
    // the field if the id is absent or the type differs.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.memo = Utils.findRequiredViewAsType(source, R.id.memo, "field 'memo'", TextView.class);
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
    // If any lookup above throws, the fields and listeners already set stay in place, because
    // nothing is undone on failure.
    target.shangjin = Utils.findRequiredViewAsType(source, R.id.shangjin, "field 'shangjin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMeetDetailActivity target = this.target;
    // Fails fast on a second unbind instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the cleanup, so a repeated call is rejected even if this one stops partway.
    this.target = null;

    target.tagLayout = null;
    target.storeRv = null;
    // This nulls the view found under the delivery id; the listener on that same view is detached
    // below through deliveryView.
    target.signUpMeet = null;
    target.companyLogo = null;
    target.addressTag = null;
    target.inviteFriend = null;
    target.WeChat = null;
    target.WeChatCircle = null;
    target.banner = null;
    target.totalreward = null;
    target.firendshowup = null;
    target.firendboardok = null;
    target.viewPager = null;
    target.memo = null;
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

    // The saved copies are needed here because the target's click fields were all nulled above.
    // The delivery view was never stored under a delivery field at all.
    deliveryView.setOnClickListener(null);
    deliveryView = null;
    inviteFriendView.setOnClickListener(null);
    inviteFriendView = null;
    weChatView.setOnClickListener(null);
    weChatView = null;
    weChatCircleView.setOnClickListener(null);
    weChatCircleView = null;
    shareImageView.setOnClickListener(null);
    shareImageView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
