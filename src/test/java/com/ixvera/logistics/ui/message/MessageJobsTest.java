/*
 * Exercises the message tab. openMessages starts the app, switches to tab index 1 and waits until
 * the list holds the given number of rows. The paging test expects a first page of ten messages, a
 * second page of two, and an empty third page that ends loading. The server replacement's stored
 * messages are read and edited through server.state().
 */
package com.ixvera.logistics.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.logistics.AppTestBase;
import com.ixvera.logistics.MainActivity;
import com.ixvera.logistics.R;
import com.ixvera.logistics.ui.home.activity.HomeOrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The message tab, run from MainActivity against the server replacement. */
public class MessageJobsTest extends AppTestBase {
    private MainActivity activity;

    private RecyclerView openMessages(int rows) throws Exception {
        activity = startApp();
        tab(activity, 1);
        RecyclerView list = activity.findViewById(R.id.rlv_message);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    @Test
    public void tapOpensTheOrderAndReadsTheMessage() throws Exception {
        // Row 0 is unread and row 1 read, going by the dots checked below.
        RecyclerView list = openMessages(10);
        View first = row(list, 0);
        assertEquals("新订单您有一个新订单T0012026/12/12 ",
                text(first, R.id.tv_title) + text(first, R.id.tv_content) + text(first, R.id.tv_time));
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_unread).getVisibility());
        // A read message's dot is INVISIBLE, not GONE, so the row layout keeps its space.
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.iv_unread).getVisibility());

        click(first);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("id"));
        // The dot is hidden on the tap itself; the server's is_read changes later, so that check
        // waits.
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.iv_unread).getVisibility());
        waitFor(() -> server.state().getAsJsonArray("messages").get(0).getAsJsonObject().get("is_read").getAsString().equals("1"));
    }

    @Test
    public void endOfTheListLoadsTheNextPageUntilAnEmptyOneAndPullingDownStartsAgain() throws Exception {
        RecyclerView list = openMessages(10);
        // Scrolling far past the end asks for the next page, which adds two rows.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollBy(0, 100000);
        // The third request returns an empty page; waiting for its loading dialog to close makes
        // sure it has finished.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        Dialog lastRequest = ShadowDialog.getLatestDialog();
        list.scrollBy(0, 100000);
        settle();
        // No new dialog means no request was made; comparing objects with assertSame shows whether
        // a new dialog was created.
        assertSame("no more pages are asked for", lastRequest, ShadowDialog.getLatestDialog());

        list.scrollToPosition(0);
        row(list, 0);
        View layout = activity.findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            // A synthetic drag at x = 100 from y = 100 down to 600, all stamped with the same time
            // t, triggers pull-to-refresh.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        // Refreshing reloads only the first page, and paging then works again.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void emptyFirstPageShowsTheEmptyView() throws Exception {
        // Empties the server's messages before the app starts, so the very first page is empty.
        while (server.state().getAsJsonArray("messages").size() > 0) {
            server.state().getAsJsonArray("messages").remove(0);
        }
        openMessages(0);
        waitFor(() -> activity.findViewById(R.id.llyt_no_data).getVisibility() == View.VISIBLE);
    }
}
