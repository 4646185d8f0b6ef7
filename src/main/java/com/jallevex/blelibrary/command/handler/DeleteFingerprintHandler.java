/*
 * Handles F104 responses with a broadcast only, making no onResult call on the connection.
 */
package com.jallevex.blelibrary.command.handler;

import com.jallevex.blelibrary.command.CommandHandler;
import com.jallevex.blelibrary.manager.BleManager;

public class DeleteFingerprintHandler extends CommandHandler {
    @Override
    protected String getCommandPrefix() {
        return "F104";
    }

    @Override
    protected void handle(String response, int what) {
        // A 0101 status is broadcast as an empty value, and any other status as the full response.
        if (response.startsWith("F1040101")) {
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.DELETE_FINGERPRINT", "");
        } else {
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.DELETE_FINGERPRINT", response);
        }
    }
}
