package com.renvetix.y.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fitsleep.sunshinelibrary.utils.ActivityUtils;
import com.renvetix.klic.R;
import com.renvetix.y.base.BaseActivity;

/**
 * The friend requests, opened by a friend-request push.
 */
public class FriendRequstActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_bar);
        ((TextView) findViewById(R.id.title_bar_text)).setText(getString(R.string.friend_request));
        TextView back = (TextView) findViewById(R.id.tv_user);
        back.setText(getString(R.string.back_icon));
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(FriendRequstActivity.this);
            }
        });
    }
}
