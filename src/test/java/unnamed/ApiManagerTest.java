package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dj.basemodule.app.ConfigType;
import com.dj.basemodule.base.ApiResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import in.mc.recruit.main.customer.wallet.GoldDetailModel;
import recruitserver.AppServer;
import recruitserver.User;

/**
 * ApiManager and ApiObserver against the server replacement on loopback, through a presenter
 * (GoldDetailPresenter) and a view that records what reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {
    private static int nextMobile = 1;

    private AppServer server;
    private User user;
    private String token;
    private final RecordingView view = new RecordingView();
    private final GoldDetailPresenter presenter = new GoldDetailPresenter();

    static class RecordingView implements GoldDetailContract.View {
        ApiResult<GoldDetailModel> loaded;
        String failed;

        @Override
        public void onGoldDetailLoaded(ApiResult<GoldDetailModel> body) {
            loaded = body;
        }

        @Override
        public void onGoldDetailFailed(String desString) {
            failed = desString;
        }

        @Override
        public void onRequestComplete() {
        }
    }

    @Before
    public void setUp() throws Exception {
        server = AppServer.shared();
        AppContext.setConfiguration(ConfigType.APPLICATION_CONTEXT, RuntimeEnvironment.getApplication());
        AppContext.setConfiguration(ConfigType.API_HOSTS, server.url());
        UserManager.getInstance().init(RuntimeEnvironment.getApplication());
        user = server.addUser(String.format("1370000%04d", nextMobile++));
        token = server.newToken(user);
        UserManager.getInstance().setToken(token);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userid", user.id);
        record.put("coin", 10);
        record.put("coinstr", "+10");
        record.put("memo", "每日签到");
        record.put("transdate", "2024-05-01 09:00");
        server.insert("coinrecords", record);
        presenter.attachView(view);
    }

    /** Idles the main looper (where results are posted) until the view has an answer. */
    private void awaitAnswer() throws InterruptedException {
        for (int i = 0; i < 500 && view.loaded == null && view.failed == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void successReachesTheView() throws Exception {
        presenter.loadGoldDetail(1);
        awaitAnswer();
        assertNull(view.failed);
        assertEquals(1, view.loaded.getTotal());
        assertEquals("+10", view.loaded.getData().get(0).getCoinstr());
        assertEquals("每日签到", view.loaded.getData().get(0).getMemo());
    }

    @Test
    public void businessErrorReachesTheViewAsMessage() throws Exception {
        UserManager.getInstance().setToken("no-such-token");
        presenter.loadGoldDetail(1);
        awaitAnswer();
        assertNull(view.loaded);
        assertEquals("请先登录", view.failed);
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestRetried() throws Exception {
        server.expireToken(token);
        presenter.loadGoldDetail(1);
        awaitAnswer();
        assertNull(view.failed);
        assertNotNull(view.loaded);
        assertEquals(1, view.loaded.getData().size());
        String refreshed = UserManager.getInstance().getToken();
        assertNotEquals(token, refreshed);
        assertEquals(user, server.userOf(refreshed));
        assertNull(server.userOf(token));
    }
}
