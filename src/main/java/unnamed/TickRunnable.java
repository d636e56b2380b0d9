/*
 * Runs one step of a frame animation for its FrameAnimationDrawable. The decoder renders the next
 * frame into the shared buffer and returns the delay before the frame after it. This task then
 * reschedules itself on the drawable's executor for that delay, but only while the drawable is
 * visible, running and not paused. A negative delay stops the animation instead.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class TickRunnable extends DrawableTask {
    public TickRunnable(FrameAnimationDrawable frameDrawable) {
        super(frameDrawable);
    }

    @Override
    public void tick() {
        FrameAnimationDrawable target = drawable;
        long delay = target.frameDecoder.renderFrame(target.frameBuffer);
        if (delay >= 0) {
            drawable.nextFrameTime = SystemClock.uptimeMillis() + delay;
            if (drawable.isVisible() && drawable.running) {
                FrameAnimationDrawable target2 = drawable;
                if (!target2.schedulingPaused) {
                    // Removes any pending copy of this task first, so only one tick stays queued.
                    target2.executor.remove(this);
                    FrameAnimationDrawable target3 = drawable;
                    target3.scheduledTask = target3.executor.schedule(this, delay, TimeUnit.MILLISECONDS);
                }
            }
            // On the last frame, with listeners present, a loop message is posted for the time the
            // next frame is due.
            if (!drawable.listeners.isEmpty() && drawable.getCurrentFrameIndex() == drawable.frameDecoder.getFrameCount() - 1) {
                FrameAnimationDrawable target4 = drawable;
                target4.handler.sendEmptyMessageAtTime(target4.getLoopMessageId(), drawable.nextFrameTime);
            }
        } else {
            FrameAnimationDrawable target5 = drawable;
            // Long.MIN_VALUE marks that no next frame is scheduled.
            target5.nextFrameTime = Long.MIN_VALUE;
            target5.running = false;
        }
        if (drawable.isVisible()) {
            // Posts message -1 at uptime 0, which is already past, so the handler runs it as soon
            // as possible. The hasMessages check keeps at most one queued.
            if (!drawable.handler.hasMessages(-1)) {
                drawable.handler.sendEmptyMessageAtTime(-1, 0);
            }
        }
    }
}
