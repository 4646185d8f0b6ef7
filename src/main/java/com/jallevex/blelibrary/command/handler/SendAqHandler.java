/*
 * The prefix is only two characters long, so every response that begins with CB reaches this
 * handler.
 */
package com.jallevex.blelibrary.command.handler;

import android.content.Intent;

import com.jallevex.blelibrary.command.CommandHandler;
import com.jallevex.blelibrary.manager.BleManager;

public class SendAqHandler extends CommandHandler {
    @Override
    protected String getCommandPrefix() {
        return "CB";
    }

    @Override
    protected void handle(String response, int what) {
        // Only the "CB070101" response is broadcast; other "CB" responses are dropped
        if (response.startsWith("CB070101")) {
            // Sends a bare Intent with no extras through the context, instead of calling
            // BleManager.sendBroadcast with a value.
            BleManager.getInstance().getContext().sendBroadcast(new Intent("com.sunshine.blelibrary.config.SEND_AQ_ACTION"));
        }
    }
}
