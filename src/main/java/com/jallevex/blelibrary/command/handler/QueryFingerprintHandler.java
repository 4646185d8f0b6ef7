/*
 * Handles F102 responses by broadcasting each one unchanged, with no status check and no
 * connection result.
 */
package com.jallevex.blelibrary.command.handler;

import com.jallevex.blelibrary.command.CommandHandler;
import com.jallevex.blelibrary.manager.BleManager;

public class QueryFingerprintHandler extends CommandHandler {
    @Override
    protected String getCommandPrefix() {
        return "F102";
    }

    @Override
    protected void handle(String response, int what) {
        BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.QUERY_FINGERPRINT", response);
    }
}
