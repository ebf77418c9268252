/*
 * Shows a list of HomeOrderBean orders as rows and drives each order's next step from the row's
 * confirm button. setContent fills a recycled row and sets the status dot and button visibility by
 * status; for status 2 it starts location tracing once per order id. The confirm button branches
 * on status and flags to open an agreement popup fetched from the server, a time-picking popup, or
 * a completion prompt, and these lead to confirmTime or onComplete. Those post to the order
 * endpoint, and on success they change the bean's status and texts in place and redraw the whole
 * list, so the next bind picks the next step from the new status.
 */
package com.ixvera.logistics.ui.home.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.logistics.MyApplication;
import com.ixvera.logistics.R;
import com.ixvera.logistics.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.logistics.adapter.BaseRecyclerViewHolder;
import com.ixvera.logistics.api.NetUrlUtils;
import com.ixvera.logistics.http.BaseCallBack;
import com.ixvera.logistics.http.BaseOkHttpClient;
import com.ixvera.logistics.pop.AgreePopup;
import com.ixvera.logistics.pop.ConfirmOrderPopup;
import com.ixvera.logistics.pop.TipsPopup;
import com.ixvera.logistics.ui.home.activity.TransitRouteActivity;
import com.ixvera.logistics.ui.home.bean.HomeOrderBean;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;

public class HomeOrderAdapter extends AFinalRecyclerViewAdapter<HomeOrderBean> {
    /**
     * Replaced by a new popup on each confirm tap that needs a time, so only the latest one is
     * kept.
     */
    private ConfirmOrderPopup mConfirmOrderPopup;
    /**
     * Held in a field so the popup's own submit and cancel callbacks can dismiss it.
     */
    private AgreePopup mAgreePopup;
    /**
     * Order ids whose trace client this adapter has started; it is shared by all rows, so
     * rebinding the same order does not start a second client.
     */
    private final Set<String> mTraced = new HashSet<>();

    public HomeOrderAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        return new HomeOrderViewHolder(mInflater.inflate(R.layout.item_home_order, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((HomeOrderViewHolder) holder).setContent(position, getItem(position));
    }

    /**
     * An inner, non-static class, so its listeners can reach the adapter's activity, click
     * listener, list and popup fields.
     */
    protected class HomeOrderViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.iv_out_circle)
        ImageView ivOutCircle;
        @BindView(R.id.iv_inner_circle)
        ImageView ivInnerCircle;
        @BindView(R.id.tv_stae)
        TextView tvStae;
        @BindView(R.id.rlyt_center)
        RelativeLayout rlytCenter;
        @BindView(R.id.tv_start_area)
        TextView tvStartArea;
        @BindView(R.id.tv_stard_address)
        TextView tvStardAddress;
        @BindView(R.id.tv_end_area)
        TextView tvEndArea;
        @BindView(R.id.tv_end_address)
        TextView tvEndAddress;
        @BindView(R.id.tv_submit_address)
        TextView tvSubmitAddress;
        @BindView(R.id.tv_receiver_address)
        TextView tvReceiverAddress;
        @BindView(R.id.tv_confirm)
        TextView tvConfirm;
        @BindView(R.id.tv_watch_line)
        TextView tvWatchLine;


