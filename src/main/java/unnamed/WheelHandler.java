/*
 * Runs WheelView actions on the handler's thread according to message code: MSG_INVALIDATE
 * redraws, MSG_SMOOTH_SCROLL starts a fling-style smooth scroll, and MSG_ITEM_SELECTED reports the
 * current selection. Any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelHandler extends Handler {
  private final WheelView wheelView;

  public static final int MSG_INVALIDATE = 1000;
  public static final int MSG_SMOOTH_SCROLL = 2000;
  public static final int MSG_ITEM_SELECTED = 3000;

  public WheelHandler(WheelView wheelView) {
    // The no-argument Handler constructor binds to the Looper of the creating thread, so the
    // messages run on that thread.
    super();
    this.wheelView = wheelView;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
      case MSG_INVALIDATE:
        wheelView.invalidate();
        break;
      case MSG_SMOOTH_SCROLL:
        wheelView.smoothScroll(WheelView.ACTION.FLING);
        break;
      case MSG_ITEM_SELECTED:
        wheelView.onItemSelected();
        break;
    }
  }
}
