package com.jallevex.blelibrary.command.handler;

import com.jallevex.blelibrary.command.CommandHandler;
import com.jallevex.blelibrary.manager.BleManager;

public class AqHandler extends CommandHandler {
    @Override
    protected String getCommandPrefix() {
        return "0703";
    }

    @Override
    protected void handle(String response, int what) {
        // A "0101" status is broadcast with an empty value, anything else with the whole response
        if (response.startsWith("07030101")) {
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.aq_action", "");
        } else {
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.aq_action", response);
        }
    }
}
