/*
 * Acts as the launch screen: it makes sure the local seed data is present, then routes to the ad,
 * guide, login or main screen. checkLoginState looks up the stored area types for the code
 * "100000". If that list is empty, readDataByType imports three bundled JSON assets in sequence
 * and then calls getAdInfo. Otherwise getAdInfo runs after a one-second timer on the main thread.
 * getAdInfo either hands over to AdActivity or falls back to toMain, and toMain picks the final
 * screen from the first-launch flag, the login state and the stored car audit status.
 */
package com.dorneto.driver.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.AdInfo;
import com.dorneto.driver.data.bean.AreaTypeInfo;
import com.dorneto.driver.data.bean.CarType;
import com.dorneto.driver.data.bean.CarUserInfo;
import com.dorneto.driver.data.bean.CityInfo;
import com.dorneto.driver.data.bean.RealmString;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.local.HawkDataSource;
import com.dorneto.driver.support.base.BaseActivity;
import com.dorneto.driver.support.util.FileUtil;
import com.dorneto.driver.ui.main.MainActivity;
import com.dorneto.driver.ui.system.AdActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {


    private CommonRepo commonRepo;
    private HawkDataSource hawkDataSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Full-screen is requested before the content view is set, so the splash layout is shown
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Both fields are read by every later step, so they must be assigned before
        // checkLoginState starts the chain.
        commonRepo = Injection.provideRepo();
        hawkDataSource = HawkDataSource.getInstance();
        checkLoginState();
    }

    private void checkLoginState() {
        commonRepo.getAreaTypeList("100000")
                .subscribe(areaTypeInfos -> {
                    // An empty list is taken to mean the seed data was never imported. That path
                    // reaches getAdInfo only after the import, and skips the one-second timer.
                    if (areaTypeInfos.size() == 0)
                        readDataByType();
                    else
                        Observable.timer(1L, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> getAdInfo());
                });
    }

    /**
     * The arguments of Observable.just are evaluated immediately, so areatype.json is read on the
     * calling thread. The area.json and car_brand.json reads happen inside the flatMaps, after
     * observeOn(io). Each file's text is passed to the next step, and the last one reaches onNext.
     */
    private void readDataByType() {
        Observable.just(FileUtil.readAssetsTxt(this, "areatype.json"))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(s -> {
                    // An empty or unreadable file skips only its own save. The chain still goes on
                    // to the next asset.
                    if (!TextUtils.isEmpty(s)) {
                        Gson gson = new Gson();
                        List<AreaTypeInfo> areaTypeInfos = new ArrayList<>();
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds AreaTypeInfo objects rather than untyped maps.
                        areaTypeInfos.addAll(gson.fromJson(s, new TypeToken<List<AreaTypeInfo>>() {
                        }.getType()));
                        commonRepo.saveAreaTypeList(areaTypeInfos);
                    }
                    return Observable.just(FileUtil.readAssetsTxt(this, "area.json"));
                })
                .flatMap(s -> {
                    if (!TextUtils.isEmpty(s)) {
                        Gson gson = new Gson();
                        List<CityInfo> cityInfos = new ArrayList<>();
                        cityInfos.addAll(gson.fromJson(s, new TypeToken<List<CityInfo>>() {
                        }.getType()));
                        commonRepo.saveCities(cityInfos);
                    }
                    return Observable.just(FileUtil.readAssetsTxt(this, "car_brand.json"));
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure while reading, parsing or saving any of the three files ends
                        // the import, but the launch still moves on to the ad step.
                        getAdInfo();
                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            Gson gson = new Gson();
                            List<CarType> carTypeList = new ArrayList<>();
                            carTypeList.addAll(gson.fromJson(s, new TypeToken<List<CarType>>() {
                            }.getType()));

                            // Each plain name is wrapped in a RealmString and appended to
                            // realmNames before saving. For example, a brand with names ["A","B"]
                            // gains two RealmString entries.
                            for (CarType carType : carTypeList) {
                                for (String name : carType.getNames()) {
                                    RealmString realmString = new RealmString();
                                    realmString.setName(name);
                                    carType.getRealmNames().add(realmString);
                                }
                            }
                            commonRepo.saveCarTypes(carTypeList);
                        }
                        // getAdInfo runs even when car_brand.json is empty, so the splash always
                        // leaves after a successful chain.
                        getAdInfo();
                    }
                });
    }

    /**
     * The request is bound to the activity lifecycle, so a result that arrives after the splash is
     * destroyed does not start another screen.
     */
    private void getAdInfo() {
        commonRepo.getAdInfo()
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<List<AdInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failed ad request falls through to the normal routing and is not shown
                        // to the user.
                        toMain();
                    }

                    @Override
                    public void onNext(List<AdInfo> adInfos) {
                        // Only the first ad is shown, and not on the first launch (the guide is). Its url
                        // and clickUrl are passed to AdActivity, which takes over from the splash.
                        if (adInfos.size() > 0 && !hawkDataSource.isFirstLanuncher()) {
                            Intent intent = new Intent(SplashActivity.this, AdActivity.class);
                            intent.putExtra("url", adInfos.get(0).getUrl());
                            intent.putExtra("clickUrl", adInfos.get(0).getClickUrl());
                            startActivity(intent);
                            finish();
                        } else {
                            toMain();
                        }

                    }
                });
    }

    /**
     * The guide is shown on the first launch. Login is shown when the login flag is off or no user info is stored. Main is opened only
     * when car info exists with audit status "1"; any other status goes to login.
     */
    private void toMain() {
        if (hawkDataSource.isFirstLanuncher()) {
            entryGuide();
            // The return is needed because entryGuide already starts its screen and finishes, so
            // the login and main branches must not run as well.
            return;
        }
        // The login flag is checked first. A stored user alone is not enough while the flag is
        // off.
        if (!commonRepo.getHawkDataSource().getLoginState()
                || commonRepo.getUserInfo() == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            CarUserInfo carUserInfo = commonRepo.getCarInfo();
            if (carUserInfo != null && carUserInfo.getAuditStatus().equals("1")) {
                Intent intent = new Intent(this, MainActivity.class);
                // The stored user's classify value is passed to MainActivity under "classifyType".
                intent.putExtra("classifyType", commonRepo.getUserInfo().getUserClassify());
                startActivity(intent);
            } else
                startActivity(new Intent(this, LoginActivity.class));
        }
        // A single finish covers both the login and the main branch.
        finish();
    }


    /**
     * Opens the guide and finishes, so that Back does not return to the splash.
     */
    private void entryGuide() {
        startActivity(new Intent(this, GuideActivity.class));
        finish();
    }


}
