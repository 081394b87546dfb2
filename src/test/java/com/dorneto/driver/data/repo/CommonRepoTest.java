package com.dorneto.driver.data.repo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorneto.driver.TestBackend;
import com.dorneto.driver.data.bean.AreaTypeInfo;
import com.dorneto.driver.data.bean.AuthorizeAttachmentInfo;
import com.dorneto.driver.data.bean.CarAndUserInfo;
import com.dorneto.driver.data.bean.CarType;
import com.dorneto.driver.data.bean.CarUserInfo;
import com.dorneto.driver.data.bean.CityInfo;
import com.dorneto.driver.data.bean.LoginInfo;
import com.dorneto.driver.data.bean.RealmString;
import com.dorneto.driver.data.bean.TruckLineInfo;
import com.dorneto.driver.data.bean.WalletInfo;
import com.dorneto.driver.data.exception.ApiException;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.local.HawkDataSource;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.ListPage;
import com.dorneto.driver.support.rxbus.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
        TestBackend.restart();
        repo = Injection.provideRepo();
        hawk = repo.getHawkDataSource();
    }

    @Test
    public void loginByCodeStoresTheSessionAndANewUserStaysLoggedOut() {
        String code = await(repo.getSmsCode("13800000001", "Login"));
        assertEquals(6, code.length());
        LoginInfo info = await(repo.loginByCode("13800000001", code, "device"));

        assertEquals("U001", repo.getUserId());
        assertEquals("13800000001", repo.getUserInfo().getPhone());
        assertEquals("京B12345", repo.getCarInfo().getPlateNo());
        assertFalse(info.getToken().isEmpty());
        assertEquals(info.getToken(), hawk.getUserToken());
        assertTrue(hawk.getLoginState());
        // The token stored is the one the server now knows.
        assertEquals("268.50", await(repo.getWalletInfo()).getPurseDTO().getAccountBalance());

        // A phone the server does not know becomes a new user of classify "0": stored, but not logged in.
        code = await(repo.getSmsCode("13700000009", "Login"));
        await(repo.loginByCode("13700000009", code, "device"));
        assertEquals("13700000009", repo.getUserInfo().getPhone());
        assertFalse(hawk.getLoginState());
    }

    @Test
    public void loginByPasswordWithAWrongPasswordFailsWithTheServersMessage() {
        Throwable error = awaitError(repo.loginByPwd("13800000001", "654321", "device"));
        assertTrue(error instanceof ApiException);
        assertEquals("账号或密码错误", error.getMessage());
        TestBackend.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(hawk.getLoginState());
        assertEquals("", hawk.getUserToken());
        assertNull(repo.getUserInfo());
    }

    @Test
    public void anUnknownTokenAnswers401AndClearsTheSession() {
        TestBackend.login("13800000001");
        assertTrue(hawk.getLoginState());
        List<String> posted = new ArrayList<>();
        Subscription events = RxBus.getDefault().toObserverable(String.class).subscribe(posted::add);
        hawk.saveUserToken("no-such-token");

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
    public void aPagedListEndsOnItsLastPage() {
        TestBackend.login("13800000003");
        for (int i = 0; i < 9; i++) {
            TruckLineInfo line = new TruckLineInfo();
            line.setLineName("线路" + i);
            line.setStartAddress("北京市");
            line.setEndAddress("天津市");
            await(repo.addLine(line));
        }
        ListPage<TruckLineInfo> first = await(repo.findTruckLinesByPage(1));
        assertEquals(10, first.getList().size());
        assertEquals("线路8", first.getList().get(0).getLineName());
        assertFalse(first.isIsLastPage());
        ListPage<TruckLineInfo> second = await(repo.findTruckLinesByPage(2));
        assertEquals(1, second.getList().size());
        assertEquals("北京-天津专线", second.getList().get(0).getLineName());
        assertTrue(second.isIsLastPage());
    }

    @Test
    public void applyCarUploadsTheFilesAndKeepsTheSixUrlsInOrder() throws Exception {
        TestBackend.login("13800000001");
        String[] paths = new String[6];
        for (int i = 0; i < 5; i++) {
            File file = File.createTempFile("photo" + i, ".jpg");
            file.deleteOnExit();
            Files.write(file.toPath(), ("picture " + i).getBytes(StandardCharsets.UTF_8));
            paths[i] = file.getPath();
        }
        // An unchanged picture is a URL already: it passes through as it is.
        paths[5] = System.getProperty("hcx.base.url") + "files/photo.png";
        CarAndUserInfo target = new CarAndUserInfo();
        CarUserInfo car = new CarUserInfo();
        car.setCarType("1");
        car.setPlateNo("京B99999");
        target.setRegisterCarDTO(car);

        CarAndUserInfo applied = await(repo.applyCar(target, paths[0], paths[1], paths[2], paths[3], paths[4], paths[5]));
        String[] urls = urls(applied.getAuthorizeAttachmentDTO());
        for (int i = 0; i < 5; i++) {
            assertEquals("picture " + i, fetch(urls[i]));
        }
        assertEquals(paths[5], urls[5]);
        assertEquals("0", applied.getRegisterCarDTO().getAuditStatus());

        // The server keeps them in that order.
        CarAndUserInfo stored = await(repo.getCarInfoByRomote(applied.getRegisterCarDTO().getCarId()));
        assertArrayEquals(urls, urls(stored.getAuthorizeAttachmentDTO()));
        assertEquals("京B99999", stored.getRegisterCarDTO().getPlateNo());
    }

    @Test
    public void aWithdrawalAboveTheBalanceFailsAndLeavesItUnchanged() {
        TestBackend.login("13800000001");
        WalletInfo info = new WalletInfo();
        info.setMoney("1000");
        info.setBankName("中国银行");
        info.setBankCardNo("6222020200001234567");
        Throwable error = awaitError(repo.withdraw(info));
        assertTrue(error instanceof ApiException);
        assertEquals("余额不足", error.getMessage());
        assertEquals("268.50", await(repo.getWalletInfo()).getPurseDTO().getAccountBalance());
    }

    @Test
    public void areasCitiesAndCarBrandsAreStoredAndReadBack() {
        repo.saveAreaTypeList(Arrays.asList(area("110000", "100000", "北京市"), area("120000", "100000", "天津市"),
                area("110101", "110000", "东城区"), area("110105", "110000", "朝阳区"), area("120101", "120000", "和平区")));
        assertEquals(Arrays.asList("东城区", "朝阳区"), areaNames(await(repo.getAreaTypeList("110000"))));
        assertEquals(Arrays.asList("北京市", "天津市"), areaNames(await(repo.getAreaTypeList("100000"))));
        assertTrue(await(repo.getAreaTypeList("110101")).isEmpty());

        CityInfo beijing = new CityInfo();
        beijing.setId("110100");
        beijing.setName("北京");
        beijing.setPinyin("beijing");
        beijing.setLat("39.904989");
        beijing.setLng("116.405285");
        CityInfo tianjin = new CityInfo();
        tianjin.setId("120100");
        tianjin.setName("天津");
        repo.saveCities(Arrays.asList(beijing, tianjin));
        List<CityInfo> cities = await(repo.getCites());
        assertEquals(2, cities.size());
        assertEquals("北京", cities.get(0).getName());
        assertEquals(39.904989, cities.get(0).getLat(), 1e-9);
        assertEquals("天津", cities.get(1).getName());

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

    private static String[] urls(AuthorizeAttachmentInfo a) {
        return new String[]{a.getLicenseBlueUrl(), a.getLicenseBlackUrl(), a.getCardNegativeUrl(),
                a.getCardPositiveUrl(), a.getSaliUrl(), a.getUserAndCardUrl()};
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    /** Subscribes, idles the main looper until the reply arrives, and returns its value. */
    private static <T> T await(Observable<T> observable) {
        AtomicReference<T> value = new AtomicReference<>();
        Throwable error = subscribe(observable, value);
        if (error != null) {
            throw new AssertionError(error);
        }
        return value.get();
    }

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
