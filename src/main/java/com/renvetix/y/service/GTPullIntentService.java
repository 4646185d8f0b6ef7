/*
 * Receives callbacks from the GTIntentService push SDK. Payload messages are parsed as JSON and,
 * by their numeric code, turned into a package-local broadcast whose action appears in
 * ConfigActionFilters, with formatted text in the "data" extra. Codes 9901 and 9908 broadcast and
 * then open an activity over AppManager's current activity. Code 9909 shows a toast with the GPS
 * unlock result and broadcasts only on success. The other callbacks only log or do nothing.
 */
package com.renvetix.y.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fitsleep.sunshinelibrary.utils.ActivityUtils;
import com.fitsleep.sunshinelibrary.utils.AppManager;
import com.fitsleep.sunshinelibrary.utils.LogUtils;
import com.fitsleep.sunshinelibrary.utils.ToastUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.renvetix.klic.R;
import com.renvetix.y.activity.FriendRequstActivity;
import com.renvetix.y.activity.WarnLogActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class GTPullIntentService extends GTIntentService {
    @Override
    public void onReceiveClientId(Context context, String clientId) {
        LogUtils.log("GTIntentService", "cid：" + clientId);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage transmitMessage) {
        byte[] payload = transmitMessage.getPayload();
        // A message without a payload is dropped.
        if (payload == null) {
            return;
        }

        // The bytes are decoded with the platform default charset.
        handleMessage(new String(payload));
    }

    private void handleMessage(String data) {
        try {
            LogUtils.log("#####", data);
            JSONObject json = new JSONObject(data);
            Intent intent;
            String msg = json.optString("msg");
            String type = json.optString("type");
            // code is the only required field: getInt throws JSONException when it is missing or
            // not numeric, and the catch below swallows it, so nothing is sent. The other fields
            // default to empty strings through optString.
            int state = json.getInt("code");
            String who = json.optString("account");
            String friendName = json.optString("friendName");
            String lockName = json.optString("lockName");
            // Arguments are matched to each string resource's placeholders by position, and their
            // order differs by case: lockName comes first for 9902 and 9904, while 9903 and 9901
            // put lockName last.
            switch (state) {
                case 9902:
                    intent = new Intent("com.renvetix.klic.utils.config.UNAUTH_LOCK");
                    intent.putExtra("data", String.format(getString(R.string.push_unauth_lock), lockName, friendName, who));
                    break;
                case 9903:
                    intent = new Intent("com.renvetix.klic.utils.config.UPDATE_DEVICE_LIST");
                    intent.putExtra("data", String.format(getString(R.string.push_auth_lock), friendName, who, lockName));
                    break;
                case 9901:
                    intent = new Intent("com.renvetix.klic.utils.config.REQUEST_AUTH");
                    intent.putExtra("data", String.format(getString(R.string.push_request_auth), friendName, who, lockName));
                    // This case sends its broadcast itself and returns early, so that it can also
                    // open WarnLogActivity with lockId "-1".
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);

                    Bundle extras = new Bundle();
                    extras.putString("lockId", "-1");
                    ActivityUtils.startActivity(AppManager.getInstance().currentActivity(), WarnLogActivity.class,extras);
                    return;
                case 9904:
                    intent = new Intent("com.renvetix.klic.utils.config.UNBIND_LOCK");
                    intent.putExtra("data", String.format(getString(R.string.push_unbind_lock), lockName, friendName, who));
                    break;
                case 9905:
                    intent = new Intent("com.renvetix.klic.utils.config.deleteAuth");
                    intent.putExtra("data", String.format(getString(R.string.push_delete_all_auth), friendName, who));
                    break;
                case 9906:
                    intent = new Intent("com.renvetix.klic.utils.config.consentAuth");
                    intent.putExtra("data", String.format(getString(R.string.push_consent_auth), friendName, who));
                    break;
                case 9907:
                    intent = new Intent("com.renvetix.klic.utils.config.rejectAuth");
                    intent.putExtra("data", String.format(getString(R.string.push_reject_auth), friendName, who));
                    break;
                case 9908:
                    intent = new Intent("com.renvetix.klic.utils.config.sendFriend");
                    // The friend-request text is a fixed string with no names filled in.
                    intent.putExtra("data", getString(R.string.push_send_friend));
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                    ActivityUtils.startActivity(AppManager.getInstance().currentActivity(), FriendRequstActivity.class);
                    return;
                case 9909:
                    // For 9909, the msg field is itself a JSON string. Its result must equal "ok"
                    // for success. A missing result, or msg that is not JSON, throws JSONException
                    // and ends handling silently.
                    JSONObject object = new JSONObject(msg);
                    String result = object.getString("result");
                    if (result.equals("ok")) {
                        ToastUtils.show(getString(R.string.gps_unlock_success));
                        intent = new Intent("com.renvetix.klic.utils.config.GPRS_OPEN_OK");
                        intent.putExtra("data", msg);
                    } else {
                        ToastUtils.show(getString(R.string.gps_unlock_fail));
                        return;
                    }
                    break;
                default:
                    // Unknown codes send nothing.
                    return;
            }
            // setPackage limits delivery to receivers inside this app's own package.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils.log("GTIntentService", "online：" + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtils.log("GTIntentService", "gtCmdMessage：" + cmdMessage.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context,
                                             GTNotificationMessage msg) {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtils.log("GTIntentService", "onReceiveServicePid：" + pid);
    }
}
