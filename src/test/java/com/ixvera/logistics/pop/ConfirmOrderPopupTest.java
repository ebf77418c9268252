/*
 * Checks the wheel rules of ConfirmOrderPopup, hosted on a bare AppCompatActivity. turn stands in
 * for a user moving a wheel, and submit captures the string the popup hands to its order listener.
 * JUnit builds a new instance, and so a new popup, for each test method, so wheel positions never
 * carry over between tests.
 */
package com.ixvera.logistics.pop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The time rules of the planned-arrival popup. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderPopupTest {
    private final ConfirmOrderPopup popup = new ConfirmOrderPopup(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
    private String sent;

    private static void turn(WheelView wheel, int index) {
        // NumberPicker.setValue does not notify the value-change listener, so the old value is
        // kept and the listener is called by hand with the same old and new values a real turn
        // would give.
        int old = wheel.getValue();
        wheel.setValue(index);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, index);
    }

    private String submit() {
        // The listener must be set before the click, or sent stays null.
        popup.setOnOrderClickListener(time -> sent = time);
        popup.tvSubmit.performClick();
        return sent;
    }

    @Test
    public void aDayHas24HoursAndTheTimeSentIsTheTimeShown() {
        assertEquals(24, popup.wvHour.getDisplayedValues().length);
        assertEquals("23时", popup.wvHour.getDisplayedValues()[23]);
        turn(popup.wvHour, 5);
        turn(popup.wvTime, 7);
        Calendar now = Calendar.getInstance();
        // Only hour and minute are turned, so the date part expects the wheels to start at today.
        // Hour index 5 and minute index 7 give "5:7:00": no zero padding, and seconds fixed at 00.
        assertEquals(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH) + "  5:7:00", submit());
        // The labels, unlike the sent string, are zero-padded.
        assertEquals("05时07分", popup.tvHour.getText() + "" + popup.tvTime.getText());
    }

    @Test
    public void aNewYearOrMonthStartsWhatFollowsAtItsFirstItem() {
        int next = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // Index 1 on the year wheel is next year, and the month and day are expected to fall back
        // to their first items.
        turn(popup.wvYear, 1);
        assertEquals(next + "年1月1日", popup.tvYear.getText() + "" + popup.tvMonth.getText() + popup.tvDay.getText());
        turn(popup.wvDay, 9);
        // The day wheel is moved off its first item first, so the check that a month change resets
        // it to 1 means something.
        turn(popup.wvMonth, 1);
        assertEquals("2月1日", popup.tvMonth.getText() + "" + popup.tvDay.getText());
        // February's length follows next % 4; for example, next = 2028 expects 29 day items.
        assertEquals(next % 4 == 0 ? 29 : 28, popup.wvDay.getDisplayedValues().length);
        assertEquals(next + "-2-1", submit().split(" ")[0]);
    }
}
