/*
 * A Glide LifecycleListener that also declares Callback2, which reports a changed-or-not flag.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

public interface ResultListener extends LifecycleListener {

  public interface Callback2 {
    void onChanged(boolean isChanged);
  }
}
