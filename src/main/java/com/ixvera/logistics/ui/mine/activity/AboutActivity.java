/*
 * Fetches the about text with a parameterless post and shows the returned data string as it is in
 * tvContent. The loading dialog opens before the post and closes on success, server error and
 * network failure alike; the back row finishes the activity.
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

import java.io.IOException;

import okhttp3.Call;

/**
 * 关于我们
 */
public class AboutActivity extends AppCompatActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must follow setContentView, since the views come from that layout.
        ButterKnife.bind(this);
        centerTitle.setText("关于我们");
        getData();
    }

    /**
     * 获取关于我们
     */
    private void getData() {
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_ABOUT)
                .post()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // setText with a String shows the data literally, so any markup in it
                        // appears as plain characters.
                        tvContent.setText(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Server errors show the server's own message, while network failures
                        // below show the app's service-error string.
                        ToastUtils.show(AboutActivity.this, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(AboutActivity.this, getString(R.string.toast_service_error));
                    }
                });
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
