/*
 * onCreate reads an order id, two end coordinates and a status from the intent, puts a marker on
 * each end and starts the route request; a status of 2 also reveals the location and time rows and
 * starts the speed request. Both requests post mId as order_id. Each shows the shared loading
 * dialog and closes it in every callback. The MapView gets the activity's onResume, onPause and
 * onDestroy forwarded to it.
 */
package com.ixvera.logistics.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.logistics.R;
import com.ixvera.logistics.api.NetUrlUtils;
import com.ixvera.logistics.http.BaseCallBack;
import com.ixvera.logistics.http.BaseOkHttpClient;
import com.ixvera.logistics.ui.home.bean.HomeOrderBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 运输路线: both ends and the recorded track on the map, the route's driver, car and addresses,
 * and while in transit (status 2) the latest speed, location and reading time.
 */
public class TransitRouteActivity extends AppCompatActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_refresh_time)
    TextView tvRefreshTime;
    @BindView(R.id.tv_now_location)
    TextView tvNowLocation;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.rlyt_location)
    RelativeLayout rlytLocation;
    @BindView(R.id.llyt_refresh_time)
    RelativeLayout llytRefreshTime;

    /**
     * Set in onCreate before getRoute or getSpeed reads it, so both requests use the same order.
     */
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transit_route);
        ButterKnife.bind(this);
        centerTitle.setText("运输路线");
        // The committed binding wires no click, so the back listener is set here.
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mId = getIntent().getStringExtra("id");
        // Both extras are cast to HomeOrderBean.LatLngBean, and their getters are called right
        // below, so callers must supply "begin" and "end".
        HomeOrderBean.LatLngBean begin = (HomeOrderBean.LatLngBean) getIntent().getSerializableExtra("begin");
        HomeOrderBean.LatLngBean end = (HomeOrderBean.LatLngBean) getIntent().getSerializableExtra("end");
        BaiduMap map = mMapView.getMap();
        // LatLng takes latitude first and longitude second, matching getLat and getLng.
        map.addOverlay(new MarkerOptions().position(new LatLng(begin.getLat(), begin.getLng())));
        map.addOverlay(new MarkerOptions().position(new LatLng(end.getLat(), end.getLng())));
        // The route is requested for every status; only the speed request below depends on the
        // status.
        getRoute();
        // Speed, location and reading time exist only while the order is in transit.
        if (getIntent().getIntExtra("status", 0) == 2) {
            rlytLocation.setVisibility(View.VISIBLE);
            llytRefreshTime.setVisibility(View.VISIBLE);
            // getSpeed runs once here and nothing in this class repeats it, so the speed shown is
            // the one read when the screen opened.
            getSpeed();
        } else {
            // A missing status extra defaults to 0, which lands here and hides both rows.
            rlytLocation.setVisibility(View.GONE);
            llytRefreshTime.setVisibility(View.GONE);
        }
    }

    /**
     * 获取路线
     */
    private void getRoute() {
        // Posts mId to the route endpoint; the reply is expected to be a JSON object with five
        // text keys and a "points" array.
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_ROUTE)
                .addParam("order_id", mId)
                .post()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        try {
                            JSONObject object = new JSONObject(response);
                            // optString gives an empty string for a missing key, so an absent
                            // field blanks its TextView instead of throwing.
                            tvDriverName.setText(object.optString("driver_name"));
                            tvCarNumber.setText(object.optString("car_number"));
                            tvCompany.setText(object.optString("company"));
                            tvStartAddress.setText(object.optString("start_address"));
                            tvEndAddress.setText(object.optString("end_address"));
                            List<LatLng> points = new ArrayList<>();
                            // getJSONArray and getDouble throw on a missing or non-numeric value.
                            // That jumps to the catch and skips the polyline, while the texts
                            // above stay set.
                            JSONArray array = object.getJSONArray("points");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject point = array.getJSONObject(i);
                                // Each element needs numeric lat and lng; for example,
                                // {"lat":30.5,"lng":114.3} becomes LatLng(30.5, 114.3).
                                points.add(new LatLng(point.getDouble("lat"), point.getDouble("lng")));
                            }
                            // A polyline needs at least two points.
                            if (points.size() >= 2) {
                                // The track is drawn in the theme color with width 10, on top of
                                // the end markers added in onCreate.
                                mMapView.getMap().addOverlay(new PolylineOptions()
                                        .points(points)
                                        .color(getResources().getColor(R.color.theme))
                                        .width(10));
                            }
                        } catch (JSONException e) {
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(TransitRouteActivity.this, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(TransitRouteActivity.this, getString(R.string.toast_service_error));
                    }
                });
    }

    /**
     * 车速
     */
    private void getSpeed() {
        // Same request shape as getRoute, sent to the speed endpoint; it is only called when the
        // status is 2.
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_CAR_SPEED)
                .addParam("order_id", mId)
                .post()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        try {
                            JSONObject object = new JSONObject(response);
                            // The unit is appended to whatever string comes back; for example,
                            // "60" shows as "60km/h", and a missing speed shows just "km/h".
                            tvSpeed.setText(object.optString("speed") + "km/h");
                            tvNowLocation.setText(object.optString("location"));
                            tvRefreshTime.setText(object.optString("time"));
                        } catch (JSONException e) {
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(TransitRouteActivity.this, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(TransitRouteActivity.this, getString(R.string.toast_service_error));
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView's lifecycle follows the activity, as the Baidu map view requires.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, while the activity is still alive.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
