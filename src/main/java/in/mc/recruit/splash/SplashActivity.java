/*
 * Shows the splash screen, prepares the local area and function database, and then picks the next
 * screen from the stored first-run flag, the saved token and the fetched user profile. initView
 * attaches the presenters, registers for EventBus, sets the logo and calls checkLaunchState.
 * checkLaunchState opens or copies the database, which asks cityPresenter to sync the function and
 * area tables, and either posts a routing message or asks funsPresenter for user info. The
 * onUserInfoLoaded or onUserInfoFailed callback then posts a routing message. SplashHandler turns
 * that message into an Activity launch and finishes this screen, and onDestroy clears any pending
 * message.
 */
package in.mc.recruit.splash;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;
import in.mc.recruit.main.business.renzheng.ComanyAuthenActivity;
import in.mc.recruit.main.business.renzheng.CompanyAuthenActivity;
import in.mc.recruit.sign.UserDidModel;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppCache;
import unnamed.AppTracker;
import unnamed.ActivityNavigator;
import unnamed.AreaFunctionDbHelper;
import unnamed.AuthContract;
import unnamed.AuthPresenter;
import unnamed.CityContract;
import unnamed.CityPresenter;
import unnamed.DbHelperProvider;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.FunsPresenter;
import unnamed.StatusBarUtils;
import unnamed.NoticePresenter;
import unnamed.PrefsUtil;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import unnamed.UpdateContract;
import unnamed.UserInfoContract2;
import unnamed.UserManager;

/**
 * 功    能:闪屏界面
 */
