/*
 * Drives the settings screen under Robolectric: each test restarts the backend, may log a phone
 * in, opens SettingActivity, taps rows by their visible text, and checks the fragment on top, the
 * toasts, the next started intent and the rows the backend holds. It covers changing the password
 * by SMS code, sending a complaint, the about page and logout, the redirect to login when no one
 * is logged in, and paging of the complaint list.
 */
package com.dorneto.driver.ui.system;

import static com.dorneto.driver.ui.AccountKit.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import com.dorneto.driver.R;
import com.dorneto.driver.TestBackend;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.local.HawkDataSource;
import com.dorneto.driver.databinding.FragmentFindPwdBinding;
import com.dorneto.driver.ui.user.FindPwdFragment;
import com.dorneto.driver.ui.user.LoginActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the assertions on stored rows (password, complaints) start
        // from the same backend data each time.
        TestBackend.restart();
    }

    private static SettingActivity open() {
        // setup() takes the activity through create, start and resume, so its first fragment is
        // attached before a test reads the screen.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void setPasswordLogsOutToLogin() {
        TestBackend.login("13800000001");
        SettingActivity activity = open();
        tap(screen(activity), "设置密码");
        assertTrue(top(activity) instanceof FindPwdFragment);
        View form = screen(activity);
        FragmentFindPwdBinding b = DataBindingUtil.getBinding(form);
        // The form must show the logged-in number 13800000001 with its middle digits masked.
        need(form, "138*****001");
        // Committing before a code is entered is refused with a toast.
        assertEquals("请输入验证码", toast(b.btnCommit::performClick));

        b.btnGetCode.performClick();
        TextView code = need(form, "请输入验证码");
        // The code field is filled with six characters and the get-code button is disabled while
        // its countdown runs; both must hold before going on.
        TestBackend.idleUntil(() -> code.getText().length() == 6 && !b.btnGetCode.isEnabled());
        // With a code present, the first commit only moves the form to its second step, which the
        // button's new label shows.
        b.btnCommit.performClick();
        assertEquals("确认修改", b.btnCommit.getText().toString());
        // The new-password checks come in this order: empty, too short ("12"), confirmation
        // missing, then a confirmation that differs ("abc124" against "abc123"); each refusal is a
        // toast.
        assertEquals("请输入新密码", toast(b.btnCommit::performClick));
        type(form, "请输入新密码", "12");
        assertEquals(activity.getString(R.string.input_correct_psd), toast(b.btnCommit::performClick));
        type(form, "请输入新密码", "abc123");
        assertEquals("请输入确认新密码", toast(b.btnCommit::performClick));
        type(form, "请再次输入新密码", "abc124");
        assertEquals("请输入一致的新密码", toast(b.btnCommit::performClick));
        type(form, "请再次输入新密码", "abc123");
        // a wrong code: the server's refusal is shown and the form stays
        String sent = code.getText().toString();
        code.setText("000000");
        // The wait sits inside the captured action because the refusal toast only arrives once the
        // request's reply is handled.
        assertEquals("验证码错误", toast(() -> {
            b.btnCommit.performClick();
            TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        }));
        assertFalse(activity.isFinishing());
        // Putting back the code that was sent lets the same form finish the change.
        code.setText(sent);
        b.btnCommit.performClick();

        // A successful change signs the user out, so the activity finishes and login is the next
        // screen started.
        TestBackend.idleUntil(activity::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(HawkDataSource.getInstance().getLoginState());
        // The user's row is found by phone, and its password must now equal the new one.
        assertEquals("abc123", row("users", "phone", "13800000001").get("password").getAsString());
    }

    @Test
    public void complaintIsSentAndAnswered() {
        TestBackend.login("13800000001");
        SettingActivity activity = open();
        tap(screen(activity), "投诉");
        View form = screen(activity);
        // An empty complaint is refused with a toast.
        assertEquals("请输入你遇到的问题", toast(() -> tap(form, "提交")));

        type(form, "请输入你遇到的问题", "乘客下车后遗留物品无法联系");
        tap(form, "提交");
        // A successful submit leaves SettingFragment on top again; the success toast and the new
        // complaints row are then checked.
        TestBackend.idleUntil(() -> top(activity) instanceof SettingFragment);
        assertEquals("成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNotNull(row("complaints", "content", "乘客下车后遗留物品无法联系"));
    }

    @Test
    public void aboutShowsTheVersionAndLogoutClearsTheSession() {
        TestBackend.login("13800000001");
        SettingActivity activity = open();
        tap(screen(activity), "关于我们");
        // The about page's tv_version must show 1.0; back returns to the settings rows.
        assertEquals("1.0", ((TextView) screen(activity).findViewById(R.id.tv_version)).getText().toString());
        activity.onBackPressed();

        tap(screen(activity), "退出登录");
        // Logout asks in a dialog; confirming finishes the activity, starts login, clears the
        // login flag and leaves no cached user info.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否退出登录？", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(HawkDataSource.getInstance().getLoginState());
        assertNull(Injection.provideRepo().getUserInfo());
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        SettingActivity activity = open();
        View rows = screen(activity);
        // Without a login the logout row is not shown at all.
        assertNull(find(rows, "退出登录"));
        // Each protected row shows the not-logged-in toast and starts login, while SettingFragment
        // stays on top.
        for (String row : new String[]{"设置密码", "投诉"}) {
            assertEquals(activity.getString(R.string.user_no_login), toast(() -> tap(rows, row)));
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertTrue(top(activity) instanceof SettingFragment);
        }
    }

    @Test
    public void complaintListIsPaged() throws Exception {
        // seed logs in and adds complaints CX1 to CX11 for U001; it is run again after the failed
        // load-more.
        Runnable seed = () -> {
            TestBackend.login("13800000001");
            for (int i = 1; i <= 11; i++) {
                add("complaints", "id", "CX" + i, "registerUserId", "U001", "content", "投诉" + i, "createTime", "2024-06-01 10:00:00");
            }
        };
        seed.run();
        SettingActivity host = open();
        // The list is pushed onto the settings activity directly, not reached through a row tap.
        host.addFragment(new SuggestionListFragmnent());
        View list = screen(host);
        // The first page holds 10 rows, and item 0 shows the eleventh seeded complaint.
        TestBackend.idleUntil(() -> rows(list) == 10);
        need(item(list, 0), "投诉11");
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        // a failed load-more shows the rows again, and the next one asks for the same page
        TestBackend.failing(() -> assertTrue(refresh.autoLoadmore()));
        need(item(list, 0), "投诉11");
        seed.run();
        refresh.autoLoadmore();
        // The retried load-more brings the total to 12, and the twelfth row shows a complaint that
        // seed never added.
        TestBackend.idleUntil(() -> rows(list) == 12);
        need(item(list, 11), "希望听单提示音可以调大一些。");
    }
}
