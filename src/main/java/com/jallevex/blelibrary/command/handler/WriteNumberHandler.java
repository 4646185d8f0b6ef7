package com.jallevex.blelibrary.command.handler;

import com.jallevex.blelibrary.command.CommandHandler;
import com.jallevex.blelibrary.manager.BleManager;

public class WriteNumberHandler extends CommandHandler {
    @Override
    protected String getCommandPrefix() {
        return "FC11";
    }

    @Override
    protected void handle(String response, int what) {
        // Unlike the other handlers, the "0100" status carries the response and anything else is empty
        if (response.startsWith("FC110100")) {
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.WRITE_NUMBER", response);
        } else {
            BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.WRITE_NUMBER", "");
        }
    }
}
