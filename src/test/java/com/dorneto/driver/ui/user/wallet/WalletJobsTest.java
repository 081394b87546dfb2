/*
 * Tests the wallet screens under Robolectric: the balance after loading, the withdraw form's
 * checks in order with a bank picked from a list, the reload after a withdrawal, and paging of the
 * records list. Each test restarts the backend, logs a phone in, opens WalletActivity and reads
 * its views through the FragmentWalletBinding of the current screen.
 */
package com.dorneto.driver.ui.user.wallet;

import static com.dorneto.driver.ui.AccountKit.*;
import static org.junit.Assert.*;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import com.dorneto.driver.R;
import com.dorneto.driver.TestBackend;
import com.dorneto.driver.databinding.FragmentWalletBinding;
import com.dorneto.driver.ui.common.ListFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.restart();
    }

    private static WalletActivity open() {
        return Robolectric.buildActivity(WalletActivity.class).setup().get();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void anEmptyPurseCannotBeWithdrawn() {
        TestBackend.login("13800000003");
        WalletActivity activity = open();
        FragmentWalletBinding wallet = DataBindingUtil.getBinding(screen(activity));
        // nothing on screen tells a loaded 0.00 from the layout's own
        TestBackend.idleUntil(() -> field(top(activity), "walletInfo") != null);
        assertEquals("0.00", text(wallet.tvMoney));
        // With a zero balance the withdraw button only shows a toast, and WalletFragment stays on
        // top.
        assertEquals("钱包空啦，赶紧去赚钱吧", toast(wallet.btnWithdraw::performClick));
        assertTrue(top(activity) instanceof WalletFragment);
    }

    @Test
    public void withdrawChecksTheFormPicksTheBankAndReloadsTheWallet() {
        TestBackend.login("13800000001");
        WalletActivity activity = open();
        FragmentWalletBinding wallet = DataBindingUtil.getBinding(screen(activity));
        // The wait ends when the loaded balance 268.50 is shown; today's income and withdrawals
        // are read after it.
        TestBackend.idleUntil(() -> text(wallet.tvMoney).equals("268.50"));
        assertEquals("18.50", text(wallet.tvTodayMoney));
        assertEquals("0.00", text(wallet.tvTodayWithdraw));

        wallet.btnWithdraw.performClick();
        assertTrue(top(activity) instanceof WithdrawFragment);
        View form = screen(activity);
        // Each step holds the toast expected from a tap on the withdraw button, the hint of the
        // field to fill next and the text to type; a null hint means the bank is picked from the
        // list. The order is the form's order of checks, so the 8-digit card and 7-digit phone
        // draw their length toasts first, and 1000 against 268.50 draws the balance toast before
        // 100 goes in.
        String[][] steps = {
                {"请输入提现金额", "请输入提现金额", "1000"},
                {"请选择所在银行", null, null},
                {"请输入开户行名称", "请输入开户行名称", "建行北京西单支行"},
                {"请输入卡号", "请输入银行卡号", "62170001"},
                {"请输入15~19位银行卡号", "请输入银行卡号", "6217000010001234567"},
                {"请输入真实姓名", "请输入真实姓名", "王建国"},
                {"请输入银行预留手机号", "请输入银行预留手机号", "1380000"},
                {"请输入11位手机号", "请输入银行预留手机号", "13800000001"},
                {"余额不足", "请输入提现金额", "100"}};
        for (String[] step : steps) {
            // Cleared so the wait below ends on this tap's toast, not on the previous step's.
            ShadowToast.reset();
            tap(form, "提现");
            TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            if (step[1] != null) {
                type(form, step[1], step[2]);
            } else {
                tap(form, "请选择所在银行");
                assertTrue(top(activity) instanceof ListFragment);
                View banks = screen(activity);
                TestBackend.idleUntil(() -> rows(banks) == 5);
                // Row 3 of the five banks is the one whose name the form's bank field must then
                // show.
                tapRow(banks, 3);
                assertEquals("中国建设银行", text(need(form, "请选择所在银行")));
            }
        }
        tap(form, "提现");
        TestBackend.idleUntil(() -> top(activity) instanceof WalletFragment);
        assertEquals("提现已提交，请耐心等待", ShadowToast.getTextOfLatestToast());
        // After the submit the wallet reloads: 268.50 minus 100 is 168.50, both on screen and in
        // the purse row.
        TestBackend.idleUntil(() -> text(wallet.tvMoney).equals("168.50"));
        assertEquals("100.00", text(wallet.tvTodayWithdraw));
        assertEquals("168.50", row("purses", "registerUserId", "U001").get("accountBalance").getAsString());
    }

    @Test
    public void recordsArePaged() throws Exception {
        // Adds records TR1 to TR8 with money "11.00" to "18.00" for purse P001, then logs in; seed
        // runs again after the failed load-more.
        Runnable seed = () -> {
            for (int i = 1; i <= 8; i++) {
                add("purseDetails", "purseId", "P001", "registerUserId", "U001", "detailsClassify", "1", "money", "1" + i + ".00",
                        "orderNo", "TR" + i, "detailsContent", "出租车行程收入", "createTime", "2024-06-01 10:00:00");
            }
            TestBackend.login("13800000001");
        };
        seed.run();
        WalletActivity activity = open();
        FragmentWalletBinding wallet = DataBindingUtil.getBinding(screen(activity));
        TestBackend.idleUntil(() -> text(wallet.tvMoney).equals("268.50"));
        // menu() on the wallet screen opens WalletListFragment.
        menu(screen(activity));
        assertTrue(top(activity) instanceof WalletListFragment);
        View list = screen(activity);
        // Ten rows from eight seeded records means records the test did not add are listed too,
        // such as T003 checked at the end.
        TestBackend.idleUntil(() -> rows(list) == 10);
        need(item(list, 0), "TR8");
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        // a failed load-more shows the rows again, and the next one asks for the same page
        TestBackend.failing(() -> assertTrue(refresh.autoLoadmore()));
        need(item(list, 0), "TR8");
        seed.run();
        refresh.autoLoadmore();
        // The retried load-more adds one row, for 11 in all, and row 10 shows T003.
        TestBackend.idleUntil(() -> rows(list) == 11);
        need(item(list, 10), "T003");
    }
}
