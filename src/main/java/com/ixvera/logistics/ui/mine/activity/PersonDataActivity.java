/*
 * Loads and shows the user's profile: avatar, username, phone, real name and ID number. onCreate
 * sets the layout, binds the views and title, then fetches the profile with a GET request while a
 * loading dialog is shown. Each of the three callbacks closes that dialog first. A successful
 * answer is mapped onto PersonDataBean and copied into the views. An error answer toasts the
 * server's message, and a transport failure toasts a generic service-error string.
 */
package com.ixvera.logistics.ui.mine.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.logistics.R;
import com.ixvera.logistics.api.NetUrlUtils;
import com.ixvera.logistics.http.BaseCallBack;
import com.ixvera.logistics.http.BaseOkHttpClient;
import com.ixvera.logistics.ui.mine.bean.PersonDataBean;

import java.io.IOException;

import okhttp3.Call;

/**
 * 个人信息
 */
public class PersonDataActivity extends AppCompatActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_id_number)
    TextView tvIdNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_data);
        ButterKnife.bind(this);
        centerTitle.setText("个人信息");
        getData();
    }

    /**
     * 获取个人数据
     */
    private void getData() {
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_PERSON_DATA)
                .get()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // When jsonString2Bean gives null, nothing is set and nothing is toasted,
                        // so the views keep their layout values.
                        PersonDataBean bean = JSONUtils.jsonString2Bean(data, PersonDataBean.class);
                        if (bean != null) {
                            // createPhotoUrl leaves a full address unchanged and prefixes a
                            // relative path with the server base. For example, "uploads/a.png"
                            // becomes BASEURL + "uploads/a.png". The default header drawable is
                            // passed along to ImageUtils with it.
                            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar()), ivHeader, PersonDataActivity.this, R.mipmap.ic_default_header);
                            tvUsername.setText(bean.getUsername());
                            tvPhone.setText(bean.getPhone());
                            tvRealName.setText(bean.getReal_name());
                            tvIdNumber.setText(bean.getId_number());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(PersonDataActivity.this, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(PersonDataActivity.this, getString(R.string.toast_service_error));
                    }
                });
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
