package com.renvetix.y.activity;

import android.os.Bundle;

import com.renvetix.klic.R;
import com.renvetix.y.base.BaseActivity;

/**
 * The lock's alarm records, opened by a request-auth push.
 */
public class WarnLogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole content is the title bar layout, titled from R.string.warn_log.
        setContentView(R.layout.title_bar);
        initTitleBar(getString(R.string.warn_log));
    }
}
