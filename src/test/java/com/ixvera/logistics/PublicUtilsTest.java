/*
 * Exercises several app helpers directly, without the stub server: the web page activity, the
 * login checks and dialogs, the list picker, the countdown timers, and small formatting helpers.
 * Dialogs, timers and posted work are driven by idling the main looper by hand.
 */
package com.ixvera.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.logistics.api.NetUrlUtils;
import com.ixvera.logistics.config.NormalWebViewConfig;
import com.ixvera.logistics.ui.NormalWebViewActivity;
import com.ixvera.logistics.ui.login.bean.LoginInfoBean;
import com.ixvera.logistics.utils.GetJsonDataUtil;
import com.ixvera.logistics.utils.LoginCheckUtils;
import com.ixvera.logistics.utils.ShowListUtils;
import com.ixvera.logistics.utils.TimerUtil;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The public parts of the app that nothing in it calls yet. */
@RunWith(RobolectricTestRunner.class)
public class PublicUtilsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own fresh activity to host
     * dialogs and timer views.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * Starts the web activity with a fixed title and the given content. The html flag decides
     * whether url is loaded as an address or as markup, and showTitle controls the title bar.
     */
    private static NormalWebViewActivity web(String url, boolean html, boolean showTitle) {
        Intent intent = new Intent().putExtra(NormalWebViewConfig.TITLE, "协议").putExtra(NormalWebViewConfig.URL, url)
                .putExtra(NormalWebViewConfig.IS_HTML_TEXT, html).putExtra(NormalWebViewConfig.IS_SHOW_TITLE, showTitle);
        return Robolectric.buildActivity(NormalWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void webPageShowsAnAddressOrHtmlTextAndBackClosesIt() {
        NormalWebViewActivity page = web("http://freight-service.example/a", false, true);
        assertEquals("协议", ((TextView) page.findViewById(R.id.center_title)).getText().toString());
        assertEquals("http://freight-service.example/a", shadowOf((android.webkit.WebView) page.findViewById(R.id.webVi_message_details)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_title).getVisibility());

        // In markup mode the same extra carries the HTML text, which arrives through
        // loadDataWithBaseURL. The hidden title bar is GONE rather than INVISIBLE.
        page = web("<p>条款</p>", true, false);
        assertEquals("<p>条款</p>", shadowOf((android.webkit.WebView) page.findViewById(R.id.webVi_message_details)).getLastLoadDataWithBaseURL().data);
        assertEquals(View.GONE, page.findViewById(R.id.view_title).getVisibility());
        page.findViewById(R.id.rl_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void loginIsCheckedSavedClearedAndAskedFor() {
        boolean[] called = new boolean[1];
        // Once a login with a token and a user id is saved, every check passes and the callback
        // form stays silent.
        LoginCheckUtils.saveLoginInfo(JSONUtils.jsonString2Bean("{\"user_token\":\"t\",\"user_id\":\"7\"}", LoginInfoBean.class));
        assertTrue(LoginCheckUtils.checkUserIsLogin(activity));
        LoginCheckUtils.checkUserIsLogin(activity, result -> called[0] = true);
        assertFalse(called[0]);
        assertTrue(LoginCheckUtils.checkLoginShowDialog(activity));

        // The boolean decides what the positive button does: false leaves the stored login intact,
        // and true clears it.
        LoginCheckUtils.showLoginDialog(activity, false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有登录，请先登录！", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(LoginCheckUtils.checkUserIsLogin(activity));
        LoginCheckUtils.showLoginDialog(activity, true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(LoginCheckUtils.checkUserIsLogin(activity));

        // After the logout, storing a uid alone is not enough: the callback receives false, the
        // uid is cleared again and a login dialog is left showing.
        MyApplication.mPreferenceProvider.setUId("7");
        LoginCheckUtils.checkUserIsLogin(activity, result -> called[0] = !result);
        assertTrue(called[0]);
        assertEquals("", MyApplication.mPreferenceProvider.getUId());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void pickFromAList() {
        Object[] picked = new Object[2];
        ShowListUtils.show(activity, "车型", Arrays.asList("厢式", "平板"), (text, index) -> {
            picked[0] = text;
            picked[1] = index;
        });
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("车型", shadowOf(menu).getTitle().toString());
        // Clicking the second item hands the listener both its text and its zero-based index.
        shadowOf(menu).clickOnItem(1);
        assertEquals(Arrays.asList("平板", 1), Arrays.asList(picked));
    }

    @Test
    public void timersCountDown() {
        TextView code = new TextView(activity);
        new TimerUtil(code).timers();
        // One second in, the code button reads 59 seconds and is disabled. Sixty seconds later the
        // countdown has ended, the original label is back and the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒", code.getText().toString());
        assertFalse(code.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", code.getText().toString());
        assertTrue(code.isEnabled());

        // millisInFuture is a static field shared by all TimerUtil instances. 3725000 ms is 3725
        // s, which is 1 h 2 min 5 s, hence 01:02:05 in each of the formats below.
        TimerUtil.millisInFuture = 3725000;
        TextView due = new TextView(activity);
        TextView plain = new TextView(activity);
        TextView[] parts = {new TextView(activity), new TextView(activity), new TextView(activity), new TextView(activity)};
        TimerUtil[] timers = {new TimerUtil(due, "到期"), new TimerUtil(plain), new TimerUtil(parts[0], parts[1], parts[2], parts[3])};
        timers[0].halfHourTimers();
        timers[1].halfHourTimers();
        timers[2].halfMillSecondTimers();
        shadowOf(Looper.getMainLooper()).idle();
        // The labelled form puts its label and a full-width colon before the time. The four-view
        // form spreads hours, minutes and seconds over three views and shows 0 in the fourth.
        assertEquals("到期：01:02:05", due.getText().toString());
        assertEquals("01:02:05", plain.getText().toString());
        assertEquals("01:02:05:0", parts[0].getText() + ":" + parts[1].getText() + ":" + parts[2].getText() + ":" + parts[3].getText());
        for (TimerUtil timer : timers) {
            timer.onDestroy();
        }
        // After onDestroy on every timer, no task is left scheduled on the main looper.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void codesTimesAssetsAndPhotoUrls() {
        // getNum yields exactly six digits. times takes epoch seconds as a string and formats them
        // in the device's zone, with two spaces between date and time.
        assertTrue(TimerUtil.getNum().matches("\\d{6}"));
        assertEquals(DateTimeFormatter.ofPattern("yyyy-MM-dd  HH:mm").withZone(ZoneId.systemDefault()).format(Instant.ofEpochSecond(1700000000)),
                TimerUtil.times("1700000000"));
        assertEquals("{\"name\":\"杭州\"}", new GetJsonDataUtil().getJson(activity, "city.json"));
        // createPhotoUrl keeps absolute addresses as they are, prefixes relative paths with
        // BASEURL, and leaves an empty path empty.
        assertEquals("https://cdn.example/a.png", NetUrlUtils.createPhotoUrl("https://cdn.example/a.png"));
        assertEquals(NetUrlUtils.BASEURL + "uploads/a.png", NetUrlUtils.createPhotoUrl("uploads/a.png"));
        assertEquals("", NetUrlUtils.createPhotoUrl(""));
    }
}
