/*
 * Loads the car data with a parameterless post, parses it into a CarDataBean and fills the image,
 * type, number and load views. The bean's image path goes through NetUrlUtils.createPhotoUrl to
 * form the URL that ImageUtils loads into ivCar, with the default header mipmap as its last
 * argument. Each failure path closes the loading dialog and shows a toast.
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
import com.ixvera.logistics.ui.mine.bean.CarDataBean;

import java.io.IOException;

import okhttp3.Call;

/**
 * 车辆信息
 */
public class CarDataActivity extends AppCompatActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_load)
    TextView tvLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_data);
        // Binding after setContentView fills the fields used in the callback below.
        ButterKnife.bind(this);
        centerTitle.setText("车辆信息");
        getData();
    }

    /**
     * 获取车辆数据
     */
    private void getData() {
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_CAR_DATA)
                .post()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // When parsing gives null, every view keeps its layout content.
                        CarDataBean bean = JSONUtils.jsonString2Bean(data, CarDataBean.class);
                        if (bean != null) {
                            // ImageUtils gets the activity as its context argument along with the
                            // target ImageView.
                            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getImages()), ivCar, CarDataActivity.this, R.mipmap.ic_default_header);
                            tvCarType.setText(bean.getCar_type());
                            tvCarNumber.setText(bean.getAcr_number());
                            tvLoad.setText(bean.getLoad());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Server errors show the server's own message.
                        ToastUtils.show(CarDataActivity.this, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Network failures show the app's service-error string instead of a server
                        // message.
                        ToastUtils.show(CarDataActivity.this, getString(R.string.toast_service_error));
                    }
                });
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
