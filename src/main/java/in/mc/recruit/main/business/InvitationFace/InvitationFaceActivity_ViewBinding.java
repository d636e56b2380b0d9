/*
 * Connects InvitationFaceActivity's fields to the views of its current layout, and sends clicks on
 * six of those views to the activity's single onClick(View) handler. The constructor looks up each
 * view by resource id, casts it to the field's type and stores it on the activity. It also keeps
 * its own reference to every clickable view so that unbind can later detach the listeners. unbind
 * reverses the binding by nulling every activity field and every kept view, and it may run only
 * once per binding. Every lookup is required, so a layout missing any of these ids fails while
 * binding.
 */
package in.mc.recruit.main.business.InvitationFace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class InvitationFaceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private InvitationFaceActivity target;

  /**
   * Clickable views are held apart from the activity's fields so that unbind can still clear their
   * listeners after it has nulled the activity's copies.
   */
  private View choicePostView;
  private View choiceFaceTimeView;
  private View contactLayoutView;
  private View mobileLayoutView;
  private View sendFaceView;
  private View tagEditView;

  @UiThread
  public InvitationFaceActivity_ViewBinding(InvitationFaceActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationFaceActivity_ViewBinding(final InvitationFaceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is absent or the view is not a TextView.
    target.post = Utils.findRequiredViewAsType(source, R.id.post, "field 'post'", TextView.class);
    // For clickable views the lookup and the cast are split. The untyped view is kept for unbind,
    // and the typed cast goes to the activity field.
    view = Utils.findRequiredView(source, R.id.choicePost, "field 'choicePost' and method 'onClick'");
    target.choicePost = Utils.castView(view, R.id.choicePost, "field 'choicePost'", RelativeLayout.class);
    choicePostView = view;
    // DebouncingOnClickListener drops a click that arrives before handling of the previous click
    // has been re-enabled on the main thread, so a double tap reaches onClick once. All six
    // listeners forward to the same method, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choiceFaceTime, "field 'choiceFaceTime' and method 'onClick'");
    target.choiceFaceTime = Utils.castView(view, R.id.choiceFaceTime, "field 'choiceFaceTime'", RelativeLayout.class);
    choiceFaceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.faceTime = Utils.findRequiredViewAsType(source, R.id.faceTime, "field 'faceTime'", TextView.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
    // addressStr is bound as an EditText while the other text fields are TextViews. Changing its
    // type in the layout would make this lookup throw.
    target.addressStr = Utils.findRequiredViewAsType(source, R.id.addressStr, "field 'addressStr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.contactLayout, "field 'contactLayout' and method 'onClick'");
    target.contactLayout = Utils.castView(view, R.id.contactLayout, "field 'contactLayout'", RelativeLayout.class);
    contactLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobileLayout, "field 'mobileLayout' and method 'onClick'");
    target.mobileLayout = Utils.castView(view, R.id.mobileLayout, "field 'mobileLayout'", RelativeLayout.class);
    mobileLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendFace, "field 'sendFace' and method 'onClick'");
    target.sendFace = Utils.castView(view, R.id.sendFace, "field 'sendFace'", Button.class);
    sendFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tagEdit, "field 'tagEdit' and method 'onClick'");
    target.tagEdit = Utils.castView(view, R.id.tagEdit, "field 'tagEdit'", ImageView.class);
    tagEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing this.target first means a repeated call hits the null check
    // and throws instead of touching stale views.
    InvitationFaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.post = null;
    target.choicePost = null;
    target.choiceFaceTime = null;
    target.faceTime = null;
    target.contactName = null;
    target.mobile = null;
    target.infoLayout = null;
    target.addressStr = null;
    target.contactLayout = null;
    target.mobileLayout = null;
    target.sendFace = null;
    target.tagEdit = null;

    // Listeners are removed through the kept views rather than the activity fields, which were
    // already nulled above.
    choicePostView.setOnClickListener(null);
    choicePostView = null;
    choiceFaceTimeView.setOnClickListener(null);
    choiceFaceTimeView = null;
    contactLayoutView.setOnClickListener(null);
    contactLayoutView = null;
    mobileLayoutView.setOnClickListener(null);
    mobileLayoutView = null;
    sendFaceView.setOnClickListener(null);
    sendFaceView = null;
    tagEditView.setOnClickListener(null);
    tagEditView = null;
  }
}
