package in.mc.recruit.service;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;

/**
 * Job service that starts PlayerMusicService when it is not found among running processes.
 * onStartCommand schedules this same class as a periodic job.
 */
@RequiresApi(api = 21)
public class JobSchedulerService extends JobService {
    private static final int JOB_ID = 1;
    private JobScheduler mJobScheduler;

    /**
     * Returns true if any running app process has exactly this process name. Every process name
     * seen is also printed to stdout.
     */
    public boolean isProcessRunning(String processName) {
        boolean isExit = false;
        for (ActivityManager.RunningAppProcessInfo processInfo : ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses()) {
            System.out.println(processInfo.processName);
            if (processInfo.processName.equals(processName)) {
                isExit = true;
            }
        }
        return isExit;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("JobHandlerService ", " onStartCommand");
        if (Build.VERSION.SDK_INT >= 21) {
            this.mJobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
            // The job id is fixed, so a later start replaces the earlier job instead of adding one.
            JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, new ComponentName(getPackageName(), JobSchedulerService.class.getName()));
            // 120000 ms is two minutes. Newer platform levels raise periodic jobs to a larger
            // minimum interval.
            builder.setPeriodic(120000L);
            builder.setRequiresCharging(true);
            // The job is eligible only while the device is charging and idle at the same time.
            builder.setRequiresDeviceIdle(true);
            builder.setPersisted(true);
            // schedule() returns RESULT_SUCCESS (1) or RESULT_FAILURE (0), so a value of zero or
            // below means failure.
            if (this.mJobScheduler.schedule(builder.build()) <= 0) {
                Log.e("JobHandlerService", "工作失败");
            } else {
                Log.e("JobHandlerService", "工作成功");
            }
        }
        // 1 is START_STICKY.
        return 1;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.e("JobHandlerService", "  服务启动");
        if (!isProcessRunning("in.mc.recruit.service.PlayerMusicService")) {
            startService(new Intent(getApplicationContext(), PlayerMusicService.class));
        }
        // Returning false means no work continues after this returns, so jobFinished is never
        // needed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.e("JobHandlerService", "  服务启动");
        if (!isProcessRunning("in.mc.recruit.service.PlayerMusicService")) {
            startService(new Intent(getApplicationContext(), PlayerMusicService.class));
        }
        // Returning false asks the scheduler not to retry this interrupted run.
        return false;
    }
}
