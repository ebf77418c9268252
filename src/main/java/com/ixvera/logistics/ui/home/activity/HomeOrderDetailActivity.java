/*
 * Shows one order's detail screen. onCreate binds the views, sets the title and posts the intent's
 * order id to the order detail endpoint. The reply is parsed into a HomeOrderBean whose fields
 * fill the number, status, start, end and time rows. A loading dialog opens before the post, and
 * each of the three callbacks closes it; server errors and network failures only show a toast and
 * leave the rows as laid out.
 */
package com.ixvera.logistics.ui.home.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.logistics.R;
import com.ixvera.logistics.api.NetUrlUtils;
import com.ixvera.logistics.http.BaseCallBack;
import com.ixvera.logistics.http.BaseOkHttpClient;
import com.ixvera.logistics.ui.home.bean.HomeOrderBean;

import java.io.IOException;

import okhttp3.Call;

/**
 * 订单详情: the order named by the extra "id".
 */
public class HomeOrderDetailActivity extends AppCompatActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_order_detail);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout; every @BindView field is null before this call.
        ButterKnife.bind(this);
        centerTitle.setText("订单详情");
        // The id is read from the starting intent under the key "id", so callers must put it there
        // as a String.
        getData(getIntent().getStringExtra("id"));
    }

    /**
     * 获取订单详情
     */
    private void getData(String id) {
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_DETAIL)
                .addParam("order_id", id)
                .post()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // When the parsed bean is null, the rows keep their layout text and
                        // nothing else changes.
                        HomeOrderBean bean = JSONUtils.jsonString2Bean(response, HomeOrderBean.class);
                        if (bean != null) {
                            tvOrderNum.setText("订单编号:" + bean.getOrder_no());
                            // Prefixing "" turns the title into a String, so a null title shows as
                            // the text "null".
                            tvStatus.setText("" + bean.getTitle());
                            // City and place are joined with no separator; for example, city "A"
                            // and place "B" show as "AB". The end row below is built the same way.
                            tvStart.setText(bean.getLoad_city() + bean.getLoad_place());
                            tvEnd.setText(bean.getUnload_city() + bean.getUnload_place());
                            tvTime.setText("" + bean.getCreatetime());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Every callback closes the dialog first, so it is gone whichever way the
                        // request ends.
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(HomeOrderDetailActivity.this, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(HomeOrderDetailActivity.this, getString(R.string.toast_service_error));
                    }
                });
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
