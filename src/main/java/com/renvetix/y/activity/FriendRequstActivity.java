/*
 * Shows a screen with only the shared title bar, titled for friend requests, whose back button
 * closes it.
 */
package com.renvetix.y.activity;

import android.os.Bundle;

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
        initTitleBar(getString(R.string.friend_request));
    }
}
