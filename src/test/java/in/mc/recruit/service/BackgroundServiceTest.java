package in.mc.recruit.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The background services: started with the app, the periodic job, and what a run of the job starts. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theAppsStartSchedulesThePeriodicJob() {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(JobSchedulerService.class.getName(), started.getComponent().getClassName());

        Robolectric.buildService(JobSchedulerService.class, started).create().startCommand(0, 1).startCommand(0, 2);
        List<JobInfo> jobs = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(JobSchedulerService.class.getName(), jobs.get(0).getService().getClassName());
        assertTrue(jobs.get(0).isPeriodic());
        assertTrue(jobs.get(0).isPersisted());
    }

    @Test
    public void aRunOfTheJobStartsTheMusicServiceUnlessItsProcessRuns() throws Exception {
        JobSchedulerService service = Robolectric.buildService(JobSchedulerService.class).create().get();
        shadowOf(app).clearStartedServices();
        assertFalse(service.onStartJob(null));
        assertEquals(PlayerMusicService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // the process the manifest runs the music service in is the one the job looks for
        String process = app.getPackageManager().getServiceInfo(new ComponentName(app, PlayerMusicService.class), 0).processName;
        ActivityManager.RunningAppProcessInfo running = new ActivityManager.RunningAppProcessInfo(process, 2, null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(running));
        assertFalse(service.onStopJob(null));
        assertNull(shadowOf(app).getNextStartedService());
    }
}
