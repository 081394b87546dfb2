/*
 * Walks a driver through car registration under Robolectric: the car details form, the driver
 * details form, the six photo slots and the apply step, then the approval status screen for failed
 * and pending cars. Each test logs in through TestBackend and builds CarAuthActivity or
 * CarAuthMsgActivity with open() or status(), which store it in activity. The test then works on
 * the topmost BaseFragment that top() returns. Fields are found by their visible label text, and
 * next() taps a toolbar menu item and returns the toast it raised, so each validation prompt is
 * checked in the order the form asks for its fields. Pickers that open other screens are answered
 * by posting their RxBus events, or by a result intent for the photo picker.
 */
package com.dorneto.driver.ui.car;

import static com.dorneto.driver.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorneto.driver.R;
import com.dorneto.driver.TestBackend;
import com.dorneto.driver.data.bean.AreaTypeInfo;
import com.dorneto.driver.data.bean.CarAndUserInfo;
import com.dorneto.driver.data.bean.CarUserInfo;
import com.dorneto.driver.data.bean.CarType;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.rxbus.event.DataUpdateEvent;
import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.support.base.BaseFragmentActivity;
import com.dorneto.driver.support.view.SideBar;
import com.dorneto.driver.ui.AccountKit;
import com.dorneto.driver.ui.address.city.SelectStationActivity;
import com.dorneto.driver.ui.common.SelectImageActivity;
import com.dorneto.driver.ui.user.LoginFragment;
import com.dorneto.driver.ui.user.SplashActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;


