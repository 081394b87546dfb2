package com.dorneto.driver.support.view;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import rx.Observable;

/**
 * Lets work wait until the drawer has finished closing.
 */
public class RxDrawer {

    /**
     * Closes the drawer and emits once (then completes) when it is closed. A drawer that is not
     * showing at all emits at once.
     */
    public static Observable<Void> close(DrawerLayout drawerLayout) {
        return Observable.create(subscriber -> {
            if (!drawerLayout.isDrawerVisible(Gravity.START) && !drawerLayout.isDrawerVisible(Gravity.END)) {
                subscriber.onNext(null);
                subscriber.onCompleted();
                return;
            }
            drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                @Override
                public void onDrawerClosed(View drawerView) {
                    drawerLayout.removeDrawerListener(this);
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                }
            });
            drawerLayout.closeDrawers();
        });
    }
}
