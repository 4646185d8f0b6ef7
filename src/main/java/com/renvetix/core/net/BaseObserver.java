/*
 * Turns each ResponseBody into a callback: the body is parsed as JSON, a status of "2000" hands
 * the result field to the subclass, and any other status goes to handleStatusCode for a message.
 * An optional loading dialog is shown when the subscription starts and dismissed on completion or
 * error. Parse failures, missing fields and errors raised in the callbacks all end in onError.
 */
package com.renvetix.core.net;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.fitsleep.sunshinelibrary.utils.AppManager;
import com.fitsleep.sunshinelibrary.utils.DialogUtils;
import com.fitsleep.sunshinelibrary.utils.LogUtils;
import com.fitsleep.sunshinelibrary.utils.ToastUtils;
import com.renvetix.klic.R;
import com.renvetix.y.app.App;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public abstract class BaseObserver implements Observer {
    private Context context;
    private Dialog progressDialog;
    private boolean showLoading;

    /**
     * Receives the "result" field as text. getString turns a nested object or array into its JSON
     * text, and throws when the field is absent, which routes to onError.
     */
    protected abstract void onSuccess(String json);

    protected BaseObserver(Context context, boolean showLoading) {
        // Only the application context is kept, for looking up strings. The dialog below is built
        // from the caller's own context.
        this.context = context.getApplicationContext();
        this.showLoading = showLoading;
        if (showLoading) progressDialog = DialogUtils.createLoadingDialog(context, "");
    }

    public void handleResponse(ResponseBody value) {
        try {
            // string() reads the whole body in one pass, and an OkHttp body can be consumed only
            // once.
            String result = value.string();
            LogUtils.log("BaseObserver", "onNext:" + result);
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("status");
            // The status is compared as text, so a numeric 2000 in the JSON also matches, because
            // getString converts it to "2000".
            if (status.equals("2000")) {
                onSuccess(jsonObject.getString("result"));
            } else {
                handleStatusCode(status);
            }
        } catch (Exception e) {
            // Catches JSON errors, a missing status or result field, and anything thrown by
            // onSuccess or handleStatusCode, so the dialog is still dismissed.
            onError(e);
        }
    }

    // Shows a message for known status codes; "3001" also clears the stored user and closes all screens
    protected void handleStatusCode(String status) {
        switch (status) {
            case "1002":
                ToastUtils.show(context.getString(R.string.code_send_fail));
                break;
            case "1003":
                break;
            case "2001":
                ToastUtils.show(context.getString(R.string.code_error));
                break;
            // In the login-failure case, the saved user rows and the in-memory user are cleared
            // before every open screen is closed.
            case "3001":
                ToastUtils.show(context.getString(R.string.login_fail_again_login));
                App.getInstance().getDaoSession().getUserBeanDao().deleteAll();
                App.getInstance().setUserBean(null);
                AppManager.getInstance().finishAllActivity();
                break;
            case "4000":
                ToastUtils.show(R.string.sent_success);
                break;
            case "4002":
                ToastUtils.show(context.getString(R.string.user_info_not_exist));
                break;
            case "4003":
                ToastUtils.show(context.getString(R.string.has_been_firend));
                break;
            case "4004":
                ToastUtils.show(context.getString(R.string.account_exist));
                break;
            case "5001":
                break;
            case "5002":
                ToastUtils.show(context.getString(R.string.repeat_authorization));
                break;
            case "5003":
                ToastUtils.show(context.getString(R.string.no_device_access));
                break;
            case "5005":
                ToastUtils.show(context.getString(R.string.lock_name_same));
            case "5007":
                break;
            case "7001":
                ToastUtils.show(context.getString(R.string.not_use_email_code));
                break;
            case "8000":
                ToastUtils.show(context.getString(R.string.account_pwd_error));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Runs when the Observable is subscribed, before the request is sent, so the dialog covers
        // the whole call.
        if (showLoading) progressDialog.show();
    }

    @Override
    public void onNext(Object value) {
        // Each value must be a ResponseBody; any other emitted type throws a ClassCastException
        // here, outside handleResponse's try block.
        handleResponse((ResponseBody) value);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("BaseObserver", "onError:" + e.toString());
        // onError can be called from handleResponse and onComplete can still follow. Clearing the
        // field after dismissal makes the second call do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onComplete() {
        Log.d("BaseObserver", "onComplete");
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
