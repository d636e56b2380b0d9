/*
 * Binds PersonalPhotoActivity's layout views into the activity's fields and sends clicks on
 * ivBack, chageState and delete to the single target.onClick(View), which must tell them apart by
 * the view it is given. The constructor finds each id under one source view, and the first id that
 * is missing or of the wrong type throws. unbind() undoes this once: it clears the target's
 * fields, then detaches the three listeners.
 */
package in.mc.recruit.main.customer.personalphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class PersonalPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so a null value marks an already-unbound instance.
   */
  private PersonalPhotoActivity target;

  /**
   * Each clickable view is kept here, apart from the target's field, so unbind can still reach it
   * to remove its listener.
   */
  private View viewIvBack;

  private View viewChageState;

  private View viewDelete;

  @UiThread
  public PersonalPhotoActivity_ViewBinding(PersonalPhotoActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalPhotoActivity_ViewBinding(final PersonalPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.companyImageRv = Utils.findRequiredViewAsType(source, R.id.companyImageRv, "field 'companyImageRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing base is shared by all its click listeners: after one fires, further
    // clicks are ignored until the main thread has moved on, so a quick double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chageState, "field 'chageState' and method 'onClick'");
    target.chageState = Utils.castView(view, R.id.chageState, "field 'chageState'", TextView.class);
    viewChageState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    viewDelete = view;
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
    PersonalPhotoActivity target = this.target;
    // A second unbind fails fast here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object is still
    // referenced.
    target.companyImageRv = null;
    target.ivBack = null;
    target.chageState = null;
    target.delete = null;

    // Each anonymous listener captures target, so the listeners are removed to stop the views from
    // keeping the activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewChageState.setOnClickListener(null);
    viewChageState = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
