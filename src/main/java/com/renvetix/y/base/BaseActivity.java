package com.renvetix.y.base;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fitsleep.sunshinelibrary.utils.ActivityUtils;
import com.fitsleep.sunshinelibrary.utils.AppManager;
import com.renvetix.klic.R;

/**
 * Every screen registers with AppManager while it exists and repaints its themed buttons each
 * time it shows.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy, so AppManager lists exactly the screens not yet
        // destroyed.
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so a subclass can rebuild its button drawables
        // after coming back from another screen.
        initButtonDrawables();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

    /**
     * True when there is an active network and it is connected.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network, which counts as
        // unavailable.
        return info != null && info.isConnected();
    }

    /**
     * Shows the title in the title bar and its back button, which closes the screen.
     */
    protected void initTitleBar(String title) {
        ((TextView) findViewById(R.id.title_bar_text)).setText(title);
        // The layout must contain tv_user and title_bar_text; otherwise findViewById returns null
        // and this throws.
        TextView back = (TextView) findViewById(R.id.tv_user);
        back.setText(getString(R.string.back_icon));
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(BaseActivity.this);
            }
        });
    }

    /**
     * A screen with themed buttons builds their drawables here.
     */
    public void initButtonDrawables() {
    }
}
