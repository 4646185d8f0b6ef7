/*
 * Shows the app name in the title bar and opens the About or Change Key Password screen from its
 * two buttons. Each new screen is started on top, so Home stays open beneath it.
 */
package com.renvetix.y.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fitsleep.sunshinelibrary.utils.ActivityUtils;
import com.renvetix.klic.R;
import com.renvetix.y.base.BaseActivity;

/**
 * The launcher screen: the title bar and the ways to the other screens.
 */
public class HomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set directly rather than through initTitleBar, so this screen shows no back
        // button.
        setContentView(R.layout.activity_home);
        ((TextView) findViewById(R.id.title_bar_text)).setText(getString(R.string.app_name));
        findViewById(R.id.bt_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(HomeActivity.this, AboutActivity.class);
            }
        });
        findViewById(R.id.bt_change_key_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(HomeActivity.this, ChangeKeyPasswordActivity.class);
            }
        });
    }
}
