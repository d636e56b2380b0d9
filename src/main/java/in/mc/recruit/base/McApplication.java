package in.mc.recruit.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dj.basemodule.app.ConfigType;

import in.mc.recruit.R;
import in.mc.recruit.service.JobSchedulerService;
import unnamed.AppContext;
import unnamed.AppTracker;
import unnamed.PrefsUtil;
import unnamed.SdkInitManager;
import unnamed.SdkInitializer;
import unnamed.ToastUtils;
import unnamed.UserManager;

/**
 * 应用入口：填写 AppContext 的配置，初始化全局工具
 */
public class McApplication extends Application {

    /**
     * 接口地址的系统属性名，不带结尾的 "/"
     */
    public static final String API_HOST_PROPERTY = "app.api.host";
    public static final String DEFAULT_API_HOST = "http://127.0.0.1:8088";

    private static McApplication instance;

    public static McApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // 配置要在任何界面之前就绪（DateUtils 的静态初始化也要用到 Context）
        AppContext.setConfiguration(ConfigType.APPLICATION_CONTEXT, this);
        AppContext.setConfiguration(ConfigType.API_HOSTS, System.getProperty(API_HOST_PROPERTY, DEFAULT_API_HOST));
        AppContext.setConfiguration(ConfigType.APPID, getString(R.string.APPID));

        ToastUtils.getInstance().init(this);
        UserManager.getInstance().init(this);

        // 统计 SDK 在用户同意隐私政策后才初始化：登录页同意时调用；以前已经同意过的，这里直接初始化
        SdkInitializer initializer = new SdkInitializer() {
            @Override
            public void init(Context context) {
                AppTracker.getInstance().init(context.getApplicationContext());
            }
        };
        SdkInitManager.getInstance().setInitializer(initializer);
        if (!PrefsUtil.getBoolean(this, "isfirstprivacy", true)) {
            initializer.init(this);
        }

        // 后台服务：JobSchedulerService 把自己排成周期任务（JobScheduler 从 API 21 起才有）
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                startService(new Intent(this, JobSchedulerService.class));
            } catch (IllegalStateException e) {
                // 进程在后台启动时（API 26 起）系统不允许启动服务，周期任务此前已排好
            }
        }
    }
}
