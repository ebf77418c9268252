/*
 * Collects feedback text and posts it to the feedback endpoint. One click handler serves both the
 * back row and the submit button and switches on the view id. Submitting trims the text, rejects
 * it with a toast when empty and otherwise calls submit. Success shows the server's message and
 * closes the screen, while errors keep it open with the text still in the field.
 */
package com.ixvera.logistics.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.logistics.R;
import com.ixvera.logistics.api.NetUrlUtils;
import com.ixvera.logistics.http.BaseCallBack;
import com.ixvera.logistics.http.BaseOkHttpClient;

import java.io.IOException;

import okhttp3.Call;

/**
 * 意见反馈
 */
public class FeedbackActivity extends AppCompatActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        centerTitle.setText("意见反馈");
    }

    @OnClick({R.id.rl_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Each case matches one id listed in @OnClick; a view with any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_submit:
                // Trimming first makes input of only spaces count as empty; for example, "   "
                // becomes "" and is rejected.
                String content = etContent.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.show(this, "请输入反馈内容");
                    // Returning here means no request is sent for empty text.
                    return;
                }
                submit(content);
                break;
        }
    }

    /**
     * 提交反馈
     */
    private void submit(String content) {
        // The text is sent as the single "content" parameter of a post.
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_FEEDBACK)
                .addParam("content", content)
                .post()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Only this path closes the screen; the toast shows the server's message.
                        ToastUtils.show(FeedbackActivity.this, msg);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Server errors leave the screen open, so the user can edit and resubmit.
                        ToastUtils.show(FeedbackActivity.this, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(FeedbackActivity.this, getString(R.string.toast_service_error));
                    }
                });
    }
}
