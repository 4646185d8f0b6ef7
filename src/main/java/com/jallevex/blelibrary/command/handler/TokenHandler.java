/*
 * Handles 0602 responses by parsing a 16-byte frame into a token, device type, state and version,
 * storing them in BleManager, broadcasting, and then reporting success.
 */
package com.jallevex.blelibrary.command.handler;

import android.content.Intent;

import com.jallevex.blelibrary.command.CommandHandler;
import com.jallevex.blelibrary.manager.BleManager;
import com.fitsleep.sunshinelibrary.utils.HexUtils;

public class TokenHandler extends CommandHandler {
    @Override
    protected String getCommandPrefix() {
        return "0602";
    }

    @Override
    protected void handle(String response, int what) {
        byte[] data = HexUtils.hexToBytes(response);
        // A frame that is not exactly 16 bytes or does not start with 06 02 is dropped without a
        // broadcast or a result.
        if (data == null || data.length != 16 || data[0] != 6 || data[1] != 2) {
            return;
        }
        // Bytes 3 to 6 hold the token
        byte[] token = new byte[]{data[3], data[4], data[5], data[6]};
        BleManager.getInstance().setDeviceType(data[7]);
        // Byte 10 comes after the two version bytes; for version bytes 01 and 0A, the next line
        // stores "1.10".
        BleManager.getInstance().setDeviceState(data[10]);
        // Bytes 8 and 9 form the version string
        BleManager.getInstance().setVersion(Integer.parseInt(response.substring(16, 18), 16) + "." + Integer.parseInt(response.substring(18, 20), 16));
        BleManager.getInstance().setToken(token);
        // Sent only after the token, type, state and version are stored; the intent carries no
        // extras.
        BleManager.getInstance().getContext().sendBroadcast(new Intent("com.sunshine.blelibrary.config.token_action"));
        // 1538 is the command code 0x0602
        BleManager.getInstance().getConnection().onResult(1538, true, -1);
    }
}
