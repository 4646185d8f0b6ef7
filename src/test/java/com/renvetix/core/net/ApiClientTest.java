/*
 * Runs ApiClient calls end to end against a MockWebServer that is started once for the class and
 * passed to the app through the klic.api.url system property. Each call queues a canned reply,
 * subscribes a BaseObserver tied to HomeActivity, idles the main looper so the reply is handled,
 * and takes the recorded request. The tests then check the request's path, body and headers, and
 * what the observer did: onSuccess calls, toasts, the loading dialog and the logged-in user.
 */
package com.renvetix.core.net;

import android.app.Activity;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.renvetix.klic.R;
import com.renvetix.y.activity.HomeActivity;
import com.renvetix.y.app.App;
import com.renvetix.y.bean.UseLockLogBean;
import com.renvetix.y.bean.UserBean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The server is not ours: a MockWebServer on this machine answers in its place. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private static MockWebServer server;
    private final List<String> successes = new ArrayList<>();
    private Activity home;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        // Set once before any test runs, pointing the client at the mock server's /api/ base.
        System.setProperty("klic.api.url", server.url("/api/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void openScreen() {
        home = Robolectric.setupActivity(HomeActivity.class);
    }

    @Test
    public void requestCarriesClientHeadersAndResultReachesOnSuccess() throws Exception {
        // commit() stores the token synchronously, so it is saved before the request goes out and
        // is sent as the token header.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putString("com.renvetix.klic.APP_TOKEN", "t0k3n").commit();
        // Status 2000 passes the result field, a JSON string nested inside the JSON, to onSuccess
        // unescaped, as the last check shows.
        RecordedRequest request = call("{\"status\":\"2000\",\"result\":\"{\\\"token\\\":1}\"}");
        assertEquals("/api/user/getToken", request.getPath());
        assertEquals("{\"lockId\":7}", request.getBody().readUtf8());
        assertEquals("t0k3n", request.getHeader("token"));
        assertEquals("Android", request.getHeader("clientType"));
        assertEquals("en-US", request.getHeader("language"));
        assertEquals(Build.MODEL, request.getHeader("phoneModel"));
        assertEquals(Build.VERSION.RELEASE, request.getHeader("osVersion"));
        assertEquals("1.0.0", request.getHeader("appVersion"));
        assertEquals("[{\"token\":1}]", successes.toString());
        // The observer was created with true, so it showed a loading dialog, which must be closed
        // once the reply is handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void beanBodyGoesOutAsJsonObject() throws Exception {
        // The reply is queued directly here, since call() would send getToken rather than
        // upUseLockLog.
        server.enqueue(new MockResponse().setBody("{\"status\":\"2000\"}"));
        UseLockLogBean log = new UseLockLogBean();
        log.setElectricity("30");
        ApiClient.getApiService().upUseLockLog(log).subscribe(new BaseObserver(home, false) {
            @Override
            protected void onSuccess(String json) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Only electricity was set, so lockId, status and userId go out with the bean's own
        // defaults: 0, 1 and 0.
        assertEquals("{\"electricity\":\"30\",\"lockId\":0,\"status\":1,\"userId\":0}", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void otherStatusesShowTheirMessage() throws Exception {
        RecordedRequest request = call("{\"status\":\"2001\",\"result\":\"\"}");
        // No token was stored in this test, so no token header is sent.
        assertNull(request.getHeader("token"));
        assertEquals(home.getString(R.string.code_error), ShadowToast.getTextOfLatestToast());
        // Status 4000 shows the sent_success text; neither status reaches onSuccess.
        call("{\"status\":\"4000\"}");
        assertEquals(home.getString(R.string.sent_success), ShadowToast.getTextOfLatestToast());
        assertTrue(successes.isEmpty());
    }

    @Test
    public void expiredLoginForgetsTheUserAndClosesEveryScreen() throws Exception {
        App app = App.getInstance();
        app.getDaoSession().getUserBeanDao().insert(new UserBean(14, "", "Li", "1", "2", "2018-08-13 15:33:54", "li", 0, 1, "147325", 0));
        // onCreate loads the stored user, after which getUserBean() returns it.
        app.onCreate();
        assertEquals("li", app.getUserBean().getUserName());

        call("{\"status\":\"3001\"}");
        assertEquals(home.getString(R.string.login_fail_again_login), ShadowToast.getTextOfLatestToast());
        assertNull(app.getUserBean());
        assertTrue(home.isFinishing());
        // Running onCreate again still finds no user, so the 3001 reply removed the stored row and
        // not just the user held in memory.
        app.onCreate();
        assertNull(app.getUserBean());
    }

    @Test
    public void replyThatIsNotJsonClosesTheLoadingDialog() throws Exception {
        call("<html>gateway error</html>");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(successes.isEmpty());
    }

    /** A screen's call: getToken subscribed with a BaseObserver that shows the loading dialog. */
    private RecordedRequest call(String reply) throws Exception {
        // The reply is queued before subscribing because MockWebServer serves queued replies in
        // order. takeRequest waits until the request has arrived.
        server.enqueue(new MockResponse().setBody(reply));
        ApiClient.getApiService().getToken("{\"lockId\":7}").subscribe(new BaseObserver(home, true) {
            @Override
            protected void onSuccess(String json) {
                successes.add(json);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return server.takeRequest();
    }
}
