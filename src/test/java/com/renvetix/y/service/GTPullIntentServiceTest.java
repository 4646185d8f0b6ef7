/*
 * Feeds JSON push payloads to GTPullIntentService and checks what each message code produces: a
 * broadcast with formatted text in its data extra, and for some codes an activity start or a
 * toast. A receiver registered with ConfigActionFilters' filter records every broadcast, so the
 * list order is the order of delivery. Each push drains every non-main looper and then the main
 * one, so the service's work and anything it posts back have run before the assertions. Malformed
 * or unknown payloads produce no broadcast, toast or activity start.
 */
package com.renvetix.y.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.renvetix.core.utils.ConfigActionFilters;
import com.renvetix.klic.R;
import com.renvetix.y.activity.FriendRequstActivity;
import com.renvetix.y.activity.HomeActivity;
import com.renvetix.y.activity.WarnLogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GTPullIntentServiceTest {
    /**
     * Each entry holds the action suffix, a bar, then the data extra. A missing extra shows as
     * null.
     */
    private final List<String> received = new ArrayList<>();
    private Activity home;
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Activities that the service starts are read back through this activity's shadow.
        home = Robolectric.setupActivity(HomeActivity.class);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Stripping the shared prefix leaves short names such as REQUEST_AUTH or
                // deleteAuth, which the assertions compare against.
                received.add(intent.getAction().replace("com.renvetix.klic.utils.config.", "") + "|" + intent.getStringExtra("data"));
            }
        }, ConfigActionFilters.buildActionFilter());
    }

    @Test
    public void requestAuthPushIsBroadcastAndOpensTheAlarmRecords() {
        push("{\"code\":9901,\"friendName\":\"Li\",\"account\":\"13800\",\"lockName\":\"Door\"}");
        // Code 9901 formats push_request_auth with friend name, account and lock name, in that
        // order.
        assertEquals("[REQUEST_AUTH|" + app.getString(R.string.push_request_auth, "Li", "13800", "Door") + "]", received.toString());
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(WarnLogActivity.class.getName(), started.getComponent().getClassName());
        // The lock id arrives as the string "-1", not as an int extra.
        assertEquals("-1", started.getStringExtra("lockId"));

        Activity warnLog = Robolectric.buildActivity(WarnLogActivity.class, started).setup().get();
        assertEquals(app.getString(R.string.warn_log), ((TextView) warnLog.findViewById(R.id.title_bar_text)).getText().toString());
        warnLog.findViewById(R.id.tv_user).performClick();
        assertTrue(warnLog.isFinishing());
    }

    @Test
    public void eachCodeSendsItsBroadcast() {
        String who = ",\"friendName\":\"Li\",\"account\":\"13800\",\"lockName\":\"Door\"}";
        push("{\"code\":9902" + who);
        push("{\"code\":9903" + who);
        push("{\"code\":9904" + who);
        push("{\"code\":9905" + who);
        push("{\"code\":9906" + who);
        push("{\"code\":9907" + who);
        // Argument order differs by code. The unauth and unbind texts put the lock name first, the
        // auth text puts it last, and the delete, consent and reject texts use only friend name
        // and account.
        assertEquals("[UNAUTH_LOCK|" + app.getString(R.string.push_unauth_lock, "Door", "Li", "13800")
                + ", UPDATE_DEVICE_LIST|" + app.getString(R.string.push_auth_lock, "Li", "13800", "Door")
                + ", UNBIND_LOCK|" + app.getString(R.string.push_unbind_lock, "Door", "Li", "13800")
                + ", deleteAuth|" + app.getString(R.string.push_delete_all_auth, "Li", "13800")
                + ", consentAuth|" + app.getString(R.string.push_consent_auth, "Li", "13800")
                + ", rejectAuth|" + app.getString(R.string.push_reject_auth, "Li", "13800") + "]", received.toString());
        // None of the codes 9902 to 9907 starts an activity.
        assertNull(shadowOf(home).getNextStartedActivity());

        // Cleared so the next assertion sees only the 9908 broadcast.
        received.clear();
        // Code 9908 needs no other fields. Its text takes no arguments, and it opens
        // FriendRequstActivity.
        push("{\"code\":9908}");
        assertEquals("[sendFriend|" + app.getString(R.string.push_send_friend) + "]", received.toString());
        assertEquals(FriendRequstActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gprsUnlockIsBroadcastOnlyWhenOk() {
        // msg is itself a JSON string, escaped twice: once for Java and once inside the outer
        // JSON.
        push("{\"code\":9909,\"msg\":\"{\\\"result\\\":\\\"fail\\\"}\"}");
        // A result other than ok shows the failure toast and sends no broadcast.
        assertEquals(app.getString(R.string.gps_unlock_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(received.isEmpty());
        push("{\"code\":9909,\"msg\":\"{\\\"result\\\":\\\"ok\\\"}\"}");
        assertEquals(app.getString(R.string.gps_unlock_success), ShadowToast.getTextOfLatestToast());
        // The data extra carries the inner msg JSON unchanged.
        assertEquals("[GPRS_OPEN_OK|{\"result\":\"ok\"}]", received.toString());
    }

    @Test
    public void malformedPushesAreDropped() {
        // Covers invalid JSON, a missing code, an unknown code, and a 9909 whose msg is not JSON.
        // None of these may broadcast, toast or start an activity.
        push("not json");
        push("{\"msg\":\"no code\"}");
        push("{\"code\":1234}");
        push("{\"code\":9909,\"msg\":\"not json\"}");
        assertTrue(received.isEmpty());
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** A push arrives: the service is started with the message's payload. */
    private void push(String json) {
        // The payload extra holds bytes, encoded by getBytes() with the platform default charset.
        Intent intent = new Intent(app, GTPullIntentService.class).putExtra("payload", json.getBytes());
        // Creates the service and delivers the intent as one start with flags 0 and start id 1.
        Robolectric.buildService(GTPullIntentService.class, intent).create().startCommand(0, 1);
        // Other loopers are drained first, so the main looper then runs whatever they posted back,
        // such as toasts and activity starts.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
