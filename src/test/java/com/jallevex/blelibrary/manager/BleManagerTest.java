/*
 * Drives the BleManager singleton against a SimulatedLock. Each test connects a fresh lock, feeds
 * it hex notifications, and checks what the manager does in reply: the broadcast it sends (its
 * action and "data" extra) and the onResult calls collected in results. Status replies are checked
 * through both channels, other replies only through the broadcast, and malformed or unknown
 * replies must produce neither. Because the manager is shared across tests, the lock is
 * disconnected after each one.
 */
package com.jallevex.blelibrary.manager;

import android.bluetooth.BluetoothGattDescriptor;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BleManagerTest {
    private final List<String> results = new ArrayList<>();
    private SimulatedLock lock;

    @Before
    public void connect() {
        // Creating the lock also connects it, and that happens before the listener is set. results
        // is a per-test instance field, so it starts empty.
        lock = new SimulatedLock();
        BleManager.getInstance().setConnection(new BleManager.Connection() {
            @Override
            public void onResult(int command, boolean result, int value) {
                results.add(command + " " + result + " " + value);
            }
        });
    }

    @After
    public void disconnect() {
        lock.disconnect();
    }

    @Test
    public void linkSubscribesWritesAndDispatchesReplies() {
        assertTrue(BleManager.getInstance().isConnected());
        // Right after connecting, the manager's last write is the notification-enable value,
        // written to the lock's descriptor.
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, lock.lastWrite());
        assertTrue(BleManager.getInstance().write(new byte[]{0x05, 0x01}));
        assertArrayEquals(new byte[]{0x05, 0x01}, lock.lastWrite());

        lock.reply("0502010055");
        assertEquals("com.sunshine.blelibrary.config.open_action|0502010055", lastBroadcast());
        // The command passed to onResult is the reply's first two bytes read as a number: 0x0502
        // is 1282. Here the 00 in the fourth byte comes with true, and -1 is the value when the
        // reply carries none.
        assertEquals("[1282 true -1]", results.toString());

        lock.disconnect();
        assertFalse(BleManager.getInstance().isConnected());
        assertFalse(BleManager.getInstance().write(new byte[]{0x05, 0x01}));
    }

    @Test
    public void statusRepliesBroadcastAndReportTheirResult() {
        // Each row holds a reply, the expected action suffix, the expected data and the expected
        // onResult line; for example, 0xE402 gives command 58370. Battery rows put the fourth byte
        // in the data and its number in the value, so 0x64 gives "64" and 100, while FF gives
        // empty data and -1.
        String[][] cases = {
                // reply, action suffix, broadcast value, result
                {"05020101", "open_action", "", "1282 false -1"},
                {"05050100", "password_action", "05050100", "1285 true -1"},
                {"05080101", "lock_result_action", "", "1288 false -1"},
                {"050D0100", "close_action", "050D0100", "1293 true -1"},
                {"050F0101", "lock_status_action", "", "1295 false -1"},
                {"E4020101", "password_key_action", "", "58370 false -1"},
                {"020201FF", "battery_action", "", "514 false -1"},
                {"02020164", "battery_action", "64", "514 false 100"},
                {"F2020201", "RESULT_FINGERPRINT", "", "61954 false -1"},
                {"F2020100", "RESULT_FINGERPRINT", "F2020100", "61954 false -1"},
        };
        for (String[] c : cases) {
            // Cleared for each row, so each check sees only the onResult call from that row's
            // reply.
            results.clear();
            lock.reply(c[0]);
            assertEquals(c[0], "com.sunshine.blelibrary.config." + c[1] + "|" + c[2], lastBroadcast());
            assertEquals(c[0], "[" + c[3] + "]", results.toString());
        }
        results.clear();
        // The 0x0515 replies (command 1301) are checked only by their result: 01 gives false, then
        // 00 gives true.
        lock.reply("05150101");
        lock.reply("05150100");
        assertEquals("[1301 false -1, 1301 true -1]", results.toString());
    }

    @Test
    public void otherRepliesBroadcastByTheirOwnRules() {
        // None of these replies reaches onResult, so results stays empty until the token reply at
        // the end. The data is the whole reply, an empty string or a slice, as each row shows:
        // CARD carries the four bytes after 0A, and CARD_NUMBER turns its FF into -1.
        String[][] cases = {
                {"07030101", "aq_action", ""},
                {"07030200", "aq_action", "07030200"},
                {"F1040101", "DELETE_FINGERPRINT", ""},
                {"F4020100", "RESET_FINGERPRINT", "F4020100"},
                {"F1020101", "QUERY_FINGERPRINT", "F1020101"},
                {"F0020201", "REGISTER_FINGERPRINT", ""},
                {"F0020101", "REGISTER_FINGERPRINT", "F0020101"},
                {"03020101", "UPDATE_VERSION_ACTION", ""},
                {"03020100", "UPDATE_VERSION_ACTION", "03020100"},
                {"FC110100", "WRITE_NUMBER", "FC110100"},
                {"FC110101", "WRITE_NUMBER", ""},
                {"FC14050A01020304", "CARD", "01020304"},
                {"FC1601FF", "CARD_NUMBER", "-1"},
        };
        for (String[] c : cases) {
            lock.reply(c[0]);
            assertEquals(c[0], "com.sunshine.blelibrary.config." + c[1] + "|" + c[2], lastBroadcast());
        }
        // CB070101 broadcasts with no data extra, which lastBroadcast shows as "null".
        lock.reply("CB070101");
        assertEquals("com.sunshine.blelibrary.config.SEND_AQ_ACTION|null", lastBroadcast());
        // A 16-byte token reply also broadcasts without data. It is the only reply in this test
        // that reaches onResult, with 0x0602 giving 1538.
        lock.reply("060212AABBCCDD030102040000000000");
        assertEquals("com.sunshine.blelibrary.config.token_action|null", lastBroadcast());
        assertEquals("[1538 true -1]", results.toString());
    }

    @Test
    public void malformedAndUnknownRepliesAreDropped() {
        // Counts broadcasts rather than reading the last one, because a dropped reply leaves the
        // previous broadcast at the end of the list.
        int before = broadcasts().size();
        lock.reply("0602AABB");              // token reply that is not 16 bytes
        lock.reply("FC14090A0102");           // card id longer than the reply
        lock.reply("CB070200");               // only CB070101 is broadcast
        lock.reply("99887766");               // no handler has this prefix
        assertEquals(before, broadcasts().size());
        assertTrue(results.isEmpty());
    }

    private static List<Intent> broadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    /**
     * A missing "data" extra becomes "null" through string concatenation. The list must already
     * hold at least one broadcast.
     */
    private static String lastBroadcast() {
        List<Intent> intents = broadcasts();
        Intent intent = intents.get(intents.size() - 1);
        return intent.getAction() + "|" + intent.getStringExtra("data");
    }
}