public class SplashActivity extends BaseActivity implements UpdateContract.UpdateView, UserInfoContract2.FunsView,
        CityContract.SyncView, AuthContract.UserInfoView {

    /**
     * Minimum time the splash stays visible: the full delay on the first-run and no-token paths,
     * and the budget that getRemainingSplashDelay subtracts elapsed time from.
     */
    public static final long SPLASH_DELAY_MS = 2000L;

    /**
     * Message codes read by SplashHandler.handleMessage, where each one names the screen to open;
     * the number matters only as a switch key.
     */
    public static final int MSG_ROUTE_DEFAULT = 0;
    public static final int MSG_ROUTE_HOME = 1;
    public static final int MSG_ROUTE_MAIN = 2;
    public static final int MSG_ROUTE_FIRST_RUN = 5;
    public static final int MSG_ROUTE_PERFECT_INFO = 4;
    public static final int MSG_ROUTE_INVITE = 6;
    public static final int MSG_ROUTE_CUSTOMER_REGISTER = 7;
    public static final int MSG_ROUTE_PERFECT_USER = 8;
    public static final int MSG_ROUTE_COMPANY_AUTH_PENDING = 9;
    public static final int MSG_ROUTE_COMPANY_AUTH = 10;

    private NoticePresenter configPresenter;
    private UserInfoContract2.UserPresenter funsPresenter;
    private CityContract.Presenter cityPresenter;//城市资源
    private AuthContract.Presenter userDidPresenter;

    /**
     * Created at field initialisation, so it exists before checkLaunchState posts any delayed
     * message.
     */
    private SplashHandler splashHandler = new SplashHandler(this);
    private String appId;
    private String token;
    /**
     * Set to 1 on the business branch or 2 on the customer branch, just before MSG_ROUTE_INVITE is
     * posted; the handler passes it on to the invite-code screen.
     */
    private int routeType;
    private int routeSubType;
    /**
     * Only the token path sets this, right before the user-info request, so the remaining delay
     * counts the network wait.
     */
    private long startTime;
    private long currentTime;
    /**
     * Assigned in initDatabase before the sync requests start; onFunctionsLoaded and
     * onCitiesLoaded write into it.
     */
    private SQLiteDatabase database;
    public AreaFunctionDbHelper databaseHelper;

    @BindView(R.id.bg)
    public RelativeLayout bg;
    @BindView(R.id.logo)
    public ImageView logo;

    /**
     * Runs on the thread whose Looper was current at construction, and turns each delayed routing
     * message into exactly one screen launch followed by finish().
     */
    public class SplashHandler extends Handler {
        private WeakReference<Context> contextRef;

        public SplashHandler(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The activity is read through a weak reference, so the handler itself keeps no strong
            // reference to the Context.
            SplashActivity activity = (SplashActivity) contextRef.get();
            switch (msg.what) {
                case MSG_ROUTE_DEFAULT:
                    ActivityNavigator.openSignIn(activity);
                    activity.finish();
                    break;
                case MSG_ROUTE_INVITE:
                    // Passes 1 or 2, whichever branch of onUserInfoLoaded posted this message.
                    ActivityNavigator.openInviteCode(activity, getRouteType(SplashActivity.this));
                    activity.finish();
                    break;
                case MSG_ROUTE_FIRST_RUN:
                    ActivityNavigator.openGuide(activity);
                    activity.finish();
                    break;
                case MSG_ROUTE_HOME:
                    ActivityNavigator.openCustomerMain(activity);
                    activity.finish();
                    break;
                case MSG_ROUTE_MAIN:
                    ActivityNavigator.openBusinessMain(activity);
                    activity.finish();
                    break;
                case MSG_ROUTE_PERFECT_INFO:
                    ActivityNavigator.openSignChoiceType(activity);
                    activity.finish();
                    break;
                case MSG_ROUTE_PERFECT_USER:
                    ActivityNavigator.openPersonInfo(activity);
                    activity.finish();
                    break;
                case MSG_ROUTE_CUSTOMER_REGISTER:
                    ActivityNavigator.openCustomerRegisterInfo(activity);
                    activity.finish();
                    break;
                case MSG_ROUTE_COMPANY_AUTH_PENDING:
                    Intent it0 = new Intent(activity, ComanyAuthenActivity.class);
                    activity.startActivity(it0);
                    activity.finish();
                    break;
                case MSG_ROUTE_COMPANY_AUTH:
                    Intent it1 = new Intent(activity, CompanyAuthenActivity.class);
                    activity.startActivity(it1);
                    activity.finish();
                    break;

            }
        }
    }

    public static int getRouteType(SplashActivity activity) {
        return activity.routeType;
    }

    /**
     * Returns how much of the splash delay is left. For example, if the request started at 1000 ms
     * and the callback runs at 1500 ms, 500 ms have passed and 1500 ms are returned; once 2000 ms
     * or more have passed, it returns 0 and the route is posted at once.
     */
    private long getRemainingSplashDelay() {
        currentTime = System.currentTimeMillis();
        if (currentTime - startTime < SPLASH_DELAY_MS) {
            return (SPLASH_DELAY_MS - (currentTime - startTime));
        }
        return 0;
    }

    /**
     * Reads the first-run flag (true when unset) and the saved token, then picks one of three
     * paths: guide, sign-in, or a user-info fetch whose callback decides the route.
     */
    private void checkLaunchState() {
        boolean isfirstin = PrefsUtil.getBoolean(getApplication(), "isfirstin", true);
        token = PrefsUtil.getString(this, "token");
        // Runs on every path, including first run, so the table sync is requested whichever screen
        // comes next.
        initDatabase(this, "sql_data.db");
        //第一次进入 进入导航页
        if (isfirstin) {
            splashHandler.sendEmptyMessageDelayed(MSG_ROUTE_FIRST_RUN, SPLASH_DELAY_MS);
        } else {
            if (TextUtils.isEmpty(token)) {
                splashHandler.sendEmptyMessageDelayed(MSG_ROUTE_DEFAULT, SPLASH_DELAY_MS);
            } else {
                startTime = System.currentTimeMillis();
                // The token is handed to UserManager before the request, so the presenter can use
                // it.
                UserManager.getInstance().setToken(token);
                funsPresenter.getUserInfo(token);
            }
        }
    }

    /**
     * Creates each presenter only once and attaches this view to it; this must run before
     * checkLaunchState, which calls funsPresenter and cityPresenter.
     */
    public void initPresenters() {
        if (configPresenter == null) {
            configPresenter = new NoticePresenter();
        }
        configPresenter.attachView(this);
        if (funsPresenter == null) {
            funsPresenter = new FunsPresenter();
        }
        funsPresenter.attachView(this);
        if (cityPresenter == null) {
            cityPresenter = new CityPresenter();
        }
        cityPresenter.attachView(this);
        if (userDidPresenter == null) {
            userDidPresenter = new AuthPresenter();
        }
        userDidPresenter.attachView(this);
    }

    /**
     * Detaches all four presenters; onDestroy calls both this and unsubscribePresenters.
     */
    public void detachPresenters() {
        cityPresenter.detachView();
        configPresenter.detachView();
        funsPresenter.detachView();
        userDidPresenter.detachView();
    }

    public void unsubscribePresenters() {
        cityPresenter.detachView();
        configPresenter.detachView();
        funsPresenter.detachView();
        userDidPresenter.detachView();
    }

    @Override
    public void onUserInfoFailed(String data) {
        ToastUtils.getInstance().show(data);
        PrefsUtil.putString(this, "token", null);
        splashHandler.sendEmptyMessageDelayed(MSG_ROUTE_DEFAULT, getRemainingSplashDelay());
    }

    public void showLoading() {
    }

    @Override
    public void onUserInfoLoaded(UserInfoModel model) {
        AppCache.userInfo = model;
        // Requested alongside routing; its callback onUserDidLoaded does nothing in this class.
        userDidPresenter.loadUserDid();
        if (model.getCurrentstatus() == 0) {
            splashHandler.sendEmptyMessageDelayed(MSG_ROUTE_PERFECT_INFO, getRemainingSplashDelay());
        } else if (model.getCurrentstatus() == 1) {
            if (model.getIsperfectbuser() == 0) {
                splashHandler.sendEmptyMessageDelayed(MSG_ROUTE_PERFECT_USER, getRemainingSplashDelay());
            } else {
                if (model.isPaidedition()) {
                    //判断是单页面还企业认证界面
                    if (AppCache.userInfo.getVerifystatus() == 1) {
                        splashHandler.sendEmptyMessageDelayed(MSG_ROUTE_MAIN, getRemainingSplashDelay());
                    } else if (AppCache.userInfo.getVerifystatus() == 0) {
                        splashHandler.sendEmptyMessageDelayed(MSG_ROUTE_COMPANY_AUTH_PENDING, getRemainingSplashDelay());
                    } else {
                        splashHandler.sendEmptyMessageDelayed(MSG_ROUTE_COMPANY_AUTH, getRemainingSplashDelay());
                    }
                } else {
                    if (model.getIsinvitation() == 0) {
                        routeType = 1;
                        splashHandler.sendEmptyMessageDelayed(MSG_ROUTE_INVITE, getRemainingSplashDelay());
                    } else {
                        splashHandler.sendEmptyMessageDelayed(MSG_ROUTE_MAIN, getRemainingSplashDelay());
                    }
                }
            }
        } else if (model.getCurrentstatus() == 2) {
            if (model.getIsperfectcuser() == 0) {
                splashHandler.sendEmptyMessageDelayed(MSG_ROUTE_CUSTOMER_REGISTER, getRemainingSplashDelay());
            } else {
                if (model.getIsinvitation() == 0) {
                    routeType = 2;
                    splashHandler.sendEmptyMessageDelayed(MSG_ROUTE_INVITE, getRemainingSplashDelay());
                } else {
                    splashHandler.sendEmptyMessageDelayed(MSG_ROUTE_HOME, getRemainingSplashDelay());
                }
            }
        }
    }

    public void hideLoading() {
    }

    @Override
    public void initData(Context context) {
        configPresenter.checkUpdate();
    }

    @Override
    public void onFunctionsLoaded(ApiResult<FunsData> data) {
        String funNum = UserManager.getInstance().getFunsVersion();
        if (data != null && data.getData() != null && data.getData().size() > 0 && !StringUtils.isEmpty(data.getExtra())) {
            try {
                if (!data.getExtra().equals(funNum)) {
                    database.beginTransaction();
                    SQLiteStatement insert =
                            database.compileStatement("INSERT INTO sys_function " +
                                    "(id, code, level, parent, name, weight, isleaf, iconurl, version) VALUES " +
                                    "(?, ?, ?, ?, ?, ?, ?, ?, ?)");
                    for (int i = 0; i < data.getData().size(); i++) {
                        insert.bindLong(1, data.getData().get(i).getId());
                        insert.bindString(2, data.getData().get(i).getCode());
                        insert.bindLong(3, data.getData().get(i).getLevel());
                        insert.bindLong(4, data.getData().get(i).getParent());
                        insert.bindString(5, data.getData().get(i).getName());
                        insert.bindLong(6, data.getData().get(i).getWeight());
                        insert.bindLong(7, data.getData().get(i).getIsleaf());
                        // iconurl is always written as an empty string, and every row gets the
                        // payload version.
                        insert.bindString(8, "");
                        insert.bindString(9, data.getExtra());
                        insert.execute();
                        insert.clearBindings();
                    }
                    insert.close();
                    // Marking success before endTransaction commits the batch; the version is
                    // saved only after that commit.
                    database.setTransactionSuccessful();
                    database.endTransaction();
                    UserManager.getInstance().setFunsVersion(data.getExtra());
                }
            } catch (Exception e) {
                // a failed insert must not leave the transaction open
                if (database.inTransaction()) {
                    database.endTransaction();
                }
                // endTransaction without setTransactionSuccessful rolls back the inserts, and the
                // stored version is put back so the sync is tried again next time.
                UserManager.getInstance().setFunsVersion(funNum);
            }
        }
    }

    @Override
    public void onCitiesLoaded(ApiResult<CityData> data) {
        String cityNum = UserManager.getInstance().getCityVersion();
        if (data != null && data.getData() != null && data.getData().size() > 0 && !StringUtils.isEmpty(data.getExtra())) {
            try {
                if (!data.getExtra().equals(cityNum)) {
                    database.beginTransaction();
                    SQLiteStatement insert =
                            database.compileStatement("INSERT INTO sys_area " +
                                    "(id, code, level, parent, name, weight, iscity, isleaf, initials, pinyin,version) " +
                                    "VALUES " +
                                    "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
                    for (int i = 0; i < data.getData().size(); i++) {
                        insert.bindLong(1, data.getData().get(i).getId());
                        insert.bindString(2, data.getData().get(i).getCode());
                        insert.bindLong(3, data.getData().get(i).getLevel());
                        insert.bindLong(4, data.getData().get(i).getParent());
                        insert.bindString(5, data.getData().get(i).getName());
                        insert.bindLong(6, data.getData().get(i).getWeight());
                        insert.bindLong(7, data.getData().get(i).getIscity());
                        insert.bindLong(8, data.getData().get(i).getIsleaf());
                        insert.bindString(9, data.getData().get(i).getInitials());
                        insert.bindString(10, data.getData().get(i).getPinyin());
                        insert.bindString(11, data.getExtra());
                        insert.execute();
                        insert.clearBindings();
                    }
                    database.setTransactionSuccessful();
                    database.endTransaction();
                    UserManager.getInstance().setCityVersion(data.getExtra());
                }
            } catch (Exception e) {
                // a failed insert must not leave the transaction open
                if (database.inTransaction()) {
                    database.endTransaction();
                }
                UserManager.getInstance().setCityVersion(cityNum);
            }
        }
    }

    /**
     * On first use, copies the bundled asset of the same name into the app's database path. It
     * then opens the helper and requests both syncs, sending the stored versions so the presenter
     * can compare them.
     */
    public void initDatabase(Context context, String databaseName) {

        File file = context.getDatabasePath(databaseName);
        if (!file.exists()) {
            // The databases directory may not exist yet on a fresh install, and FileOutputStream
            // needs its parent directory to be present.
            file.getParentFile().mkdirs();
            AssetManager am = getAssets();
            InputStream inStream = null;
            FileOutputStream outStream = null;
            try {
                inStream = am.open(databaseName);
                outStream = new FileOutputStream(file);
                // Copies in 1024-byte chunks until read returns -1, writing only the bytesRead
                // bytes each time.
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = inStream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, bytesRead);
                }
                inStream.close();
                outStream.close();

                databaseHelper = DbHelperProvider.getHelper(this);
                database = databaseHelper.getWritableDatabase();
                cityPresenter.loadFunctions(UserManager.getInstance().getFunsVersion());
                cityPresenter.loadCities(UserManager.getInstance().getCityVersion());
            } catch (Exception e) {
                // If the copy fails, the helper is still opened and both syncs are requested with
                // version "0" instead of the stored versions.
                databaseHelper = DbHelperProvider.getHelper(this);
                database = databaseHelper.getWritableDatabase();
                cityPresenter.loadFunctions("0");
                cityPresenter.loadCities("0");
                e.printStackTrace();
            } finally {
                closeQuietly(inStream);
                closeQuietly(outStream);
            }
        } else {
            databaseHelper = DbHelperProvider.getHelper(this);
            database = databaseHelper.getWritableDatabase();
            cityPresenter.loadFunctions(UserManager.getInstance().getFunsVersion());
            cityPresenter.loadCities(UserManager.getInstance().getCityVersion());
        }
    }

    /**
     * Closes the stream if it is non-null and ignores any IOException, so the finally block cannot
     * throw.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void showMessage(String data) {
        ToastUtils.getInstance().show(data);
    }

    @Override
    public void showError(String data) {
        ToastUtils.getInstance().show(data);
    }

    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        hideActionBar();
        // Status bar styling comes before setContentView, and ButterKnife.bind must follow
        // setContentView so that bg and logo can be found.
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.luffy_white), 0.0F);
        StatusBarUtils.setLightMode(this, true);//设置为亮色模式
        setContentView(R.layout.ac_splash_layout);
        ButterKnife.bind(this);

        initPresenters();

        EventBus.getDefault().register(this);

        appId = getResources().getString(R.string.APPID);
        // Writes the current stored versions back through UserManager's setters.
        UserManager.getInstance().setCityVersion(UserManager.getInstance().getCityVersion());
        UserManager.getInstance().setFunsVersion(UserManager.getInstance().getFunsVersion());

        // Picks the logo drawable from the APPID string resource; any other value keeps the
        // layout's default. Only the "3001" case sets the image source, the others set the
        // background.
        if (appId.equals("3001")) {
            logo.setImageResource(R.drawable.icon_splash_logo2);
        } else if (appId.equals("100001")) {
            logo.setBackgroundResource(R.drawable.icon_splash_logo1);
        } else if (appId.equals("10001")) {
            logo.setBackgroundResource(R.drawable.icon_splash_logo6);
        } else if (appId.equals("5001")) {
            logo.setBackgroundResource(R.drawable.icon_splash_logo3);
        } else if (appId.equals("4001")) {
            logo.setBackgroundResource(R.drawable.icon_splash_logo4);
        } else if (appId.equals("3003")) {
            logo.setBackgroundResource(R.drawable.icon_splash_logo5);
        }

        // Called last, because it needs the presenters attached and the views bound.
        checkLaunchState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending messages keeps a delayed route from starting another screen after this
        // one is destroyed.
        splashHandler.removeCallbacksAndMessages(null);
        detachPresenters();
        unsubscribePresenters();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppTracker.getInstance().onAppResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        String code = message.getMessage();
        if ("loginSuccess".equals(code)) {
            finish();
        } else if ("finish_activity".equals(code)) {
            finish();
        }
    }

    @Override
    public void onUserDidLoaded(UserDidModel model) {

    }

    public void onComplete() {


    }
}
