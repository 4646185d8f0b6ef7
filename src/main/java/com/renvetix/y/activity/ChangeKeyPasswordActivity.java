/*
 * Screen for entering a four-digit key password from digit buttons 1 to 4 and sending it to a
 * connected Bluetooth device. Button taps build the password string and mirror it into four
 * display views; commit is enabled only at four digits. Committing shows a loading dialog and
 * writes the digits as bytes; a broadcast receiver registered in onCreate then reports success or
 * failure, dismisses the dialog and on success closes the screen. While the dialog is up, the back
 * key only shows a toast.
 */
package com.renvetix.y.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fitsleep.sunshinelibrary.utils.ActivityUtils;
import com.fitsleep.sunshinelibrary.utils.DialogUtils;
import com.fitsleep.sunshinelibrary.utils.HexUtils;
import com.fitsleep.sunshinelibrary.utils.ToastUtils;
import com.renvetix.klic.R;
import com.renvetix.y.app.App;
import com.renvetix.y.base.BaseActivity;
import com.renvetix.ui.helper.DrawableHelper;
import com.renvetix.core.utils.ConfigActionFilters;
import com.renvetix.core.utils.FontTextView;

public class ChangeKeyPasswordActivity extends BaseActivity {
    @BindView(R.id.tv_user)
    FontTextView tvUser;
    @BindView(R.id.title_bar_text)
    TextView titleBarText;
    @BindView(R.id.txt_key_password_1)
    TextView txt_key_password_1;
    @BindView(R.id.txt_key_password_2)
    TextView txt_key_password_2;
    @BindView(R.id.txt_key_password_3)
    TextView txt_key_password_3;
    @BindView(R.id.txt_key_password_4)
    TextView txt_key_password_4;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.btn_set_password_1)
    TextView btn_set_password_1;
    @BindView(R.id.btn_set_password_2)
    TextView btn_set_password_2;
    @BindView(R.id.btn_set_password_3)
    TextView btn_set_password_3;
    @BindView(R.id.btn_set_password_4)
    TextView btn_set_password_4;
    @BindView(R.id.btn_set_password_delete)
    TextView btn_set_password_delete;

    private Dialog loadingDialog;

    /**
     * Index i shows the i-th digit of password; the array order must match the order digits are
     * appended.
     */
    TextView[] passwordViews;

    /**
     * Holds at most four characters, each one of "1" to "4", since only the digit buttons append
     * to it.
     */
    String password="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_key_password);
        ButterKnife.bind(this);
        setupViews();
        // The receiver is registered here and unregistered in onDestroy; it listens for the
        // change-password result actions.
        registerReceiver(changePwdReceiver,ConfigActionFilters.buildActionFilter());
        // The array is filled after ButterKnife.bind, since the fields are null before binding.
        passwordViews=new TextView[4];
        passwordViews[0]=txt_key_password_1;
        passwordViews[1]=txt_key_password_2;
        passwordViews[2]=txt_key_password_3;
        passwordViews[3]=txt_key_password_4;
        // Each display is drawn underlined, with anti-aliasing turned on.
        for (int i=0;i<passwordViews.length;i++){
            passwordViews[i].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG );
            passwordViews[i].getPaint().setAntiAlias(true);
        }
    }

    private void setupViews() {
        titleBarText.setText(getString(R.string.change_password));
        tvUser.setText(getResources().getString(R.string.back_icon));
        tvUser.setVisibility(View.VISIBLE);
        // Commit starts disabled and is re-enabled only by onPasswordChange when four digits are
        // present.
        btCommit.setEnabled(false);
    }


    @Override
    public void initButtonDrawables() {

        // Six separate drawables with identical colors are built, one per button.
        StateListDrawable drawable = DrawableHelper.createStateDrawable(btCommit.getContext(),
                App.getInstance().getThemeColors().getButtonBg(),
                App.getInstance().getThemeColors().getPrimaryColor(),
                Color.WHITE,
                App.getInstance().getThemeColors().getPrimaryColor());
        StateListDrawable drawable1 = DrawableHelper.createStateDrawable(btCommit.getContext(),
                App.getInstance().getThemeColors().getButtonBg(),
                App.getInstance().getThemeColors().getPrimaryColor(),
                Color.WHITE,
                App.getInstance().getThemeColors().getPrimaryColor());

        StateListDrawable drawable2 = DrawableHelper.createStateDrawable(btCommit.getContext(),
                App.getInstance().getThemeColors().getButtonBg(),
                App.getInstance().getThemeColors().getPrimaryColor(),
                Color.WHITE,
                App.getInstance().getThemeColors().getPrimaryColor());

        StateListDrawable drawable3 = DrawableHelper.createStateDrawable(btCommit.getContext(),
                App.getInstance().getThemeColors().getButtonBg(),
                App.getInstance().getThemeColors().getPrimaryColor(),
                Color.WHITE,
                App.getInstance().getThemeColors().getPrimaryColor());

        StateListDrawable drawable4 = DrawableHelper.createStateDrawable(btCommit.getContext(),
                App.getInstance().getThemeColors().getButtonBg(),
                App.getInstance().getThemeColors().getPrimaryColor(),
                Color.WHITE,
                App.getInstance().getThemeColors().getPrimaryColor());

        StateListDrawable drawable5 = DrawableHelper.createStateDrawable(btCommit.getContext(),
                App.getInstance().getThemeColors().getButtonBg(),
                App.getInstance().getThemeColors().getPrimaryColor(),
                Color.WHITE,
                App.getInstance().getThemeColors().getPrimaryColor());

        btCommit.setBackgroundDrawable(drawable);
        btn_set_password_delete.setBackgroundDrawable(drawable1);
        btn_set_password_1.setBackgroundDrawable(drawable2);
        btn_set_password_2.setBackgroundDrawable(drawable3);
        btn_set_password_3.setBackgroundDrawable(drawable4);
        btn_set_password_4.setBackgroundDrawable(drawable5);
    }

    @OnClick(R.id.tv_user)
    public void onTvUserClicked() {
        finishActivity();
    }

    private void finishActivity() {
        ActivityUtils.finish(ChangeKeyPasswordActivity.this);
    }

    @OnClick(R.id.bt_commit)
    public void onBtCommit() {
        // The network check comes before the Bluetooth check, so without a network no toast about
        // Bluetooth appears.
        if (!isNetworkAvailable(this))
        {
            ToastUtils.showToast(getString(R.string.network_poor_state));
            return;
        }
        // Outside this branch nothing is written and no dialog is shown, only a toast.
        if(App.getInstance().getBleManager().isConnected()) {
            // The dialog is created once and reused. It is set back to null when a result broadcast
            // arrives or nothing is sent, and onBackPressed relies on that.
            if (loadingDialog == null) {
                loadingDialog = DialogUtils.createLoadingDialog(this, "");
            }
            loadingDialog.show();

            // each digit is sent as the hex of its ASCII code ("1" -> "31")
            String pwd = "";
            for (int i = 0; i < passwordViews.length; i++) {
                // The text is read from the display views rather than from password; with "1234"
                // this builds "31323334", four bytes once converted.
                pwd += "3" + passwordViews[i].getText();
            }


            // Connection is checked again after the dialog is shown; if it dropped, the dialog is
            // dismissed and cleared so back works again.
            if (App.getInstance().getBleManager().isConnected()) {
                App.getInstance().getBleManager().write(HexUtils.hexToBytes(pwd));
            } else {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
        else
        {
            ToastUtils.showToast(getString(R.string.ble_not_connect_please_connected));
        }
    }

    @Override
    public void onBackPressed() {
        // A non-null dialog means a write is awaiting its broadcast, so leaving is refused until
        // the receiver clears it.
        if (loadingDialog !=null){
            ToastUtils.showToast(getString(R.string.changing_open_pwd_please_exit_later));
        }else {
            finishActivity();
        }
    }

    /**
     * Receives the result of the password change for the write made in onBtCommit.
     */
    private BroadcastReceiver changePwdReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // Actions other than the two handled cases are ignored.
            switch (action){
                case "com.renvetix.klic.utils.config.CHANGE_PWD_OK":
                    if (loadingDialog !=null){
                        loadingDialog.dismiss();
                        loadingDialog=null;
                    }
                    ToastUtils.showToast(getString(R.string.successfully_modified));
                   // Success clears the dialog before closing, so the dialog is not left showing
                   // when the screen finishes.
                   finishActivity();
                    break;
                case "com.renvetix.klic.utils.config.CHANGE_PWD_FAIL":
                    if (loadingDialog !=null){
                        loadingDialog.dismiss();
                        loadingDialog=null;
                    }
                    // On failure the screen stays open and the entered digits remain, so commit
                    // can be pressed again.
                    ToastUtils.showToast(getString(R.string.reset_password_failed));
                    break;
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check plus reset keeps a repeated onDestroy from unregistering twice.
        if (changePwdReceiver != null) {
            unregisterReceiver(changePwdReceiver);
            changePwdReceiver = null;
        }
    }

    @OnClick({R.id.btn_set_password_1,R.id.btn_set_password_2,R.id.btn_set_password_3,R.id.btn_set_password_4})
    void onPasswordChange(View view){
        // Once four digits are entered, further digit taps are ignored until one is deleted.
        if(password.length() ==4){
            return;
        }
        // The digit is picked by view id; an unknown id leaves password unchanged.
        switch(view.getId()){
            case R.id.btn_set_password_1:
                password= password+"1";
                break;
            case R.id.btn_set_password_2:
                password= password+"2";
                break;
            case R.id.btn_set_password_3:
                password= password+"3";
                break;
            case R.id.btn_set_password_4:
                password= password+"4";
                break;
        }
        // Only the first password.length() displays are rewritten; for "12" the first two show "1"
        // and "2" and the rest keep their previous text.
        for(int i=0; i<password.length(); i++){
                 passwordViews[i].setText(password.charAt(i)+"");
        }
        // Commit is enabled exactly at four digits, matching the length the send loop reads.
        if(password.length() ==4){
            btCommit.setEnabled(true);
        }else{
            btCommit.setEnabled(false);
        }
    }

    @OnClick(R.id.btn_set_password_delete)
    void onPasswordDelete(View view){
        // Deleting from an empty password does nothing, so substring never gets a negative end.
        if(password.length() == 0){
            return;
        }
        // Removes the last digit; "123" becomes "12".
        password=password.substring(0, password.length()-1);
        // All displays are reset to "0" before the remaining digits are written back, so "12"
        // shows as "1", "2", "0", "0".
        for(int i=0; i<passwordViews.length; i++){
            passwordViews[i].setText("0");
        }
        for(int i=0; i<password.length(); i++){
            passwordViews[i].setText(password.charAt(i)+"");
        }
       // After any deletion fewer than four digits remain, so commit is always disabled here.
       btCommit.setEnabled(false);
    }
}
