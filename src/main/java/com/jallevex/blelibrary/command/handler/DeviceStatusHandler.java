/*
 * Handles 0515 responses by reporting a boolean to the connection, without any broadcast.
 */
package com.jallevex.blelibrary.command.handler;

import com.jallevex.blelibrary.command.CommandHandler;
import com.jallevex.blelibrary.manager.BleManager;

public class DeviceStatusHandler extends CommandHandler {
    @Override
    protected String getCommandPrefix() {
        return "0515";
    }

    @Override
    protected void handle(String response, int what) {
        // False only for a 0101 status; "05150100" or any other status gives true.
        boolean result = !response.startsWith("05150101");
        // 1301 is the command code 0x0515
        BleManager.getInstance().getConnection().onResult(1301, result, -1);
    }
}