        public HomeOrderViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, which must happen before setContent
            // touches any of them.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebinds a recycled row. Its texts are cleared first, so an empty field shows nothing.
         */
        private void setContent(final int position, HomeOrderBean mBean) {
            // tvWatchLine is left out of this list, so its text is never changed here.
            for (TextView view : new TextView[]{tvOrderNum, tvTime, tvStartArea, tvStardAddress, tvEndArea, tvEndAddress, tvReceiverAddress, tvSubmitAddress, tvStae, tvConfirm}) {
                view.setText("");
            }
            // Each text below is set only when its source field is non-empty; otherwise the
            // cleared value stays.
            if (!StringUtils.isEmpty(mBean.getOrder_no())) {
                tvOrderNum.setText("订单编号:" + mBean.getOrder_no());
            }
            // The time is shown as the first 11 characters with '-' turned into '/', for example
            // "2020-05-01 12:00" becomes "2020/05/01 ". A shorter string makes substring throw,
            // which is caught, and the time stays empty.
            try {
                if (!StringUtils.isEmpty(mBean.getCreatetime())) {
                    tvTime.setText("" + mBean.getCreatetime().replaceAll("-", "/").substring(0, 11));
                }
            } catch (Exception e) {
            }
            if (!StringUtils.isEmpty(mBean.getLoad_city())) {
                tvStartArea.setText("" + mBean.getLoad_city());
            }
            if (!StringUtils.isEmpty(mBean.getLoad_cang())) {
                tvStardAddress.setText("" + mBean.getLoad_cang());
            }
            if (!StringUtils.isEmpty(mBean.getUnload_city())) {
                tvEndArea.setText("" + mBean.getUnload_city());
            }
            if (!StringUtils.isEmpty(mBean.getUnload_cang())) {
                tvEndAddress.setText("" + mBean.getUnload_cang());
            }
            if (!StringUtils.isEmpty(mBean.getUnload_place())) {
                tvReceiverAddress.setText("收货地址：" + mBean.getUnload_place());
            }
            if (!StringUtils.isEmpty(mBean.getLoad_place())) {
                tvSubmitAddress.setText("提货地址：" + mBean.getLoad_place());
            }
            if (!StringUtils.isEmpty(mBean.getTitle())) {
                tvStae.setText("" + mBean.getTitle());
            }
            if (!StringUtils.isEmpty(mBean.getCheck_button())) {
                tvConfirm.setText("" + mBean.getCheck_button());
            }
            // Status 3 hides the confirm button so finished orders offer no action, while status 2
            // and every other value show it, each with its own dot drawable.
            if (mBean.getStatus() == 3) {
                ivInnerCircle.setBackgroundResource(R.drawable.dot_999999);
                tvConfirm.setVisibility(View.GONE);
            } else if (mBean.getStatus() == 2) {
                ivInnerCircle.setBackgroundResource(R.drawable.dot_3b87f7);
                tvConfirm.setVisibility(View.VISIBLE);
                // The order id as text names the trace, so the same order always maps to the same
                // key in mTraced.
                String trackName = "" + mBean.getOrder_id();
                // Each order's trace client is created and started once, not again on a rebind.
                if (mTraced.add(trackName)) {
                    // Baidu trace service id
                    Trace trace = new Trace(0L, trackName, false);
                    LBSTraceClient traceClient = new LBSTraceClient(mActivity);
                    int gatherInterval = 5;
                    int packInterval = 10;
                    // setInterval takes the gather interval first and the pack interval second.
                    traceClient.setInterval(gatherInterval, packInterval);
                    // startTrace runs before startGather, and both report to the shared
                    // mTraceListener.
                    traceClient.startTrace(trace, mTraceListener);
                    traceClient.startGather(mTraceListener);
                }
            } else {
                ivInnerCircle.setBackgroundResource(R.drawable.dot_1d4af5);
                tvConfirm.setVisibility(View.VISIBLE);
            }
            // Listeners are set again on every bind so they capture this row's position and bean
            // rather than those of an order shown earlier in the same row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
            tvWatchLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both coordinates are required because the route screen receives them as
                    // begin and end; without them only a toast is shown.
                    if (mBean.getLoad_latlng() != null && mBean.getUnload_latlng() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + mBean.getOrder_id());
                        bundle.putSerializable("begin", mBean.getLoad_latlng());
                        bundle.putSerializable("end", mBean.getUnload_latlng());
                        bundle.putInt("status", mBean.getStatus());
                        MyApplication.openActivity(mContext, TransitRouteActivity.class, bundle);
                    } else {
                        ToastUtils.show(mContext, "未上传收发货地址");
                    }
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {//确定

                @Override
                public void onClick(View v) {
                    // Status 2 leads to completion, gated by is_select: "0" or empty shows a toast
                    // and stops, and any other value asks for confirmation, where only the confirm
                    // choice calls onComplete.
                    if (mBean.getStatus() == 2) {
                        if ("0".equals(mBean.getIs_select()) || StringUtils.isEmpty(mBean.getIs_select())) {
                            ToastUtils.show(mContext, "未在指定范围内，无法操作");
                        } else {
                            TipsPopup popup = new TipsPopup(mActivity, new TipsPopup.OnTipsCallback() {
                                @Override
                                public void submit() {
                                    onComplete(mBean.getOrder_id(), position);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                            popup.setTitle("已经到达，并完成卸货？");
                            popup.setButton("取消", "确定");
                            popup.showAtLocation(tvConfirm, Gravity.CENTER, 0, 0);
                        }
                    } else {
                        // For other statuses, need_confirm "1" fetches the agreement first;
                        // otherwise the user picks a time, which confirmTime sends as
                        // plan_arrive_time.
                        if ("1".equals(mBean.getNeed_confirm())) {
                            getAgree(tvConfirm, "" + mBean.getOrder_id(), position);
                        } else {
                            mConfirmOrderPopup = new ConfirmOrderPopup(mActivity);
                            mConfirmOrderPopup.setOnOrderClickListener(new ConfirmOrderPopup.OnOrderClickListener() {
                                @Override
                                public void onOrderClick(String time) {
                                    confirmTime(time, mBean.getOrder_id() ,position);
                                }

                            });
                            mConfirmOrderPopup.showAtLocation(tvConfirm, Gravity.CENTER, 0, 0);
                        }
                    }
                }
            });
        }
    }


