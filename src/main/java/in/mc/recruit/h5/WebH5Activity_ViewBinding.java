/*
 * Binds WebH5Activity's view fields and share-icon clicks to views found by id. The constructor
 * looks up each required view, casts it, stores it into the target's public fields, and gives the
 * three share icons debounced listeners that all call target.onClick. unbind clears the fields and
 * listeners; it works once, and a second call throws IllegalStateException.
 */
package in.mc.recruit.h5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;
import in.mc.recruit.weiget.MyWebView;

public class WebH5Activity_ViewBinding implements Unbinder {
  private WebH5Activity target;

  /**
   * The click views are kept here so unbind can still remove their listeners after the target's
   * fields are nulled.
   */
  private View iconShareWechatView;

  private View iconShareCircleView;

  private View iconShareQqView;

  @UiThread
  public WebH5Activity_ViewBinding(WebH5Activity target) {
    // Searches the window's decor view, so the activity's layout must already be set; initView
    // calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebH5Activity_ViewBinding(final WebH5Activity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_share_wechat, "field 'iconShareWechat' and method 'onClick'");
    target.iconShareWechat = Utils.castView(view, R.id.icon_share_wechat, "field 'iconShareWechat'", ImageView.class);
    iconShareWechatView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_share_circle, "field 'iconShareCircle' and method 'onClick'");
    target.iconShareCircle = Utils.castView(view, R.id.icon_share_circle, "field 'iconShareCircle'", ImageView.class);
    iconShareCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_share_qq, "field 'iconShareQq' and method 'onClick'");
    target.iconShareQq = Utils.castView(view, R.id.icon_share_qq, "field 'iconShareQq'", ImageView.class);
    iconShareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.shareLayout, "field 'shareLayout'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebH5Activity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.back = null;
    target.title = null;
    target.iconShareWechat = null;
    target.iconShareCircle = null;
    target.iconShareQq = null;
    target.shareLayout = null;
    target.progress = null;

    // Clearing the listeners drops their references to the activity.
    iconShareWechatView.setOnClickListener(null);
    iconShareWechatView = null;
    iconShareCircleView.setOnClickListener(null);
    iconShareCircleView = null;
    iconShareQqView.setOnClickListener(null);
    iconShareQqView = null;
  }
}
