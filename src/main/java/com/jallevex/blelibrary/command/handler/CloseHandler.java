/*
 * Handles 050D responses by broadcasting the outcome and reporting it to the connection.
 */
package com.jallevex.blelibrary.command.handler;

import com.jallevex.blelibrary.command.CommandHandler;
import com.jallevex.blelibrary.manager.BleManager;

public class CloseHandler extends CommandHandler {
    @Override
    protected String getCommandPrefix() {
        return "050D";
    }

    @Override
    protected void handle(String response, int what) {
        boolean result;
        // A 0101 status gives an empty broadcast and false. Any other status, such as "050D0100",
        // broadcasts the full response and gives true. The value argument is always -1.
        if (response.startsWith("050D0101")) {
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.close_action", "");
            result = false;
        } else {
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.close_action", response);
            result = true;
        }
        // 1293 is the command code 0x050D
        BleManager.getInstance().getConnection().onResult(1293, result, -1);
    }
}
