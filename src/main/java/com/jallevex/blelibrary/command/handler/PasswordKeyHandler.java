/*
 * Handles E402 responses by broadcasting the password key outcome and reporting it to the
 * connection.
 */
package com.jallevex.blelibrary.command.handler;

import com.jallevex.blelibrary.command.CommandHandler;
import com.jallevex.blelibrary.manager.BleManager;

public class PasswordKeyHandler extends CommandHandler {
    @Override
    protected String getCommandPrefix() {
        return "E402";
    }

    @Override
    protected void handle(String response, int what) {
        boolean result;
        // Status 0101 gives an empty broadcast and false. Any other status, such as "E4020100",
        // gives the full response and true. The value argument stays -1.
        if (response.startsWith("E4020101")) {
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.password_key_action", "");
            result = false;
        } else {
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.password_key_action", response);
            result = true;
        }
        // 58370 is the command code 0xE402
        BleManager.getInstance().getConnection().onResult(58370, result, -1);
    }
}
