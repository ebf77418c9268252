/*
 * Shows the user's name and avatar from the profile endpoint, reloads them on each resume, and
 * opens one sub-page for each menu row. Tapping the avatar or the name offers the camera or the
 * album. The result comes back through getOnActivityResult, which uploads the file. The returned
 * path is then saved as the avatar, and the picked local file is shown. mSelectList carries the
 * picked media from selection through the upload to the final display. isUpdatHeader keeps the
 * return from the picker from reloading the profile.
 */
package com.ixvera.logistics.ui.mine;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.logistics.MyApplication;
import com.ixvera.logistics.R;
import com.ixvera.logistics.api.NetUrlUtils;
import com.ixvera.logistics.base.LazyBaseFragments;
import com.ixvera.logistics.http.BaseCallBack;
import com.ixvera.logistics.http.BaseOkHttpClient;
import com.ixvera.logistics.ui.mine.activity.AboutActivity;
import com.ixvera.logistics.ui.mine.activity.CarDataActivity;
import com.ixvera.logistics.ui.mine.activity.FeedbackActivity;
import com.ixvera.logistics.ui.mine.activity.OrderStatisticsActivity;
import com.ixvera.logistics.ui.mine.activity.PersonDataActivity;
import com.ixvera.logistics.ui.mine.activity.SettingActivity;
import com.ixvera.logistics.ui.mine.bean.PersonDataBean;
import com.ixvera.logistics.utils.PhotoSelectSingleUtile;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.BottomMenu;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 个人中心
 *
 */

