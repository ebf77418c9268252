/*
 * Drives the order tab of MainActivity through AppTestBase's helpers. openOrders starts the app
 * and waits for the five orders the server replacement serves. Each test then taps a row, a popup
 * or a screen, and checks the shown texts, the server's stored orders (order(id) and
 * server.state()) and the static lists kept by the trace stub. In these tests, rows 0 to 3 hold
 * orders "1" to "4".
 */
package com.ixvera.logistics.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.trace.LBSTraceClient;
import com.ixvera.commoncore.widget.TopProgressWebView;
import com.ixvera.logistics.AppTestBase;
import com.ixvera.logistics.MainActivity;
import com.ixvera.logistics.R;
import com.ixvera.logistics.ui.home.adapter.HomeOrderAdapter;
import com.ixvera.logistics.ui.home.activity.HomeOrderDetailActivity;
import com.ixvera.logistics.ui.home.activity.TransitRouteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the order tab, run from MainActivity against the server replacement. */
public class OrderJobsTest extends AppTestBase {
    /**
     * Set by openOrders; tests that open other screens read the intents this activity started.
     */
    private MainActivity activity;

    private RecyclerView openOrders() throws Exception {
        activity = startApp();
        RecyclerView list = activity.findViewById(R.id.rlv_order);
        // The list fills asynchronously from the server, so the test waits on the adapter's count
        // instead of reading it at once.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        return list;
    }

    private static int dot(View row) {
        // Compares the status dot by the drawable resource its background was inflated from, not
        // by its pixels.
        return shadowOf(row.findViewById(R.id.iv_inner_circle).getBackground()).getCreatedFromResId();
    }

    @Test
    public void listShowsEachOrderAndItsStatus() throws Exception {
        RecyclerView list = openOrders();
        View first = row(list, 0);
        assertEquals("订单编号:T001", text(first, R.id.tv_order_num));
        assertEquals("2026/12/01 ", text(first, R.id.tv_time));
        assertEquals("杭州市钱塘仓上海市浦东仓", text(first, R.id.tv_start_area) + text(first, R.id.tv_stard_address)
                + text(first, R.id.tv_end_area) + text(first, R.id.tv_end_address));
        assertEquals("提货地址：钱塘区福城路1号", text(first, R.id.tv_submit_address));
        assertEquals("收货地址：浦东新区川沙路2号", text(first, R.id.tv_receiver_address));
        assertEquals("待签约签订合同", text(first, R.id.tv_stae) + text(first, R.id.tv_confirm));
        // Row 0 (待签约), row 2 and row 4 each get a different dot drawable, and row 4 has no action
        // button.
        assertEquals(R.drawable.dot_1d4af5, dot(first));
        assertEquals(R.drawable.dot_3b87f7, dot(row(list, 2)));
        assertEquals(R.drawable.dot_999999, dot(row(list, 4)));
        assertEquals(View.GONE, row(list, 4).findViewById(R.id.tv_confirm).getVisibility());
        // Binding row 2 (order 3) starts and gathers a trace under the entity name "3", while
        // order 1 gets no trace. The lists are static, so only membership is checked, not exact
        // contents.
        assertTrue(LBSTraceClient.startedTraces().contains("3") && LBSTraceClient.gatheringTraces().contains("3"));
        assertFalse(LBSTraceClient.startedTraces().contains("1"));

        // Counts the starts for "3", blanks order 0's title and rebinds every row; the count must
        // not grow, so rebinding an in-transit row must not start its trace again.
        int started = Collections.frequency(LBSTraceClient.startedTraces(), "3");
        ((HomeOrderAdapter) list.getAdapter()).getItem(0).setTitle("");
        list.getAdapter().notifyDataSetChanged();
        assertEquals("", text(row(list, 0), R.id.tv_stae));
        assertEquals(started, Collections.frequency(LBSTraceClient.startedTraces(), "3"));
    }

    @Test
    public void contractIsShownAndItsSubmitAcceptsTheOrder() throws Exception {
        RecyclerView list = openOrders();
        click(row(list, 0).findViewById(R.id.tv_confirm));
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        PopupWindow popup = latestPopup();
        TopProgressWebView web = popup.getContentView().findViewById(R.id.wv_view);
        // The contract web view is loaded with loadDataWithBaseURL, and its data must be exactly
        // the server's agreement text.
        assertEquals(server.state().get("agreement").getAsString(), shadowOf(web).getLastLoadDataWithBaseURL().data);
        click(popup.getContentView().findViewById(R.id.tv_cancel));
        assertFalse(popup.isShowing());

        // A second tap must build a new popup object, so the wait compares identity with the
        // cancelled one.
        click(row(list, 0).findViewById(R.id.tv_confirm));
        waitFor(() -> latestPopup() != popup);
        click(latestPopup().getContentView().findViewById(R.id.tv_submit));
        // After submit the row changes to 新订单 and its button to the arrival action; on the server,
        // need_confirm for order 1 becomes "0".
        waitFor(() -> text(row(list, 0), R.id.tv_stae).equals("新订单"));
        assertEquals("确认到达/已卸货", text(row(list, 0), R.id.tv_confirm));
        assertEquals("0", order("1").get("need_confirm").getAsString());
    }

