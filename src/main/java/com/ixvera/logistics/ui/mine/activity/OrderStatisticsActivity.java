/*
 * Shows four order counts (all, new, in transit and finished) that it fetches from the server as
 * soon as the screen is created. The request runs under a loading dialog, and each of its three
 * callbacks closes that dialog first. A parsed answer fills the four TextViews. An error answer
 * toasts the server's message, and a transport failure toasts a generic service-error string. The
 * back view closes the screen.
 */
package com.ixvera.logistics.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.logistics.R;
import com.ixvera.logistics.api.NetUrlUtils;
import com.ixvera.logistics.http.BaseCallBack;
import com.ixvera.logistics.http.BaseOkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;

/**
 * 订单统计
 */
public class OrderStatisticsActivity extends AppCompatActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    @BindView(R.id.tv_new_count)
    TextView tvNewCount;
    @BindView(R.id.tv_transit_count)
    TextView tvTransitCount;
    @BindView(R.id.tv_finish_count)
    TextView tvFinishCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_statistics);
        // Binding has to follow setContentView, since the views are looked up in the inflated
        // layout, and come before the setText below, which would otherwise hit a null field.
        ButterKnife.bind(this);
        centerTitle.setText("订单统计");
        getData();
    }

    /**
     * 获取订单统计
     */
    private void getData() {
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_ORDER_STATISTICS)
                .post()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // If data is not a JSON object, the constructor throws, nothing is set and
                        // no toast appears, so all four views keep their layout text.
                        try {
                            JSONObject object = new JSONObject(data);
                            // optString turns a missing key into an empty string and a number into
                            // its text: {"all_count":12} shows "12" here and leaves the other
                            // three views blank.
                            tvAllCount.setText(object.optString("all_count"));
                            tvNewCount.setText(object.optString("new_count"));
                            tvTransitCount.setText(object.optString("transit_count"));
                            tvFinishCount.setText(object.optString("finish_count"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(OrderStatisticsActivity.this, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(OrderStatisticsActivity.this, getString(R.string.toast_service_error));
                    }
                });
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
