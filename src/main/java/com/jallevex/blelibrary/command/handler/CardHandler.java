/*
 * Handles FC14 responses: it checks the declared length, sets the card type from the flag byte,
 * and broadcasts and stores the card id as hex.
 */
package com.jallevex.blelibrary.command.handler;

import com.jallevex.blelibrary.command.CommandHandler;
import com.jallevex.blelibrary.manager.BleManager;
import com.fitsleep.sunshinelibrary.utils.HexUtils;

public class CardHandler extends CommandHandler {
    @Override
    protected String getCommandPrefix() {
        return "FC14";
    }

    @Override
    protected void handle(String response, int what) {
        byte[] data = HexUtils.hexToBytes(response);
        // These four bytes cover the prefix, the length byte and the flag byte read below.
        if (data == null || data.length < 4) {
            return;
        }
        int contentLength = data[2];
        // The id is contentLength - 1 bytes starting at byte 4. With 8 bytes of data, a length of
        // 5 fits and 6 is rejected. A length byte of 80 hex or more is negative as a Java byte and
        // is rejected too.
        if (contentLength < 1 || contentLength - 1 > data.length - 4) {
            return;
        }
        // Byte 3 flags the kind of card
        String flag = response.substring(6, 8);
        if (flag.equalsIgnoreCase("0B")) {
            BleManager.getInstance().setCardType(2);
        } else if (flag.equalsIgnoreCase("0A")) {
            BleManager.getInstance().setCardType(1);
        } else {
            BleManager.getInstance().setCardType(-1);
        }

        // Byte 2 counts the flag byte and the card id that follows it
        byte[] dt = new byte[contentLength - 1];
        System.arraycopy(data, 4, dt, 0, contentLength - 1);
        BleManager.getInstance().sendBroadcast("com.sunshine.blelibrary.config.CARD", HexUtils.bytesToHex(dt));
        BleManager.getInstance().setCardId(HexUtils.bytesToHex(dt));
    }
}