    @Test
    public void planTimeFromTheWheelsAcceptsTheOrder() throws Exception {
        RecyclerView list = openOrders();
        click(row(list, 1).findViewById(R.id.tv_confirm));
        View picker = latestPopup().getContentView();
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.wv_year, R.id.wv_month, R.id.wv_day, R.id.wv_hour, R.id.wv_time}) {
            NumberPicker wheel = picker.findViewById(id);
            // Each wheel label is reduced to its digits and parsed, so leading zeros drop, e.g.
            // "05时" becomes 5.
            shown.append(Integer.parseInt(wheel.getDisplayedValues()[wheel.getValue()].replaceAll("\\D", ""))).append(',');
        }
        click(picker.findViewById(R.id.tv_submit));
        waitFor(() -> order("2").get("status").getAsInt() == 2);
        String sent = order("2").get("plan_arrive_time").getAsString();
        // Every run of non-digits becomes a comma; e.g. "Y-M-D  5:7:00" turns into "Y,M,D,5,7,00",
        // which must equal the shown values plus "00".
        assertEquals(shown + "00", sent.replaceAll("\\D+", ","));
        waitFor(() -> text(row(list, 1), R.id.tv_stae).equals("运输中"));
        assertTrue(LBSTraceClient.startedTraces().contains("2"));
    }

    @Test
    public void completingAnOrderInTransitOnlyWithinRange() throws Exception {
        RecyclerView list = openOrders();
        // Order 4 fails the position check: a toast explains, and no confirmation popup opens.
        click(row(list, 3).findViewById(R.id.tv_confirm));
        assertEquals("未在指定范围内，无法操作", ShadowToast.getTextOfLatestToast());
        assertNull(latestPopup());

        click(row(list, 2).findViewById(R.id.tv_confirm));
        View tips = latestPopup().getContentView();
        assertEquals("已经到达，并完成卸货？", text(tips, R.id.tv_title));
        click(tips.findViewById(R.id.tv_submit));
        waitFor(() -> text(row(list, 2), R.id.tv_stae).equals("已完成"));
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.tv_confirm).getVisibility());
        // Completing order 3 sets its status to 3 and leaves order 4 at 2.
        assertEquals(3, order("3").get("status").getAsInt());
        assertEquals(2, order("4").get("status").getAsInt());
    }

    @Test
    public void rowOpensTheOrdersDetail() throws Exception {
        RecyclerView list = openOrders();
        click(row(list, 0));
        // getNextStartedActivity removes the intent it returns. Robolectric does not launch the
        // target, so the detail screen is built from that intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        HomeOrderDetailActivity detail = Robolectric.buildActivity(HomeOrderDetailActivity.class, intent).setup().get();
        waitFor(() -> text(detail, R.id.tv_order_num).equals("订单编号:T001"));
        assertEquals("待签约", text(detail, R.id.tv_status));
        assertTrue(text(detail, R.id.tv_start).contains("钱塘区福城路1号"));
        assertTrue(text(detail, R.id.tv_end).contains("浦东新区川沙路2号"));
        // The detail shows the full date and time, where the list row shows only the date.
        assertEquals("2026-12-01 08:30:00", text(detail, R.id.tv_time));
    }

    @Test
    public void detailOfAnUnknownOrderShowsTheServersMessageAndAFailureTheNetworkToast() throws Exception {
        // An unknown id gets the server's own message as a toast.
        Robolectric.buildActivity(HomeOrderDetailActivity.class, new Intent().putExtra("id", "99")).setup();
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The server is stopped only after the first check, so the second request fails at the
        // network level and shows the generic service-error toast.
        server.stop();
        HomeOrderDetailActivity detail = Robolectric.buildActivity(HomeOrderDetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
        waitFor(() -> detail.getString(R.string.toast_service_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void routeButtonOpensTheRouteWithTheSpeedWhileInTransit() throws Exception {
        RecyclerView list = openOrders();
        // Order 4 has no addresses uploaded, so the route screen is not started.
        click(row(list, 3).findViewById(R.id.tv_watch_line));
        assertEquals("未上传收发货地址", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(row(list, 2).findViewById(R.id.tv_watch_line));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        TransitRouteActivity route = Robolectric.buildActivity(TransitRouteActivity.class, intent).setup().get();
        waitFor(() -> text(route, R.id.tv_driver_name).equals("李师傅") && !text(route, R.id.tv_speed).isEmpty());
        assertEquals("浙A00001吴越运输", text(route, R.id.tv_car_number) + text(route, R.id.tv_company));
        assertEquals("吴中区金枫路5号拱墅区康园路6号", text(route, R.id.tv_start_address) + text(route, R.id.tv_end_address));
        assertEquals("60.5km/h", text(route, R.id.tv_speed));
        assertEquals("嘉兴市南湖区2026-12-18 09:00:00", text(route, R.id.tv_now_location) + text(route, R.id.tv_refresh_time));
        List<OverlayOptions> drawn = ((MapView) route.findViewById(R.id.bmapView)).getMap().getOverlays();
        // The map stub keeps overlays in the order they were added: start marker, end marker, then
        // the polyline, whose second point is checked.
        assertEquals(3, drawn.size());
        assertEquals(31.26, ((MarkerOptions) drawn.get(0)).getPosition().latitude, 0);
        assertEquals(30.35, ((MarkerOptions) drawn.get(1)).getPosition().latitude, 0);
        assertEquals(30.75, ((PolylineOptions) drawn.get(2)).getPoints().get(1).latitude, 0);
    }
}
