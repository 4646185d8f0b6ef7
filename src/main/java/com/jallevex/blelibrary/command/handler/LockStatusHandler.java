/*
 * Handles 050F responses by broadcasting the lock status and reporting it to the connection.
 */
package com.jallevex.blelibrary.command.handler;

import com.jallevex.blelibrary.command.CommandHandler;
import com.jallevex.blelibrary.manager.BleManager;

public class LockStatusHandler extends CommandHandler {
    @Override
    protected String getCommandPrefix() {
        return "050F";
    }

    @Override
    protected void handle(String response, int what) {
        boolean result;
        // Status 0101 gives an empty broadcast and false. Any other status, such as "050F0100",
        // gives the full response and true. The value argument stays -1.
        if (response.startsWith("050F0101")) {
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.lock_status_action", "");
            result = false;
        } else {
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.lock_status_action", response);
            result = true;
        }
        // 1295 is the command code 0x050F
        BleManager.getInstance().getConnection().onResult(1295, result, -1);
    }
}
