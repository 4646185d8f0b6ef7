/*
 * Handles responses that start with 0202 by broadcasting the battery level and reporting it to the
 * connection.
 */
package com.jallevex.blelibrary.command.handler;

import com.jallevex.blelibrary.command.CommandHandler;
import com.jallevex.blelibrary.manager.BleManager;

public class BatteryHandler extends CommandHandler {
    @Override
    protected String getCommandPrefix() {
        return "0202";
    }

    @Override
    protected void handle(String response, int what) {
        // 514 is the command code 0x0202; byte 3 holds the battery level in hex
        if (response.startsWith("020201FF")) {
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.battery_action", "");
            // An FF level byte is passed on as an empty broadcast and a level of -1.
            BleManager.getInstance().getConnection().onResult(514, false, -1);
        } else {
            // For "0202013C" these two characters are "3C"; they are broadcast as is and parsed to
            // 60 for onResult.
            String value = response.substring(6, 8);
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.battery_action", value);
            BleManager.getInstance().getConnection().onResult(514, false, Integer.parseInt(value, 16));
        }
    }
}
