/*
 * Sets up process-wide state when the app starts. It opens the database, restores the stored user,
 * applies the default theme, builds the lock link's handler chain, and registers a listener that
 * turns key-password replies into broadcasts. Other code reaches all of this through getInstance.
 */
package com.renvetix.y.app;

import android.app.Application;
import android.content.Intent;

import com.jallevex.blelibrary.manager.BleManager;
import com.renvetix.core.utils.AppContext;
import com.renvetix.ui.helper.DrawableHelper;
import com.renvetix.ui.helper.ThemeColors;
import com.renvetix.ui.helper.ThemeMenu;
import com.renvetix.y.bean.DaoMaster;
import com.renvetix.y.bean.DaoSession;
import com.renvetix.y.bean.UserBean;

import java.util.List;

/**
 * The application: the database session, the logged-in user, the theme colours and the link to
 * the lock.
 */
public class App extends Application {

    private static App instance;

    private DaoSession daoSession;
    private UserBean userBean;
    private ThemeColors themeColors;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code reached from the later steps can already find the application
        // through getInstance or AppContext.
        instance = this;
        AppContext.setApplication(this);
        // DevOpenHelper drops and recreates every table when the schema version rises, so the
        // stored user is lost at that point.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "klic.db").getWritableDb()).newSession();
        // The stored user, if any, is logged in again
        List<UserBean> users = daoSession.getUserBeanDao().loadAll();
        if (!users.isEmpty()) {
            // Only the first row loaded is used; userBean stays null when the table is empty.
            userBean = users.get(0);
        }
        DrawableHelper.applyTheme(ThemeMenu.NORMAL_THEME);
        // init builds the handler chain and stores the context that connect needs.
        BleManager.getInstance().init(this);
        BleManager.getInstance().setConnection(new BleManager.Connection() {
            @Override
            public void onResult(int command, boolean result, int value) {
                // 58370 is the lock's reply to a new key password (PasswordKeyHandler)
                if (command == 58370) {
                    Intent intent = new Intent(result ? "com.renvetix.klic.utils.config.CHANGE_PWD_OK"
                            : "com.renvetix.klic.utils.config.CHANGE_PWD_FAIL");
                    // Setting the package limits the broadcast to receivers inside this app.
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                }
            }
        });
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        // Changes only the in-memory user; nothing here writes it to the database.
        this.userBean = userBean;
    }

    public ThemeColors getThemeColors() {
        return themeColors;
    }

    public void setThemeColors(ThemeColors themeColors) {
        this.themeColors = themeColors;
    }

    public BleManager getBleManager() {
        return BleManager.getInstance();
    }
}
