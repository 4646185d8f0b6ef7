/*
 * Handles F202 responses with a broadcast and a connection result.
 */
package com.jallevex.blelibrary.command.handler;

import com.jallevex.blelibrary.command.CommandHandler;
import com.jallevex.blelibrary.manager.BleManager;

public class FingerprintResultHandler extends CommandHandler {
    @Override
    protected String getCommandPrefix() {
        return "F202";
    }

    @Override
    protected void handle(String response, int what) {
        // Checks status 0201 rather than 0101. That status gives an empty broadcast and others
        // give the full response, while onResult receives false in both cases.
        if (response.startsWith("F2020201")) {
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.RESULT_FINGERPRINT", "");
        } else {
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.RESULT_FINGERPRINT", response);
        }
        // 61954 is the command code 0xF202
        BleManager.getInstance().getConnection().onResult(61954, false, -1);
    }
}
