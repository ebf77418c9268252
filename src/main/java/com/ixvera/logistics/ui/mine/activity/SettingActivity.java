/*
 * Settings screen with a back action and a log-out action. Log out posts to the server's exit
 * address while a loading dialog is shown, and each callback closes that dialog. Only a successful
 * answer clears the stored login and closes the screen.
 */
package com.ixvera.logistics.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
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
import com.ixvera.logistics.utils.LoginCheckUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 设置
 */
public class SettingActivity extends AppCompatActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        centerTitle.setText("设置");
    }

    @OnClick({R.id.rl_back, R.id.tv_exit})
    public void onViewClicked(View view) {
        // Both clickable ids share this handler and are told apart by view id. A click from any
        // other view falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_exit:
                exit();
                break;
        }
    }

    /**
     * 退出登录
     */
    private void exit() {
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_EXIT)
                .post()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Local login data is removed only here, after the server has accepted the
                        // logout. An error answer or a transport failure leaves it stored and just
                        // toasts, so the user stays signed in and can retry from this screen.
                        LoginCheckUtils.clearUserInfo(SettingActivity.this);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(SettingActivity.this, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(SettingActivity.this, getString(R.string.toast_service_error));
                    }
                });
    }
}
