/*
 * Handles 0508 responses by broadcasting the lock result and reporting it to the connection.
 */
package com.jallevex.blelibrary.command.handler;

import com.jallevex.blelibrary.command.CommandHandler;
import com.jallevex.blelibrary.manager.BleManager;

public class LockResultHandler extends CommandHandler {
    @Override
    protected String getCommandPrefix() {
        return "0508";
    }

    @Override
    protected void handle(String response, int what) {
        boolean result;
        // Status 0101 gives an empty broadcast and false. Any other status, such as "05080100",
        // gives the full response and true. The value argument stays -1.
        if (response.startsWith("05080101")) {
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.lock_result_action", "");
            result = false;
        } else {
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.lock_result_action", response);
            result = true;
        }
        // 1288 is the command code 0x0508
        BleManager.getInstance().getConnection().onResult(1288, result, -1);
    }
}
