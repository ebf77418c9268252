/*
 * Shows the server's message list in a pull-to-refresh list, one page at a time, and opens the
 * linked order when a message is tapped. Refresh sets mPage back to 1 and load-more increments it,
 * and both then call getData. The callbacks read mPage to decide whether to replace the rows or
 * append to them. A tap passes the message's order id to HomeOrderDetailActivity, marks the row
 * read locally, and then reports the read to the server. initView registers the refresh listeners,
 * and initData creates the adapter before the first request, because every callback uses
 * mMessageAdapter.
 */
package com.ixvera.logistics.ui.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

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
import com.ixvera.logistics.config.Constants;
import com.ixvera.logistics.http.BaseCallBack;
import com.ixvera.logistics.http.BaseOkHttpClient;
import com.ixvera.logistics.ui.home.activity.HomeOrderDetailActivity;
import com.ixvera.logistics.ui.message.adapter.MessageAdapter;
import com.ixvera.logistics.ui.message.bean.MessageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 消息页面
 *
 */

public class MessageFragment extends LazyBaseFragments {
    /**
     * ButterKnife fills these three views from the inflated layout. They stay null until binding
     * and are null again after unbind.
     */
    @BindView(R.id.rlv_message)
    RecyclerView rlvMessage;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    /**
     * The page that the next request asks for, counted from 1. It is shared by the refresh
     * listeners and the response callbacks.
     */
    private int mPage = 1;

    private MessageAdapter mMessageAdapter;

    @Override
    public View bindLayout(LayoutInflater layoutInflater) {
        // Inflated with no parent. The view is stored in the base class field mRootView and also
        // returned.
        mRootView = layoutInflater.inflate(R.layout.frag_tea, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Only the listeners are set here. The adapter and the first load come in initData.
        initRefreshLayout();
    }

    @Override
    public void initData() {
        rlvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        // Must exist before getData runs, because every response branch calls the adapter.
        mMessageAdapter = new MessageAdapter(mContext);
        rlvMessage.setAdapter(mMessageAdapter);
        mMessageAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<MessageBean>() {
            @Override
            public void onItemClick(View view, int position, MessageBean response) {
                Bundle bundle = new Bundle();
                // The detail page gets the message's order id, not its own id, under the key "id".
                bundle.putString("id", "" + response.getOrder_id());
                MyApplication.openActivity(mContext, HomeOrderDetailActivity.class, bundle);
                // Marked read locally first, so that after notifyDataSetChanged the unread dot,
                // which is shown only for "0", disappears without waiting for the server.
                response.setIs_read("1");
                mMessageAdapter.notifyDataSetChanged();
                // The read request uses the message's own id. Its outcome does not change the
                // list.
                read("" + response.getId());
            }

            @Override
            public void onItemLongClick(View view, int position, MessageBean response) {

            }
        });
        // The first load runs with mPage still 1.
        getData();
    }

    private void getData() {
        // Every callback below dismisses this dialog, whichever way the request ends.
        StyledDialogUtils.getInstance().loading(mContext);

        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MESSAGE_LIST)
                .addParam("page", "" + mPage)
                .addParam("pageSize", "" + Constants.page_size)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // The rows come from the "message_list" array of the response.
                        List<MessageBean> list = JSONUtils.parserArray(response, "message_list", MessageBean.class);
                        // Page 1 is the first load or a refresh, so it replaces the list instead
                        // of appending to it.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (list != null && list.size() > 0) {
                                mMessageAdapter.refreshList(list);
                                llytNoData.setVisibility(View.GONE);
                                // Turns load-more back on after an earlier page set the
                                // no-more-data state.
                                refreshLayout.resetNoMoreData();
                            } else {
                                // An empty first page shows the no-data view, stops load-more, and
                                // clears the rows left from before.
                                llytNoData.setVisibility(View.VISIBLE);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                mMessageAdapter.clear();
                            }
                        } else {
                            // A later page appends its rows. An empty page marks the end of the
                            // data, and mPage keeps the incremented value.
                            if (list != null && list.size() > 0) {
                                refreshLayout.finishLoadMore();
                                mMessageAdapter.appendToList(list);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // On a server error, page 1 shows the no-data view and clears the rows,
                        // while a later page keeps the rows already shown. In both cases load-more
                        // then ends until a refresh brings back a non-empty first page.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mMessageAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure is handled the same way as a server error.
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mMessageAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                });
    }

    /**
     * 初始化刷新
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh always starts again from the first page.
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request, so getData asks for the next page.
            mPage++;
            getData();
        });
    }

    /**
     * 阅读
     */
    private void read(String id) {
        // Shows its own loading dialog. All three callbacks only close it.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MESSAGE_READ)
                .addParam("id", id + "")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }
}
