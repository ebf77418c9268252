/*
 * Shows the order list: initView sets up a vertical RecyclerView with HomeOrderAdapter and opens
 * the order detail on a tap, and initData posts one request for the orders. On success the
 * order_list array from the answer's data replaces the adapter's rows; on an error code or a
 * network failure a toast is shown instead.
 */
package com.ixvera.logistics.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.logistics.MyApplication;
import com.ixvera.logistics.R;
import com.ixvera.logistics.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.logistics.api.NetUrlUtils;
import com.ixvera.logistics.base.LazyBaseFragments;
import com.ixvera.logistics.http.BaseCallBack;
import com.ixvera.logistics.http.BaseOkHttpClient;
import com.ixvera.logistics.ui.home.activity.HomeOrderDetailActivity;
import com.ixvera.logistics.ui.home.adapter.HomeOrderAdapter;
import com.ixvera.logistics.ui.home.bean.HomeOrderBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 订单页面
 */
public class HomeFragment extends LazyBaseFragments {
    @BindView(R.id.rlv_order)
    RecyclerView rlvOrder;

    private HomeOrderAdapter mHomeOrderAdapter;

    @Override
    public View bindLayout(LayoutInflater layoutInflater) {
        // Inflated with no parent; LazyBaseFragments binds the views against mRootView, so it must
        // be set here.
        mRootView = layoutInflater.inflate(R.layout.frag_home, null);
        return mRootView;
    }

    @Override
    public void initView() {
        rlvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        mHomeOrderAdapter = new HomeOrderAdapter(mContext);
        rlvOrder.setAdapter(mHomeOrderAdapter);
        // A tap on an order opens its detail.
        mHomeOrderAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<HomeOrderBean>() {
            @Override
            public void onItemClick(View view, int position, HomeOrderBean response) {
                Bundle bundle = new Bundle();
                // The id is passed as a string, e.g. order 57 becomes "57".
                bundle.putString("id", "" + response.getOrder_id());
                MyApplication.openActivity(mContext, HomeOrderDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, HomeOrderBean response) {

            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // The dialog belongs to the hosting activity; BaseOkHttpClient closes it on any answer or
        // failure.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DRIVER_ORDERL)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        // BaseOkHttpClient has already closed the dialog before calling back, so
                        // this close finds nothing held and does nothing.
                        StyledDialogUtils.getInstance().dismissLoading();
                        // parserArray returns null when data is empty, not an object, or has no
                        // order_list array, and then the current rows are left as they are.
                        List<HomeOrderBean> list = JSONUtils.parserArray(response, "order_list", HomeOrderBean.class);
                        if (list != null) {
                            mHomeOrderAdapter.refreshList(list);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // msg is the server's message from the envelope, empty when it sent none.
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(mContext.getResources().getString(R.string.toast_service_error));
                    }
                });
    }
}
