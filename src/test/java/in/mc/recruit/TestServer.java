package in.mc.recruit;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dj.basemodule.app.ConfigType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import in.mc.recruit.base.McApplication;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import recruitserver.AppServer;
import unnamed.AppContext;

/**
 * The server replacement for the tests and the start: one per JVM (per Robolectric sandbox),
 * and waits that idle the main looper, where the app's request results arrive.
 * Call start() in a @BeforeClass (then McApplication reads the host when it is created) or in a
 * @Before (it also puts the host into AppContext).
 */
public final class TestServer {
    /** Requests running on the io scheduler (ApiManager subscribes each request there). */
    private static final AtomicInteger running = new AtomicInteger();
    private static boolean counting;

    private TestServer() {
    }

    public static synchronized AppServer start() throws IOException {
        AppServer server = AppServer.shared();
        System.setProperty(McApplication.API_HOST_PROPERTY, server.url());
        AppContext.setConfiguration(ConfigType.API_HOSTS, server.url());
        if (!counting) {
            RxJavaPlugins.setIoSchedulerHandler(io -> new CountingScheduler(io));
            counting = true;
        }
        return server;
    }

    /** Requests sent and not yet answered. */
    public static int pendingRequests() {
        return running.get();
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
        }
    }

    /** Idles the main looper until every request is answered and its result handled. */
    public static void waitForRequests() throws InterruptedException {
        waitFor(() -> running.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The io scheduler, counting the tasks that run at once (not the delayed ones). */
    private static final class CountingScheduler extends Scheduler {
        private final Scheduler io;

        CountingScheduler(Scheduler io) {
            this.io = io;
        }

        @Override
        public Worker createWorker() {
            final Worker worker = io.createWorker();
            final List<Counted> tasks = new ArrayList<>();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    if (delay > 0) {
                        return worker.schedule(run, delay, unit);
                    }
                    Counted task = new Counted(run);
                    synchronized (tasks) {
                        tasks.add(task);
                    }
                    return worker.schedule(task, 0, unit);
                }

                @Override
                public void dispose() {
                    worker.dispose();
                    // a task disposed before it ran is no longer pending
                    synchronized (tasks) {
                        for (Counted task : tasks) {
                            task.done();
                        }
                    }
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }
    }

    private static final class Counted implements Runnable {
        private final Runnable run;
        private final AtomicBoolean done = new AtomicBoolean();

        Counted(Runnable run) {
            this.run = run;
            running.incrementAndGet();
        }

        void done() {
            if (done.compareAndSet(false, true)) {
                running.decrementAndGet();
            }
        }

        @Override
        public void run() {
            try {
                run.run();
            } finally {
                done();
            }
        }
    }
}
