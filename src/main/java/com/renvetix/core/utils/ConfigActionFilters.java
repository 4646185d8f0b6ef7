/*
 * Builds an IntentFilter with eleven action strings, covering the actions that GTPullIntentService
 * broadcasts, so that a receiver registered with it hears those push events.
 */
package com.renvetix.core.utils;

import android.content.IntentFilter;

/**
 * These are the actions a receiver needs to get the push broadcasts from GTPullIntentService.
 */
public class ConfigActionFilters {

    /**
     * Each call builds a new filter. Its action strings must match the ones GTPullIntentService
     * puts on its Intents exactly, including the lower-case ones such as sendFriend and
     * deleteAuth, because IntentFilter matches actions case-sensitively.
     */
    public static IntentFilter buildActionFilter() {
        IntentFilter intentFilter = new IntentFilter();

        //更新设备列表
        intentFilter.addAction("com.renvetix.klic.utils.config.UPDATE_DEVICE_LIST");
        //请求授权
        intentFilter.addAction("com.renvetix.klic.utils.config.REQUEST_AUTH");
        //好友邀请
        intentFilter.addAction("com.renvetix.klic.utils.config.sendFriend");
        //gps开锁成功推送
        intentFilter.addAction("com.renvetix.klic.utils.config.GPRS_OPEN_OK");
        intentFilter.addAction("com.renvetix.klic.utils.config.CHANGE_PWD_OK");
        intentFilter.addAction("com.renvetix.klic.utils.config.CHANGE_PWD_FAIL");
        intentFilter.addAction("com.renvetix.klic.utils.config.UNBIND_LOCK");
        intentFilter.addAction("com.renvetix.klic.utils.config.UNAUTH_LOCK");
        intentFilter.addAction("com.renvetix.klic.utils.config.consentAuth");//同意他人请求授权
        intentFilter.addAction("com.renvetix.klic.utils.config.rejectAuth");//拒绝他人请求授权
        intentFilter.addAction("com.renvetix.klic.utils.config.deleteAuth");
        return intentFilter;
    }
}
