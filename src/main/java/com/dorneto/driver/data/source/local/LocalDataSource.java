/*
 * Keeps the logged-in user's profile and car, plus the area-type, city and car-type lists, in a
 * Realm database named "ppgclient.realm", and mirrors login state, user id and phone into
 * HawkDataSource. Every access goes through getRealm, which registers the configuration as Realm's
 * default and then opens the default instance. User and car lookups filter by the user id that
 * saveUserInfo stores in Hawk, so they find rows only after a login has been saved. List readers
 * return detached copies wrapped in Observable.just, which emits that single list and completes.
 */
package com.dorneto.driver.data.source.local;

import com.dorneto.driver.app.RealmVersionUpgradeSetting;
import com.dorneto.driver.data.bean.AreaTypeInfo;
import com.dorneto.driver.data.bean.CarType;
import com.dorneto.driver.data.bean.CarUserInfo;
import com.dorneto.driver.data.bean.CityInfo;
import com.dorneto.driver.data.bean.LoginInfo;
import com.dorneto.driver.data.bean.UserInfo;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.List;

import rx.Observable;

/**
 * Concrete implementation of a data source as a Realm.
 */
public class LocalDataSource {

    /**
     * Each getRealm call overwrites this with the default instance just opened.
     */
    private Realm mRealm;
    /**
     * Built once; setting it to null makes the next getRealm rebuild and re-register the default
     * configuration.
     */
    private RealmConfiguration mConfig;
    private HawkDataSource hawkDataSource = HawkDataSource.getInstance();

    public static LocalDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LocalDataSource();
        }
        return INSTANCE;
    }

    private static LocalDataSource INSTANCE;

    private LocalDataSource() {
    }


    /**
     * getRealmConfig runs first so the default configuration is registered before
     * getDefaultInstance opens it.
     */
    private Realm getRealm() {
        getRealmConfig();
        mRealm = Realm.getDefaultInstance();
        return mRealm;
    }

    public RealmConfiguration getRealmConfig() {
        if (mConfig == null) {
            mConfig = new RealmConfiguration.Builder()
                    .name("ppgclient.realm")
                    .schemaVersion(RealmVersionUpgradeSetting.version)//提供给数据库升级标识
                    .deleteRealmIfMigrationNeeded() //需要迁移时删除旧数据库
                    .build();
            // Registering the configuration as default is what lets getRealm open it without
            // passing it explicitly.
            Realm.setDefaultConfiguration(mConfig);
        }
        return mConfig;
    }

    public void saveUserInfo(LoginInfo loginInfo, boolean loginSuccess) {
        // Forces the next getRealm call to rebuild and re-register the configuration before this
        // login is written.
        mConfig = null;
        hawkDataSource.setLoginState(loginSuccess);
        // The user id goes into Hawk before the Realm write; getUserInfo and getCarInfo later
        // query with it.
        hawkDataSource.saveUserId(loginInfo.getRegisterUserDTO().getRegisterUserId());
        hawkDataSource.savePhone(loginInfo.getRegisterUserDTO().getPhone());
        getRealm().beginTransaction();
        // Every UserInfo row is removed first, so the table holds only the newly logged-in user;
        // car rows are replaced only when the login carries a car, otherwise the earlier rows
        // stay.
        getRealm().delete(UserInfo.class);
        getRealm().copyToRealmOrUpdate(loginInfo.getRegisterUserDTO());
        if (loginInfo.getRegisterCarDTO() != null) {
            getRealm().delete(CarUserInfo.class);
            getRealm().copyToRealmOrUpdate(loginInfo.getRegisterCarDTO());
        }
        getRealm().commitTransaction();
        // Reads the user row just committed back by its id and logs it.
        Logger.object(getRealm().where(UserInfo.class).equalTo("registerUserId", loginInfo.getRegisterUserDTO().getRegisterUserId()).findFirst());
    }

    public CarUserInfo getCarInfo() {
        String registerUserId = hawkDataSource.getUserId();
        // Returns the managed Realm object, not a copy, or null when no car row matches the stored
        // user id.
        return getRealm().where(CarUserInfo.class).equalTo("registerUserId", registerUserId).findFirst();
    }

    public UserInfo getUserInfo() {
        String registerUserId = hawkDataSource.getUserId();
        return getRealm().where(UserInfo.class).equalTo("registerUserId", registerUserId).findFirst();
    }

    /**
     * Ends the analytics profile session, marks the user logged out, empties both user tables in
     * one transaction, then clears the Hawk session keys.
     */
    public void logout() {
        MobclickAgent.onProfileSignOff();
        hawkDataSource.setLoginState(false);
        getRealm().beginTransaction();
        getRealm().delete(UserInfo.class);
        getRealm().delete(CarUserInfo.class);
        getRealm().commitTransaction();
        hawkDataSource.removeUserData();
    }

    public void saveAreaTypeList(List<AreaTypeInfo> areaTypeInfos) {
        getRealm().beginTransaction();
        //先删除旧数据
        getRealm().delete(AreaTypeInfo.class);
        getRealm().copyToRealmOrUpdate(areaTypeInfos);
        //提交事务
        getRealm().commitTransaction();
    }

    public Observable<List<AreaTypeInfo>> getAreaTypeList(String parent_id) {
        // Returns only rows whose parent_id equals the argument; an id with no children gives an
        // empty list.
        RealmResults<AreaTypeInfo> areaTypeInfos = getRealm().where(AreaTypeInfo.class).equalTo("parent_id", parent_id).findAll();
        // copyFromRealm makes unmanaged in-memory copies, so the emitted list does not depend on
        // this Realm instance staying open.
        return Observable.just(getRealm().copyFromRealm(areaTypeInfos));
    }

    public void saveCities(List<CityInfo> cityInfos) {
        getRealm().beginTransaction();
        //先删除旧数据
        getRealm().delete(CityInfo.class);
        getRealm().copyToRealmOrUpdate(cityInfos);
        //提交事务
        getRealm().commitTransaction();
    }

    public Observable<List<CityInfo>> getCites() {
        RealmResults<CityInfo> cityInfos = getRealm().where(CityInfo.class).findAll();
        return Observable.just(getRealm().copyFromRealm(cityInfos));
    }

    public void saveCarTypes(List<CarType> carTypes) {
        // The query runs before the delete transaction, so deleteAllFromRealm removes every
        // CarType row present at that moment; deletion and insertion then run as two separate
        // transactions.
        RealmResults<CarType> results = getRealm().where(CarType.class).findAll();
        getRealm().executeTransaction(realm -> results.deleteAllFromRealm());
        getRealm().beginTransaction();
        getRealm().copyToRealmOrUpdate(carTypes);
        getRealm().commitTransaction();
    }

    public Observable<List<CarType>> getCarTypes() {
        RealmResults<CarType> carTypes = getRealm().where(CarType.class).findAll();
        return Observable.just(getRealm().copyFromRealm(carTypes));
    }

    /**
     * Replaces the whole UserInfo table with the given object; the Hawk user id is unchanged, so
     * getUserInfo finds it only if it keeps the same registerUserId.
     */
    public void modifyUserInfo(UserInfo data) {
        getRealm().beginTransaction();
        getRealm().delete(UserInfo.class);
        getRealm().copyToRealmOrUpdate(data);
        getRealm().commitTransaction();
    }
}
