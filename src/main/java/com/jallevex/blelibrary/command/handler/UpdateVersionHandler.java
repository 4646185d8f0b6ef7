/*
 * Handles responses that start with the six-character prefix 030201, so byte 2 is already 01 when
 * handle runs.
 */
package com.jallevex.blelibrary.command.handler;

import com.jallevex.blelibrary.command.CommandHandler;
import com.jallevex.blelibrary.manager.BleManager;

public class UpdateVersionHandler extends CommandHandler {
    @Override
    protected String getCommandPrefix() {
        return "030201";
    }

    @Override
    protected void handle(String response, int what) {
        // Status byte 01 gives an empty broadcast, and "03020100" or any other status gives the
        // full response.
        if (response.startsWith("03020101")) {
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.UPDATE_VERSION_ACTION", "");
        } else {
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.UPDATE_VERSION_ACTION", response);
        }
    }
}
