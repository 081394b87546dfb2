package com.dorneto.driver.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dorneto.driver.data.source.local.HawkDataSource;
import com.dorneto.driver.data.source.local.LocalDataSource;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * The application: sets up Hawk and Realm, keeps the live activities so they can all be finished,
 * and clears the session on logout.
 */
public class App extends Application {

    private static App instance;
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
        Realm.init(this);
    }

    public static Context getContext() {
        return instance;
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every live activity.
     */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * Clears the session: the login state, token and user keys in Hawk, and the stored user and
     * car.
     */
    public static void logout() {
        LocalDataSource.getInstance().logout();
        HawkDataSource.getInstance().saveUserToken("");
    }
}