public class MineFragment extends LazyBaseFragments {
    private static final String TAG = "MineFragment";
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_about)
    TextView tvAbout;

    /**
     * The last profile parsed. It is null until the first successful load and replaced on every
     * later one.
     */
    private PersonDataBean mDataBean;
    /**
     * Passed to the album picker as the current selection and replaced by the picker's result.
     * uploadHeader reads its first item.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * The server path of the uploaded picture, sent as the avatar by uploadHeader.
     */
    private String mHeader = "";
    /**
     * When false, the next onResume skips reloading the profile and sets it again. It is cleared
     * while the photo picker is open, so returning from the picker does not overwrite the screen.
     */
    private boolean isUpdatHeader = true;

    @Override
    public View bindLayout(LayoutInflater layoutInflater) {
        mRootView = layoutInflater.inflate(R.layout.frag_mine, null);
        return mRootView;
    }

    /**
     * The top spacer view gets the height that StatusBarUtils.getStatusBarHeight returns, so the
     * page content starts below it.
     */
    @Override
    public void initView() {
        //修改页面布局
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
    }

    /**
     * Nothing loads here. The profile request runs from onResume instead.
     */
    @Override
    public void initData() {

    }

    /**
     * Reloads the profile each time the fragment resumes, so edits made on the sub-pages show up,
     * except on the return from the photo picker.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isUpdatHeader) {
            getData();
        }
        isUpdatHeader = true;
    }

    /**
     * 获取个人数据
     */
    private void getData() {
        // A GET with no parameters.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_PERSON_DATA)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mDataBean = JSONUtils.jsonString2Bean(response, PersonDataBean.class);
                        if (mDataBean != null) {
                            tvName.setText("" + mDataBean.getUsername());
                            // The stored avatar path is turned into a full address by
                            // createPhotoUrl before loading, with ic_default_header passed along.
                            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDataBean.getAvatar()), ivHeader, mContext, R.mipmap.ic_default_header);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failed load only closes the dialog, and the name and avatar already
                        // shown stay.
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    @OnClick({R.id.tv_title, R.id.iv_header, R.id.tv_name, R.id.tv_info, R.id.tv_car, R.id.tv_order, R.id.tv_feedback, R.id.tv_about, R.id.tv_setting})
    public void onViewClicked(View view) {
        // tv_title is listed in @OnClick but has no case here, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.tv_info:
                MyApplication.openActivity(mContext, PersonDataActivity.class);
                break;
            case R.id.tv_setting:
                MyApplication.openActivity(mContext, SettingActivity.class);
                break;
            case R.id.tv_order:
                MyApplication.openActivity(mContext, OrderStatisticsActivity.class);
                break;
            case R.id.tv_car:
                MyApplication.openActivity(mContext, CarDataActivity.class);
                break;
            case R.id.tv_feedback:
                MyApplication.openActivity(mContext, FeedbackActivity.class);
                break;
            case R.id.tv_about:
                MyApplication.openActivity(mContext, AboutActivity.class);
                break;
            case R.id.iv_header:
            case R.id.tv_name:
                // Blocks the profile reload that onResume would otherwise run when the camera or
                // album returns.
                isUpdatHeader = false;
                // The cast needs the host context to be an AppCompatActivity. Index 0 opens the
                // camera, and any other index opens the album picker.
                BottomMenu bottomMenu = BottomMenu.show((AppCompatActivity) mContext, new String[]{"拍照", "我的相册选取"}, (text, index) -> {
                    if (index == 0) {
                        PhotoSelectSingleUtile.cameraPhoto(mContext);
                    } else {
                        PhotoSelectSingleUtile.selectSinglePhoto(mContext, mSelectList);
                    }
                });
                // The menu items and the cancel button get separate colors, and refreshView is
                // called after both are set.
                TextInfo textInfo = new TextInfo();
                textInfo.setFontColor(mContext.getResources().getColor(R.color.color_333333));
                bottomMenu.setMenuTextInfo(textInfo);
                TextInfo cancleText = new TextInfo();
                cancleText.setFontColor(mContext.getResources().getColor(R.color.theme));
                bottomMenu.setCancelButtonTextInfo(cancleText);
                bottomMenu.refreshView();
                bottomMenu.show();
                break;
        }
    }

    /**
     * Public entry point for the picker's result. mSelectList is replaced by the returned media,
     * and an empty result starts no upload.
     */
    public void getOnActivityResult(Intent result) {
        mSelectList = PictureSelector.obtainMultipleResult(result);
        if (mSelectList.size() > 0) {
            uploadImg();
        }
    }

    /**
     * 上传图片
     */
    private void uploadImg() {
        StyledDialogUtils.getInstance().loading(mContext);
        // The builder is kept in a variable so that each picked file can be added in the loop
        // before the request is built.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.UPLOAD_PHOTO);
        for (int i = 0; i < mSelectList.size(); i++) {

            // Each file is sent as an "images" part with its own file name. The path comes from
            // MyApplication.selectPhotoShow for that media item.
            builder.addFile("images", "" + new File(MyApplication.selectPhotoShow(mContext, mSelectList.get(i))).getName(),
                    new File(MyApplication.selectPhotoShow(mContext, mSelectList.get(i))));
            LogUtils.e("TAG", "getName=" + new File(MyApplication.selectPhotoShow(mContext, mSelectList.get(i))).getName());
        }
        builder.post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // The server returns the uploaded paths in "thumb_url". The first one is
                        // saved as the new avatar. An empty result silently ends the change.
                        List<String> result = JSONUtils.parserArray(response, "thumb_url", String.class);
                        if (result != null && result.size() > 0) {
                            mHeader = result.get(0);
                            uploadHeader();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // A server error shows its message. A network failure below only closes
                        // the dialog.
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    /**
     * 修改头像
     */
    private void uploadHeader() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_UPDATE_HEADER)
                .addParam("avatar", "" + mHeader)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Lets the next onResume reload the profile again.
                        isUpdatHeader = true;
                        // The new avatar is shown from the first picked local file, not fetched
                        // from the server, so mSelectList must still hold that picture at this
                        // point.
                        ImageUtils.getPic(MyApplication.selectPhotoShow(mContext, mSelectList.get(0)), ivHeader, mContext, R.mipmap.ic_default_header);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On failure the old avatar stays on screen, while mHeader keeps the
                        // uploaded path.
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }
}
