/*
 * Handles 0502 responses by broadcasting the open outcome and reporting it to the connection.
 */
package com.jallevex.blelibrary.command.handler;

import com.jallevex.blelibrary.command.CommandHandler;
import com.jallevex.blelibrary.manager.BleManager;

public class OpenHandler extends CommandHandler {
    @Override
    protected String getCommandPrefix() {
        return "0502";
    }

    @Override
    protected void handle(String response, int what) {
        boolean result;
        // Status 0101 gives an empty broadcast and false. Any other status, such as "05020100",
        // gives the full response and true. The value argument stays -1.
        if (response.startsWith("05020101")) {
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.open_action", "");
            result = false;
        } else {
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.open_action", response);
            result = true;
        }
        // 1282 is the command code 0x0502
        BleManager.getInstance().getConnection().onResult(1282, result, -1);
    }
}
