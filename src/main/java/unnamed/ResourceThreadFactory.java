/*
 * Creates the thread that runs each submitted task under a fixed name; ActiveResources' default
 * constructor uses it for its reference-queue loop, and ThreadRunnable only delegates.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

/**
 * 自定义资源释放线程
 */

public class ResourceThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(@NonNull Runnable r) {
        return new Thread(new ThreadRunnable(r), "glide-active-resources");
    }

    private static class ThreadRunnable implements Runnable {
        private Runnable runnable;

        ThreadRunnable(Runnable r) {
            runnable = r;
        }

        @Override
        public void run() {
            runnable.run();
        }
    }
}
