/*
 * Handles F002 responses with a broadcast only, making no connection result.
 */
package com.jallevex.blelibrary.command.handler;

import com.jallevex.blelibrary.command.CommandHandler;
import com.jallevex.blelibrary.manager.BleManager;

public class RegisterFingerprintHandler extends CommandHandler {
    @Override
    protected String getCommandPrefix() {
        return "F002";
    }

    @Override
    protected void handle(String response, int what) {
        // Checks status 0201: that status is broadcast as an empty value, and any other as the
        // full response.
        if (response.startsWith("F0020201")) {
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.REGISTER_FINGERPRINT", "");
        } else {
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.REGISTER_FINGERPRINT", response);
        }
    }
}