    /**
     * Shared by every trace client this adapter starts; every callback body is empty, so start,
     * stop and push results are not acted on.
     */
    OnTraceListener mTraceListener = new OnTraceListener() {
        // 绑定服务回调接口
        @Override
        public void onBindServiceCallback(int i, String s) {

        }

        // 推送回调接口
        @Override
        public void onPushCallback(byte b, PushMessage pushMessage) {

        }

        // 初始化BOS回调接口
        @Override
        public void onInitBOSCallback(int i, String s) {

        }

        // 开启轨迹服务回调接口
        @Override
        public void onStartTraceCallback(int errorNo, String s) {

        }

        // 停止轨迹服务回调接口
        @Override
        public void onStopTraceCallback(int errorNo, String s) {

        }

        // 开启采集回调接口
        @Override
        public void onStartGatherCallback(int errorNo, String s) {

        }

        // 停止采集回调接口
        @Override
        public void onStopGatherCallback(int errorNo, String s) {

        }
    };

    //获取协议内容并弹窗确认
    private void getAgree(final TextView v, String order_id, int position) {
        StyledDialogUtils.getInstance().loading(mActivity);
        // Posts an empty form to the agreement endpoint, and on success data is handed to the
        // popup through setWeb before it is shown over the button.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ELECTRIC_AGREE)
                .form()
                .post()
                .build()
                .enqueue(mActivity,new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String message) {
                        mAgreePopup = new AgreePopup(mActivity, new AgreePopup.OnWornCallback() {
                            @Override
                            public void submit() {
                                mAgreePopup.dismiss();
                                // An empty time tells confirmTime this is the agreement step
                                // rather than the arrival-time step.
                                confirmTime("", order_id, position);
                            }

                            @Override
                            public void cancel() {
                                mAgreePopup.dismiss();
                            }
                        });
                        mAgreePopup.setWeb(data);
                        mAgreePopup.showAtLocation(v, Gravity.CENTER, 0, 0);
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.show(mContext, message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure shows the generic service-error string, while onError
                        // shows the server's own message.
                        ToastUtils.show(mContext, mContext.getResources().getString(R.string.toast_service_error));
                    }
                });
    }
    //完成
    private void onComplete(String order_id, int position) {
        // The bean is read before the request, so the success callback updates that same object,
        // which the list redraw then shows.
        HomeOrderBean bean = getList().get(position);
        StyledDialogUtils.getInstance().loading(mActivity);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_OPERATE)
                .addParam("order_id", order_id)
                .form()
                .post()
                .build()
                .enqueue(mActivity,new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        ToastUtils.show(mActivity, message);
                        // Changing the bean in place and calling notifyDataSetChanged makes the
                        // next bind hide the button, since status is now 3.
                        bean.setStatus(3);
                        bean.setTitle("已完成");
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.show(mActivity, message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mActivity, mActivity.getResources().getString(R.string.toast_service_error));
                    }
                });
    }

    /**
     * times decides the new state on success. For example, an accepted agreement calls
     * confirmTime("", id, 4), and the bean at index 4 gets status 1 and need_confirm "0", so the
     * next tap on its button opens the time popup. Picking a time then gives status 2 and the
     * title "运输中", and the redraw starts tracing for that order.
     */
    public void confirmTime(String times,String order_id,int position) {
        HomeOrderBean bean = getList().get(position);
        StyledDialogUtils.getInstance().loading(mActivity);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_OPERATE)
                .addParam("order_id", order_id)
                .addParam("plan_arrive_time",times)
                .form()
                .post()
                .build()
                .enqueue(mActivity,new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        ToastUtils.show(mActivity, message);
                        // StringUtils.isEmpty covers both the agreement call's "" and a missing
                        // time, and both lead to status 1.
                        if (StringUtils.isEmpty(times)){
                            bean.setStatus(1);
                            bean.setNeed_confirm("0");
                            bean.setTitle("新订单");
                            bean.setCheck_button("确认到达/已卸货");
                        }else{
                            bean.setStatus(2);
                            bean.setTitle("运输中");
                            bean.setCheck_button("确认到达/已卸货");
                        }
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.show(mActivity, message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mActivity, mActivity.getResources().getString(R.string.toast_service_error));
                    }
                });
    }
}
