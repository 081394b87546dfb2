/*
 * Tests CommonRepo as Injection builds it, against the test backend, restarted before each test.
 * The first test swaps in a token the backend does not know. It checks that a request then fails
 * with ApiException, that the stored session is wiped, and that "logout" is posted on RxBus. The
 * second test stores areas, cities and car brands and reads each back through the repo's
 * observables. The await helpers run the main looper until a reply or error arrives.
 */
package com.dorneto.driver.data.repo;

import static com.dorneto.driver.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorneto.driver.TestBackend;
import com.dorneto.driver.data.bean.AreaTypeInfo;
import com.dorneto.driver.data.bean.CarType;
import com.dorneto.driver.data.bean.CityInfo;
import com.dorneto.driver.data.bean.RealmString;
import com.dorneto.driver.data.exception.ApiException;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.local.HawkDataSource;
import com.dorneto.driver.support.rxbus.RxBus;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscription;

/**
 * The data layer through CommonRepo as Injection joins it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonRepoTest {

    private CommonRepo repo;
    private HawkDataSource hawk;

    @Before
    public void setUp() throws Exception {
        // A restart brings back a fresh seed, so state written by an earlier test does not carry
        // over.
        TestBackend.restart();
        repo = Injection.provideRepo();
        hawk = repo.getHawkDataSource();
    }

    @Test
    public void anUnknownTokenAnswers401AndClearsTheSession() {
        // The real login sets up a complete session. Only the token is then replaced, so the
        // stored user id and user info must be cleared by the failing call itself.
        TestBackend.login("13800000001");
        assertTrue(hawk.getLoginState());
        List<String> posted = new ArrayList<>();
        // The subscription is made before the failing call so the "logout" event posted during it
        // is captured. It is unsubscribed at the end so later events do not land in this list.
        Subscription events = RxBus.getDefault().toObserverable(String.class).subscribe(posted::add);
        hawk.saveUserToken("no-such-token");

        // After the failure the session reads back as: login state false, user id and token empty
        // strings, user and car info null.
        Throwable error = awaitError(repo.getWalletInfo());
        assertTrue(error instanceof ApiException);
        assertEquals("用户未登录", error.getMessage());
        assertFalse(hawk.getLoginState());
        assertEquals("", repo.getUserId());
        assertEquals("", hawk.getUserToken());
        assertNull(repo.getUserInfo());
        assertNull(repo.getCarInfo());
        assertTrue(posted.contains("logout"));
        events.unsubscribe();
    }

    @Test
    public void areasCitiesAndCarBrandsAreStoredAndReadBack() {
        repo.saveAreaTypeList(Arrays.asList(area("110000", "100000", "北京市"), area("120000", "100000", "天津市"),
                area("110101", "110000", "东城区"), area("110105", "110000", "朝阳区"), area("120101", "120000", "和平区")));
        // Areas are read back by parent id. "110000" gives its two districts in saved order,
        // "100000" gives the two top-level areas, and a leaf id such as "110101" gives an empty
        // list.
        assertEquals(Arrays.asList("东城区", "朝阳区"), areaNames(await(repo.getAreaTypeList("110000"))));
        assertEquals(Arrays.asList("北京市", "天津市"), areaNames(await(repo.getAreaTypeList("100000"))));
        assertTrue(await(repo.getAreaTypeList("110101")).isEmpty());

        // Gson parses this single-quoted JSON leniently. Tianjin has no lat or lng, and Beijing's
        // lat string must read back as the double 39.904989.
        CityInfo beijing = new Gson().fromJson("{id: '110100', name: '北京', lat: '39.904989', lng: '116.405285'}", CityInfo.class);
        CityInfo tianjin = new Gson().fromJson("{id: '120100', name: '天津'}", CityInfo.class);
        repo.saveCities(Arrays.asList(beijing, tianjin));
        List<CityInfo> cities = await(repo.getCites());
        assertEquals(2, cities.size());
        assertEquals("北京", cities.get(0).getName());
        assertEquals(39.904989, cities.get(0).getLat(), 1e-9);
        assertEquals("天津", cities.get(1).getName());

        // Each brand carries its model names as RealmString entries. They must come back per brand
        // and in the order added.
        repo.saveCarTypes(Arrays.asList(brand("大众", "捷达", "桑塔纳"), brand("丰田", "卡罗拉")));
        List<CarType> brands = await(repo.getCarTypes());
        assertEquals(2, brands.size());
        assertEquals("大众", brands.get(0).getBrand());
        assertEquals(Arrays.asList("捷达", "桑塔纳"), names(brands.get(0)));
        assertEquals(Arrays.asList("卡罗拉"), names(brands.get(1)));
    }

    private static AreaTypeInfo area(String id, String parentId, String name) {
        AreaTypeInfo info = new AreaTypeInfo();
        info.setId(id);
        info.setParent_id(parentId);
        info.setName(name);
        return info;
    }

    private static List<String> areaNames(List<AreaTypeInfo> areas) {
        List<String> names = new ArrayList<>();
        for (AreaTypeInfo area : areas) {
            names.add(area.getName());
        }
        return names;
    }

    /**
     * Appends one RealmString per name, in argument order, to the brand's own list. A brand given
     * no names keeps an empty list.
     */
    private static CarType brand(String brand, String... names) {
        CarType type = new CarType();
        type.setBrand(brand);
        for (String name : names) {
            RealmString realmString = new RealmString();
            realmString.setName(name);
            type.getRealmNames().add(realmString);
        }
        return type;
    }

    private static List<String> names(CarType type) {
        List<String> names = new ArrayList<>();
        for (RealmString name : type.getRealmNames()) {
            names.add(name.getName());
        }
        return names;
    }

    /**
     * Fails the test when the observable completes without an error.
     */
    private static Throwable awaitError(Observable<?> observable) {
        Throwable error = subscribe(observable, new AtomicReference<>());
        if (error == null) {
            throw new AssertionError("no error");
        }
        return error;
    }

    @SuppressWarnings("unchecked")
    private static Throwable subscribe(Observable<?> observable, AtomicReference<?> value) {
        AtomicBoolean done = new AtomicBoolean();
        AtomicReference<Throwable> error = new AtomicReference<>();
        ((Observable<Object>) observable).subscribe(v -> ((AtomicReference<Object>) value).set(v), e -> {
            error.set(e);
            done.set(true);
        }, () -> done.set(true));
        TestBackend.idleUntil(done::get);
        return error.get();
    }
}
