/*
 * Exercises the mine tab and the screens its rows open. openMine starts the app, switches to tab
 * index 2 and waits until the profile name from the server is shown. open taps a row, checks which
 * screen the intent targets, and builds that screen from the intent, because Robolectric does not
 * launch it. Each open call goes through openMine, so every test starts a fresh app.
 */
package com.ixvera.logistics.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.ixvera.logistics.AppTestBase;
import com.ixvera.logistics.MainActivity;
import com.ixvera.logistics.MyApplication;
import com.ixvera.logistics.R;
import com.ixvera.logistics.ui.mine.activity.AboutActivity;
import com.ixvera.logistics.ui.mine.activity.CarDataActivity;
import com.ixvera.logistics.ui.mine.activity.FeedbackActivity;
import com.ixvera.logistics.ui.mine.activity.OrderStatisticsActivity;
import com.ixvera.logistics.ui.mine.activity.PersonDataActivity;
import com.ixvera.logistics.ui.mine.activity.SettingActivity;
import com.ixvera.logistics.utils.LoginCheckUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab and the screens it opens, run from MainActivity against the server replacement. */
public class MineJobsTest extends AppTestBase {
    /**
     * Set by openMine; open reads the intent this activity started.
     */
    private MainActivity activity;

    private MainActivity openMine() throws Exception {
        activity = startApp();
        tab(activity, 2);
        waitFor(() -> text(activity, R.id.tv_name).equals("李师傅"));
        return activity;
    }

    /** Taps a row of the mine page and starts the screen it asks for. */
    private <T extends Activity> T open(int rowId, Class<T> screen) throws Exception {
        click(openMine().findViewById(rowId));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void profileIsReloadedOnEachResume() throws Exception {
        click(openMine().findViewById(R.id.iv_header));
        // The first pause and resume happen before the server's name changes, so the name can only
        // update if the profile is fetched again on the second resume.
        app.pause().resume();
        server.state().getAsJsonObject("profile").addProperty("username", "王师傅");
        app.pause().resume();
        waitFor(() -> text(activity, R.id.tv_name).equals("王师傅"));
    }

    @Test
    public void pickedPhotoIsUploadedAndBecomesTheAvatar() throws Exception {
        click(openMine().findViewById(R.id.iv_header));
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[]{"拍照", "我的相册选取"}, shadowOf(menu).getItems());
        // Item 1 is the album choice; the picker it starts for a result is replaced by
        // receiveResult below.
        shadowOf(menu).clickOnItem(1);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;

        File photo = File.createTempFile("head", ".png");
        // A three-byte temp file is enough, since only the upload is checked, not the image.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        // The stored avatar path is "uploads/1_" followed by the picked file's name, and exactly
        // one upload is recorded.
        waitFor(() -> server.state().getAsJsonObject("profile").get("avatar").getAsString().equals("uploads/1_" + photo.getName()));
        assertEquals(1, server.state().getAsJsonArray("uploads").size());
    }

    @Test
    public void personData() throws Exception {
        PersonDataActivity screen = open(R.id.tv_info, PersonDataActivity.class);
        waitFor(() -> text(screen, R.id.tv_username).equals("李师傅"));
        // Phone, real name and ID number are checked as one joined string, so a field that is
        // missing or misplaced fails the test.
        assertEquals("13900000000李四330100199001010000", text(screen, R.id.tv_phone)
                + text(screen, R.id.tv_real_name) + text(screen, R.id.tv_id_number));
    }

    @Test
    public void carData() throws Exception {
        CarDataActivity screen = open(R.id.tv_car, CarDataActivity.class);
        waitFor(() -> text(screen, R.id.tv_car_type).equals("厢式货车"));
        assertEquals("浙A00001", text(screen, R.id.tv_car_number));
        assertEquals("8吨", text(screen, R.id.tv_load));
    }

    @Test
    public void orderStatisticsCountTheServersOrders() throws Exception {
        OrderStatisticsActivity screen = open(R.id.tv_order, OrderStatisticsActivity.class);
        waitFor(() -> text(screen, R.id.tv_all_count).equals("5"));
        // With five orders, the joined "221" means 2 new, 2 in transit and 1 finished.
        assertEquals("221", text(screen, R.id.tv_new_count) + text(screen, R.id.tv_transit_count) + text(screen, R.id.tv_finish_count));
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndSendsAnother() throws Exception {
        FeedbackActivity screen = open(R.id.tv_feedback, FeedbackActivity.class);
        click(screen.findViewById(R.id.tv_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // settle lets any queued work run, so the empty feedback list proves no request was sent.
        settle();
        assertEquals(0, server.state().getAsJsonArray("feedback").size());

        ((EditText) screen.findViewById(R.id.et_content)).setText("路线规划很好用");
        click(screen.findViewById(R.id.tv_submit));
        // The screen finishes only after a non-empty text is sent, and the server keeps the text
        // as given.
        waitFor(screen::isFinishing);
        assertEquals("路线规划很好用", server.state().getAsJsonArray("feedback").get(0).getAsString());
    }

    @Test
    public void about() throws Exception {
        AboutActivity screen = open(R.id.tv_about, AboutActivity.class);
        waitFor(() -> text(screen, R.id.tv_content).equals(server.state().get("about").getAsString()));
    }

    @Test
    public void logOutClearsTheStoredLogin() throws Exception {
        // Stores a user id and token in the static preference provider, so the setting screen
        // starts logged in.
        MyApplication.mPreferenceProvider.setUId("7");
        MyApplication.mPreferenceProvider.setToken("t");
        SettingActivity screen = open(R.id.tv_setting, SettingActivity.class);
        assertTrue(LoginCheckUtils.checkUserIsLogin(screen));
        click(screen.findViewById(R.id.tv_exit));
        waitFor(screen::isFinishing);
        // Tapping exit finishes the screen and leaves no login that checkUserIsLogin accepts.
        assertFalse(LoginCheckUtils.checkUserIsLogin(screen));
    }
}
