/*
 * Handles FC16 responses by broadcasting byte 3 as a decimal string and storing that same value as
 * the card type.
 */
package com.jallevex.blelibrary.command.handler;

import com.jallevex.blelibrary.command.CommandHandler;
import com.jallevex.blelibrary.manager.BleManager;
import com.fitsleep.sunshinelibrary.utils.HexUtils;

public class CardNumberHandler extends CommandHandler {
    @Override
    protected String getCommandPrefix() {
        return "FC16";
    }

    @Override
    protected void handle(String response, int what) {
        byte[] data = HexUtils.hexToBytes(response);
        // Byte 3 is signed, so "FC16010A" gives "10" and an FF byte gives "-1".
        BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.CARD_NUMBER", String.valueOf(data[3]));
        BleManager.getInstance().setCardType(data[3]);
    }
}
