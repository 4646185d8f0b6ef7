/*
 * Shows the about screen. After inflating the layout and binding its views, it sets the title, the
 * version text and the back control, and colors the version, contact and company lines with the
 * theme's primary color. Tapping tv_user closes the screen.
 */
package com.renvetix.y.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fitsleep.sunshinelibrary.utils.ActivityUtils;
import com.fitsleep.sunshinelibrary.utils.VersionUtils;
import com.renvetix.klic.R;
import com.renvetix.y.app.App;
import com.renvetix.y.base.BaseActivity;
import com.renvetix.core.utils.FontTextView;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_user)
    FontTextView tvUser;
    @BindView(R.id.title_bar_text)
    TextView titleBarText;
    @BindView(R.id.tv_more)
    FontTextView tvMore;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_gzh)
    TextView tvGzh;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_emil)
    TextView tvEmil;
    @BindView(R.id.tv_gw)
    TextView tvGw;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. initViews relies on them being bound.
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick(R.id.tv_user)
    void setTvUser() {
        ActivityUtils.finishActivity(this);
    }

    private void initViews() {
        tvUser.setVisibility(View.VISIBLE);
        // tv_user serves as the back control. It is made visible and given the back_icon string as
        // its text.
        tvUser.setText(getResources().getString(R.string.back_icon));
        titleBarText.setText(getString(R.string.about_we));
        tvVersion.setText(VersionUtils.getVersionText(getApplicationContext()));
        // The value from getPrimaryColor is passed to getColor, which treats it as a color
        // resource id. The same lookup is repeated for each line below.
        tvVersion.setTextColor(getResources().getColor(App.getInstance().getThemeColors().getPrimaryColor()));
        tvGw.setTextColor(getResources().getColor(App.getInstance().getThemeColors().getPrimaryColor()));
        tvGzh.setTextColor(getResources().getColor(App.getInstance().getThemeColors().getPrimaryColor()));
        tvCompany.setTextColor(getResources().getColor(App.getInstance().getThemeColors().getPrimaryColor()));
        tvEmil.setTextColor(getResources().getColor(App.getInstance().getThemeColors().getPrimaryColor()));
        tvPhone.setTextColor(getResources().getColor(App.getInstance().getThemeColors().getPrimaryColor()));
    }
}
