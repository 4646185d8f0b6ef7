package com.renvetix.y.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fitsleep.sunshinelibrary.utils.ActivityUtils;
import com.renvetix.klic.R;
import com.renvetix.y.base.BaseActivity;

/**
 * The lock's alarm records, opened by a request-auth push.
 */
public class WarnLogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_bar);
        ((TextView) findViewById(R.id.title_bar_text)).setText(getString(R.string.warn_log));
        TextView back = (TextView) findViewById(R.id.tv_user);
        back.setText(getString(R.string.back_icon));
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(WarnLogActivity.this);
            }
        });
    }
}
