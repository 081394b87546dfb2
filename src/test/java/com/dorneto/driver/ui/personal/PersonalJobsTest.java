/*
 * Exercises the driver's profile: UserActivity loads the signed-in user from the backend's users
 * table, its menu opens UserEditFragment, and saving writes every edited field back to that table.
 * pickPhoto walks SelectImageActivity as a user would, using a real PNG written into DCIM, so the
 * avatar flow produces a cropped "clip_" file. The test then hands that file back to the form and
 * checks that the stored avatar URL serves the same bytes.
 */
package com.dorneto.driver.ui.personal;

import static com.dorneto.driver.ui.AccountKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.dorneto.driver.R;
import com.dorneto.driver.TestBackend;
import com.dorneto.driver.ui.common.ListFragment;
import com.dorneto.driver.ui.common.SelectImageActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.restart();
    }

    /** Runs the picker as the user does: one photo in DCIM, tapped, confirmed; answers its result. */
    private static Intent pickPhoto(Intent request) throws Exception {
        // The picker lists images from DCIM, so the test writes one 60x40 PNG there and grants
        // read permission; the grid should then hold exactly one item.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", new File(dcim, "me.png"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SelectImageActivity picker = Robolectric.buildActivity(SelectImageActivity.class, request).setup().get();
        GridView grid = picker.findViewById(R.id.gv_images);
        TestBackend.idleUntil(() -> grid.getAdapter().getCount() == 1);
        // Clicking item 0 selects the photo, and the confirm button then finishes the picker with
        // RESULT_OK and the picked paths.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        picker.findViewById(R.id.btn_select_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void aProfileWithNoSexOpensItsFormAsTheDefault() {
        // Removing sex from U004's row leaves the form without a sex value, and the test expects
        // it to show 男.
        row("users", "registerUserId", "U004").remove("sex");
        TestBackend.login("13800000004");
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        View page = screen(activity);
        TestBackend.idleUntil(() -> find(page, "新司机赵师傅") != null);
        menu(page);
        assertTrue(top(activity) instanceof UserEditFragment);
        assertEquals("男", need(screen(activity), "请选择性别").getText().toString());
    }

    @Test
    public void profileFromTheServerIsEditedAndSavedFieldByField() throws Exception {
        TestBackend.login("13800000001");
        // The occupation is added before the activity loads, so waiting for 出租车司机 proves the
        // profile came from the server.
        row("users", "registerUserId", "U001").addProperty("occupation", "出租车司机");
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        View page = screen(activity);
        TestBackend.idleUntil(() -> find(page, "出租车司机") != null);
        for (String shown : new String[]{"出租司机王师傅", "13800000001", "男", "42", "交通运输", "城东出租车公司", "安全第一"}) {
            need(page, shown);
        }

        menu(page);
        assertTrue(top(activity) instanceof UserEditFragment);
        View form = screen(activity);
        assertEquals("出租司机王师傅", need(form, "请输入昵称").getText().toString());

        ((View) need(form, "头像").getParent()).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectImageActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The picker is asked to crop, so its result path names a "clip_" file rather than the
        // original me.png.
        assertTrue(asked.intent.getBooleanExtra("enable_clipper_img", false));
        Intent picked = pickPhoto(asked.intent);
        File cropped = new File(picked.getStringArrayListExtra("select_img_from_glance").get(0));
        assertTrue(cropped.getName().startsWith("clip_") && cropped.isFile());
        // The picker's result is fed back to UserActivity as if that picker had returned to it.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, picked);

        tap(form, "请选择性别");
        // The tv_famale button picks 女, which is stored on the server as sex "2".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_famale).performClick();
        tap(form, "请选择行业");
        assertTrue(top(activity) instanceof ListFragment);
        View industries = screen(activity);
        // The industry list loads six rows, and row 1 is IT/互联网; choosing it goes back to the
        // form.
        TestBackend.idleUntil(() -> rows(industries) == 6);
        tapRow(industries, 1);
        assertTrue(top(activity) instanceof UserEditFragment);
        assertEquals("女", need(form, "请选择性别").getText().toString());
        assertEquals("IT/互联网", need(form, "请选择行业").getText().toString());

        type(form, "请输入昵称", "");
        // An empty nickname blocks saving and shows this toast, so the form stays open.
        assertEquals("昵称不能为空", toast(() -> menu(form)));
        type(form, "请输入昵称", "王师傅");
        type(form, "请输入年龄", "43");
        type(form, "请输入公司", "城西出租车公司");
        type(form, "请输入职业", "车队长");
        type(form, "请输入个性签名", "平安是福");
        menu(form);
        // A save returns to PersonalFragment, which reloads the profile, so 车队长 appearing shows
        // that the new data was fetched.
        TestBackend.idleUntil(() -> top(activity) instanceof PersonalFragment);
        TestBackend.idleUntil(() -> find(page, "车队长") != null);
        for (String shown : new String[]{"王师傅", "女", "43", "IT/互联网", "城西出租车公司", "平安是福"}) {
            need(page, shown);
        }

        JsonObject user = row("users", "registerUserId", "U001");
        // Each pair is a users column and the text expected in it; 女 is expected as "2".
        String[][] fields = {{"nickname", "王师傅"}, {"sex", "2"}, {"age", "43"}, {"trade", "IT/互联网"},
                {"company", "城西出租车公司"}, {"occupation", "车队长"}, {"personalSignature", "平安是福"}};
        for (String[] field : fields) {
            assertEquals(field[0], field[1], user.get(field[0]).getAsString());
        }
        String avatar = user.get("headPortrait").getAsString();
        // The avatar must be a URL under the backend's base URL ("hcx.base.url") plus "files/",
        // which means the cropped file was uploaded.
        assertTrue(avatar, avatar.startsWith(System.getProperty("hcx.base.url") + "files/"));
        try (InputStream in = new URL(avatar).openStream()) {
            // The bytes served at that URL must match the cropped file exactly.
            assertArrayEquals(Files.readAllBytes(cropped.toPath()), in.readAllBytes());
        }
    }
}