/** Car registration (car details, driver details, six photos, apply) and the approval status screen. */
@RunWith(RobolectricTestRunner.class)
public class CarJobsTest {
    private Application app;
    private CommonRepo repo;
    /**
     * The activity built last by open() or status(); top() and next() read from it, so the helpers
     * act on the most recent screen.
     */
    private BaseFragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.restart();
        app = RuntimeEnvironment.getApplication();
        repo = Injection.provideRepo();
    }

    @Test
    public void carDetailsTypeAreaBrandColourPlateInOrderThenDriverDetails() {
        // Only this test runs the splash, because the brand list below needs the car types it
        // loads; the other tests do not open that list.
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestBackend.idleUntil(() -> !repo.getCarTypes().toBlocking().first().isEmpty());
        // Logs in the driver who registers here; the splash's own next screen is then drained.
        TestBackend.login("13800000001");
        drainStarted();
        View form = open(null);
        assertEquals("车辆信息", title(form));

        // With nothing filled in, the first prompt asks for the registration type.
        assertEquals("请选择注册类型", next(form, R.id.action_next));
        row(form, "注册类型").performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        assertEquals("顺风", ((TextView) types.findViewById(R.id.tv_diba)).getText().toString());
        assertEquals("物流", ((TextView) types.findViewById(R.id.tv_truck)).getText().toString());
        // Choosing 物流 hides the company row.
        types.findViewById(R.id.tv_truck).performClick();
        idle();
        assertEquals("物流", value(form, "注册类型").getText().toString());
        assertEquals(View.GONE, row(form, "所属公司").getVisibility());
        // Picking 出租 from a second dialog closes it and shows the company and vehicle-attribute
        // rows; the first dialog instance is checked to be closed as well.
        row(form, "注册类型").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_taxi).performClick();
        idle();
        assertFalse(types.isShowing());
        assertEquals("出租", value(form, "注册类型").getText().toString());
        assertEquals(View.VISIBLE, row(form, "所属公司").getVisibility());
        assertEquals(View.VISIBLE, row(form, "车辆属性").getVisibility());
        ((CheckBox) form.findViewById(R.id.cb_taxi)).setChecked(true);
        // For a taxi the company becomes required before the area.
        assertEquals("请输入出租车所属公司", next(form, R.id.action_next));
        value(form, "所属公司").setText("城南出租车公司");

        assertEquals("请选择区域", next(form, R.id.action_next));
        row(form, "所在区域").performClick();
        // The area row starts SelectStationActivity with type 4; rather than driving that screen,
        // pickArea posts the event it would send.
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectStationActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(4, pick.getIntExtra("type", 0));
        pickArea("西城区");
        assertEquals("西城区", value(form, "所在区域").getText().toString());

        assertEquals("请输入车牌号", next(form, R.id.action_next));
        value(form, "车牌号").setText("京A88888");

        assertEquals("请选择品牌型号", next(form, R.id.action_next));
        row(form, "品牌型号").performClick();
        idle();
        View brands = top();
        assertEquals("品牌选择", title(brands));
        ListView list = brands.findViewById(R.id.country_lvcountry);
        // 24 brands sorted by their py key; <= lets two brands share a key, unlike the strict
        // check on cities.
        assertEquals(24, list.getAdapter().getCount());
        for (int i = 1; i < 24; i++) {
            String before = ((CarType) list.getAdapter().getItem(i - 1)).getPy(), now = ((CarType) list.getAdapter().getItem(i)).getPy();
            assertTrue(before + " before " + now, before.compareTo(now) <= 0);
        }
        assertEquals("奥迪", brand(list, 0));
        SideBar side = brands.findViewById(R.id.sidrbar);
        assertTrue(side.getHeight() > 0);
        long t = SystemClock.uptimeMillis();
        // The middle of slot 5 of 27 equal slots gives F, and the list jumps to 丰田, the first
        // brand shown for it.
        side.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, side.getHeight() * 5.5f / 27, 0));
        TextView letter = brands.findViewById(R.id.dialog);
        assertEquals("F", letter.getText().toString());
        assertEquals(View.VISIBLE, letter.getVisibility());
        idle();
        assertEquals("丰田", brand(list, list.getFirstVisiblePosition()));
        side.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, side.getHeight() * 5.5f / 27, 0));
        RecyclerView models = brands.findViewById(R.id.lv_child_type);
        // The model list stays hidden until a brand is tapped; the tapped brand then shows four
        // models.
        assertEquals(View.GONE, models.getVisibility());
        int fengtian = list.getFirstVisiblePosition();
        list.performItemClick(list.getAdapter().getView(fengtian, null, list), fengtian, fengtian);
        idle();
        assertEquals(View.VISIBLE, models.getVisibility());
        assertEquals(4, models.getAdapter().getItemCount());
        TextView camry = (TextView) models.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("凯美瑞", camry.getText().toString());
        // Picking 凯美瑞 closes the brand page and writes brand and model as one string, 丰田凯美瑞.
        camry.performClick();
        idle();
        assertEquals("车辆信息", title(top()));
        assertEquals("丰田凯美瑞", value(form, "品牌型号").getText().toString());

        assertEquals("请选择车辆颜色", next(form, R.id.action_next));
        row(form, "车辆颜色").performClick();
        idle();
        Dialog colours = ShadowDialog.getLatestDialog();
        // The colour dialog's list and its row texts have no ids here, so they are found by type.
        ListView colourList = (ListView) find(colours.getWindow().getDecorView(), v -> v instanceof ListView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < colourList.getAdapter().getCount(); i++) {
            names.add(((TextView) find(colourList.getAdapter().getView(i, null, colourList), v -> v instanceof TextView)).getText().toString());
        }
        assertEquals(Arrays.asList("黑色", "红色", "蓝色", "棕色", "灰色", "白色", "其他"), names);
        // Index 3 of the seven colours is 棕色.
        colourList.performItemClick(colourList.getAdapter().getView(3, null, colourList), 3, 3);
        idle();
        assertFalse(colours.isShowing());
        assertEquals("棕色", value(form, "车辆颜色").getText().toString());

        // With every field valid, next() moves on without a toast, and the new top fragment is the
        // driver details.
        next(form, R.id.action_next);
        assertEquals("认证资料", title(top()));
        List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
        // The car details reach the next page as the carAndUserInfo argument of the last fragment;
        // the checked taxi box is stored as the string 1.
        CarUserInfo car = ((CarAndUserInfo) shown.get(shown.size() - 1).getArguments().getSerializable("carAndUserInfo"))
                .getRegisterCarDTO();
        assertEquals("1", car.getIsTaxi());
        assertEquals("城南出租车公司", car.getCompanyName());
    }

    @Test
    public void driverDetailsInOrderThenPhotos() {
        TestBackend.login("13800000001");
        View form = driverDetails();
        // Each empty field gives its own prompt, in form order.
        assertEquals("请输入您的真实姓名", next(form, R.id.action_next));
        value(form, "真实姓名").setText("王建国");
        assertEquals("请输入您的身份证号码", next(form, R.id.action_next));
        value(form, "身份证号").setText("1101011982010100");
        // A 16-character ID number is refused with the 15-or-18 length prompt; the 18-character
        // one ending in X is accepted.
        assertEquals("请输入15或18位身份证号码", next(form, R.id.action_next));
        value(form, "身份证号").setText("11010119820101001X");
        assertEquals("请输入您的驾驶证号", next(form, R.id.action_next));
        value(form, "驾驶证号").setText("110101198201010011");
        assertEquals("请选择驾驶本初次领证日期", next(form, R.id.action_next));
        // DatePicker months start at 0, so month 5 shows as 6; the text is year-month-day without
        // zero padding, giving 2005-6-1.
        date(form, "初次领证日期", 2005, 5, 1);
        assertEquals("2005-6-1", value(form, "初次领证日期").getText().toString());
        assertEquals("请选择初驾驶本有效起始日期", next(form, R.id.action_next));
        date(form, "有效起始日期", 2024, 11, 31);
        assertEquals("2024-12-31", value(form, "有效起始日期").getText().toString());
        assertEquals("请选择初驾驶本有效期限", next(form, R.id.action_next));
        value(form, "有效期限").performClick();
        Dialog valid = ShadowDialog.getLatestDialog();
        assertEquals("6年", ((TextView) valid.findViewById(R.id.tv_year_6)).getText().toString());
        assertEquals("长期", ((TextView) valid.findViewById(R.id.tv_year_always)).getText().toString());
        // The validity dialog closes on a choice, and that choice's label (10年) becomes the value.
        valid.findViewById(R.id.tv_year_10).performClick();
        idle();
        assertFalse(valid.isShowing());
        assertEquals("10年", value(form, "有效期限").getText().toString());
        assertEquals("请输入发动机号", next(form, R.id.action_next));
        value(form, "发动机号").setText("EA211-0009");
        assertEquals("请选择行驶本注册日期", next(form, R.id.action_next));
        // Month 0 shows as 1, giving 2020-1-15.
        date(form, "行驶证注册日期", 2020, 0, 15);
        assertEquals("2020-1-15", value(form, "行驶证注册日期").getText().toString());
        next(form, R.id.action_next);
        assertEquals("车主认证", title(top()));
    }

    @Test
    public void sixPhotosInOrderThenApplyOpensTheStatusAndTheCarRejectedReopensWithItsDetails() throws Exception {
        TestBackend.login("13800000001");
        View form = driverDetails();
        value(form, "真实姓名").setText("王建国");
        value(form, "身份证号").setText("110101198201010011");
        value(form, "驾驶证号").setText("110101198201010011");
        date(form, "初次领证日期", 2005, 5, 1);
        date(form, "有效起始日期", 2024, 11, 31);
        value(form, "有效期限").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_year_6).performClick();
        value(form, "发动机号").setText("EA211-0009");
        date(form, "行驶证注册日期", 2020, 0, 15);
        // The same details as the previous test, filled in without checking the prompts.
        next(form, R.id.action_next);
        View photos = top();
        assertEquals("车主认证", title(photos));
        // The photo page shows 待审批 before anything is applied.
        assertTrue(find(photos, v -> v instanceof TextView && ((TextView) v).getText().toString().equals("待审批")) != null);

        // The slots are listed in the order next() prompts for them, so the loop fills them in
        // that order.
        String[] slots = {"行驶证照片", "驾驶证照片", "身份证正面照片", "身份证反面照片", "手持身份证照片", "交强险照片"};
        List<byte[]> images = new ArrayList<>();
        ShadowActivity shadow = shadowOf(activity);
        for (int i = 0; i < slots.length; i++) {
            // Each round checks that the prompt names this slot, taps it, feeds back a PNG file as
            // the picker result and waits for the slot to show it.
            assertEquals("请选择" + slots[i], next(photos, R.id.action_apply_auth));
            ImageView slot = (ImageView) after(photos, slots[i]);
            slot.performClick();
            ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
            // Also takes the next intent off the application's started queue, so the wait after
            // apply finds only the status screen's intent.
            shadowOf(app).getNextStartedActivity();
            assertEquals(SelectImageActivity.class.getName(), asked.intent.getComponent().getClassName());
            // The picker is asked for one image with cropping turned off.
            assertEquals(1, asked.intent.getIntExtra("max_selected_img", 0));
            assertFalse(asked.intent.getBooleanExtra("enable_clipper_img", true));
            File file = new File(app.getCacheDir(), "photo" + i + ".png");
            images.add(png(i));
            // Real PNG bytes are written to the cache and kept, so the uploaded copies can be
            // compared byte for byte.
            Files.write(file.toPath(), images.get(i));
            Intent result = new Intent().putStringArrayListExtra("select_img_from_glance", new ArrayList<>(Arrays.asList(file.getPath())));
            shadow.receiveResult(asked.intent, Activity.RESULT_OK, result);
            // The slot counts as filled once its drawable no longer comes from bg_default.
            TestBackend.idleUntil(() -> slot.getDrawable() != null && shadowOf(slot.getDrawable()).getCreatedFromResId() != R.mipmap.bg_default);
        }

        next(photos, R.id.action_apply_auth);
        // Applying works asynchronously; the wait ends when the status screen is started.
        TestBackend.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent status = shadowOf(app).getNextStartedActivity();
        assertEquals(CarAuthMsgActivity.class.getName(), status.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The saved car is read back by the id handed to the status screen: audit status 0, owner
        // U001, the plate and the 6年 term.
        CarAndUserInfo car = await(repo.getCarInfoByRomote(status.getStringExtra("id")));
        assertEquals("0", car.getRegisterCarDTO().getAuditStatus());
        assertEquals("U001", car.getRegisterCarDTO().getRegisterUserId());
        assertEquals("京A88888", car.getRegisterCarDTO().getPlateNo());
        assertEquals("6年", car.getAuthorizeDataDTO().getValidMonth());
        // URLs in slot order, so the front ID photo is expected under cardNegativeUrl and the back
        // under cardPositiveUrl; each download must equal the bytes written for its slot.
        String[] urls = {car.getAuthorizeAttachmentDTO().getLicenseBlueUrl(), car.getAuthorizeAttachmentDTO().getLicenseBlackUrl(),
                car.getAuthorizeAttachmentDTO().getCardNegativeUrl(), car.getAuthorizeAttachmentDTO().getCardPositiveUrl(),
                car.getAuthorizeAttachmentDTO().getUserAndCardUrl(), car.getAuthorizeAttachmentDTO().getSaliUrl()};
        for (int i = 0; i < slots.length; i++) {
            try (InputStream in = new URL(urls[i]).openStream()) {
                assertTrue(slots[i], Arrays.equals(images.get(i), in.readAllBytes()));
            }
        }

        // The car is refused: the driver reopens it with all the form gave.
        for (JsonObject row : AccountKit.table("cars")) {
            JsonObject dto = row.getAsJsonObject("registerCarDTO");
            if (dto.get("carId").getAsString().equals(status.getStringExtra("id"))) dto.addProperty("auditStatus", "2");
        }
        View reopened = open(status.getStringExtra("id"));
        // Reopening with a carId loads the car asynchronously; a non-empty plate is the sign it
        // has arrived.
        TestBackend.idleUntil(() -> value(reopened, "车牌号").getText().length() > 0);
        assertEquals("出租", value(reopened, "注册类型").getText().toString());
        assertTrue(((CheckBox) reopened.findViewById(R.id.cb_taxi)).isChecked());
        assertEquals("城南出租车公司", value(reopened, "所属公司").getText().toString());
        assertEquals("西城区", value(reopened, "所在区域").getText().toString());
        assertEquals("京A88888", value(reopened, "车牌号").getText().toString());
        assertEquals("丰田凯美瑞", value(reopened, "品牌型号").getText().toString());
        // 黑色 is colour 0, the one driverDetails picked.
        assertEquals("黑色", value(reopened, "车辆颜色").getText().toString());
        // The restored fields pass validation, so next() raises no toast and the driver details
        // open.
        assertEquals(null, next(reopened, R.id.action_next));
        assertEquals("认证资料", title(top()));
    }

    @Test
    public void approvalStatusShowsTheCarAndOffersReapplyOrExit() {
        TestBackend.login("13800000004");
        View page = status("CAR004");
        // ImageButtons are skipped, so the first match is the status icon.
        ImageView icon = (ImageView) find(page, v -> v instanceof ImageView && !(v instanceof ImageButton));
        assertEquals(R.mipmap.ic_fail, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(hasText(page, "审批失败"));
        assertTrue(hasText(page, "审批未通过，请重新申请"));
        assertEquals("出租", value(page, "车辆类型").getText().toString());
        assertEquals("京E45678", value(page, "车牌号").getText().toString());
        assertEquals("现代伊兰特", value(page, "品牌型号").getText().toString());
        assertEquals("白色", value(page, "车辆颜色").getText().toString());

        // The details and photos pages open read-only: their toolbars carry no menu items.
        page.findViewById(R.id.tv_auth_info).performClick();
        idle();
        View details = top();
        assertEquals("认证资料", title(details));
        assertEquals("赵磊", value(details, "真实姓名").getText().toString());
        assertEquals("6年", value(details, "有效期限").getText().toString());
        assertEquals(0, ((Toolbar) details.findViewById(R.id.toolbar)).getMenu().size());
        activity.onBackPressed();
        idle();
        page.findViewById(R.id.tv_auth_atta).performClick();
        idle();
        View photos = top();
        assertEquals("车主认证", title(photos));
        assertEquals(0, ((Toolbar) photos.findViewById(R.id.toolbar)).getMenu().size());
        activity.onBackPressed();
        idle();
        // Back pops each page and leaves the status screen's own page on top, titled 车辆信息.
        assertEquals("车辆信息", title(top()));

        // On failure the button restarts registration for the same car and closes the status
        // screen.
        confirm(page).performClick();
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(CarAuthActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("CAR004", again.getStringExtra("carId"));
        assertTrue(activity.isFinishing());

        // The driver re-applies the same car (its server photo URLs pass the upload unchanged): pending now.
        CarAndUserInfo car = await(repo.getCarInfoByRomote("CAR004"));
        String url = car.getAuthorizeAttachmentDTO().getLicenseBlueUrl();
        // Re-applying with the same server URL for all six photos sends the car back for review.
        await(repo.applyCar(car, url, url, url, url, url, url));
        View pending = status("CAR004");
        assertTrue(hasText(pending, "正在审批"));
        assertEquals("确定", confirm(pending).getText().toString());
        confirm(pending).performClick();
        // While the car is pending, the button asks first; the screen closes only after the
        // dialog's confirm.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("车辆信息正在审核，点击确定，程序将会退出", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(activity.isFinishing());
        ask.findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());

        // The change-account item on a fresh status screen; whatever toast it returns is ignored.
        next(status("CAR004"), R.id.action_change_account);
        Fragment login = activity.getSupportFragmentManager().findFragmentByTag("LoginFragment");
        // The login fragment, found by its tag, must be the page top() returns.
        assertTrue(login instanceof LoginFragment && login.getView() == top());
    }

    // --- the steps a user takes, and finding what the user sees ---

    private View open(String carId) {
        Intent intent = new Intent(app, CarAuthActivity.class);
        // A null carId opens an empty form for a new car; with an id, the form loads that car.
        if (carId != null) intent.putExtra("carId", carId);
        activity = Robolectric.buildActivity(CarAuthActivity.class, intent).setup().get();
        idle();
        return top();
    }

    private View status(String carId) {
        activity = Robolectric.buildActivity(CarAuthMsgActivity.class, new Intent(app, CarAuthMsgActivity.class).putExtra("id", carId)).setup().get();
        View page = top();
        // Returns once the plate is shown, which marks the car as loaded.
        TestBackend.idleUntil(() -> value(page, "车牌号").getText().length() > 0);
        return page;
    }

    /** Fills the car details the quick way (the pickers' own events) and goes on to the driver details. */
    private View driverDetails() {
        View form = open(null);
        row(form, "注册类型").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_taxi).performClick();
        ((CheckBox) form.findViewById(R.id.cb_taxi)).setChecked(true);
        value(form, "所属公司").setText("城南出租车公司");
        pickArea("西城区");
        value(form, "车牌号").setText("京A88888");
        // Posting select_car_type sets the brand without opening the brand page, and clicking item
        // 0 with a null view picks the first colour, 黑色.
        RxBus.getDefault().post(new DataUpdateEvent("select_car_type", "丰田凯美瑞"));
        row(form, "车辆颜色").performClick();
        idle();
        ListView colours = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof ListView);
        colours.performItemClick(null, 0, 0);
        next(form, R.id.action_next);
        View details = top();
        assertEquals("认证资料", title(details));
        return details;
    }

    /** What the area picker posts for a district of Beijing (type 4, as the car details ask). */
    private void pickArea(String name) {
        AreaTypeInfo area = new AreaTypeInfo();
        area.setName(name);
        area.setUid("110102");
        area.setId("110102");
        // Posted under address_select4, the key the car form takes its area from.
        RxBus.getDefault().post(new DataUpdateEvent("address_select4", area));
        idle();
    }

    private void date(View form, String label, int year, int month, int day) {
        value(form, label).performClick();
        // The latest dialog is the date picker that the field just opened; updateDate takes a
        // 0-based month.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps the page's menu item and answers the toast it shows (null for none). */
    private String next(View page, int item) {
        // Clearing the toasts first makes a null result mean this tap raised none.
        ShadowToast.reset();
        ((Toolbar) page.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private void idle() {
        // Runs 100 ms of main-looper time per call, shorter than the address tests' one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void drainStarted() {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the splash's next screen
        }
    }

    private View top() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Fragments that are not BaseFragment are dropped, so the last one left is the page on
        // top; the get throws when none is left.
        fragments.removeIf(f -> !(f instanceof BaseFragment));
        return fragments.get(fragments.size() - 1).getView();
    }

    private static String title(View page) {
        return ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString();
    }

    private static String brand(ListView list, int position) {
        return ((CarType) list.getAdapter().getItem(position)).getBrand();
    }

    private static TextView confirm(View page) {
        return page.findViewById(R.id.btn_confirm);
    }

    /**
     * Depth-first with the root first, returning the first view that matches, or null.
     */
    private static View find(View root, Predicate<View> match) {
        if (match.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean hasText(View root, String text) {
        return find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text)) != null;
    }

    private static View label(View root, String text) {
        View label = find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
        // Fails with "no" and the text when no TextView shows exactly that text.
        assertNotEquals("no " + text, null, label);
        return label;
    }

    /** The row a label sits in. */
    private static View row(View root, String text) {
        return (View) label(root, text).getParent();
    }

    /** The view right after a label. */
    private static View after(View root, String text) {
        View label = label(root, text);
        ViewGroup parent = (ViewGroup) label.getParent();
        // The sibling at the next index, or null when the label is its parent's last child.
        return parent.getChildAt(parent.indexOfChild(label) + 1);
    }

    private static TextView value(View root, String text) {
        // Casts that sibling, so a row whose value view is not a TextView fails here.
        return (TextView) after(root, text);
    }

    /** A small real PNG, a different colour for each photo. */
    private static byte[] png(int n) throws Exception {
        BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        // Fills the 8×6 image with one grey, 0x202020 × (n+1): n 0 gives 0x202020 and n 5 gives
        // 0xC0C0C0, so no channel overflows and each slot's bytes differ.
        for (int x = 0; x < 8; x++) for (int y = 0; y < 6; y++) image.setRGB(x, y, 0x202020 * (n + 1));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
