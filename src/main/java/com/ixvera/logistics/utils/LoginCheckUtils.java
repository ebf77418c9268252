/*
 * Tracks login state through the user id and token kept in MyApplication.mPreferenceProvider.
 * saveLoginInfo writes those values after a login, and clearUserInfo blanks them. The check
 * methods treat the user as logged in only when both id and token are non-empty. When the check
 * fails, the Activity-based variants open a confirm dialog.
 */
package com.ixvera.logistics.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.logistics.MyApplication;
import com.ixvera.logistics.base.BasicBean;
import com.ixvera.logistics.ui.login.bean.LoginInfoBean;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

public class LoginCheckUtils {
    private static final String TAG = "LoginCheckUtils";

    public static boolean checkUserIsLogin(Context context) {
        // The Context parameter is not read; the answer depends only on the stored preferences.
        String userId = MyApplication.mPreferenceProvider.getUId();
        String token = MyApplication.mPreferenceProvider.getToken();
        // Both values must be non-empty, so a stored user id with no token still counts as logged
        // out.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(token)) {
            return false;
        }
        return true;
    }

    /**
     * The callback fires only on failure, with false. For a logged-in user nothing is called, so
     * callers must not wait for a true result.
     */
    public static void checkUserIsLogin(Activity activity, CheckCallBack checkCallBack) {
        String userId = MyApplication.mPreferenceProvider.getUId();
        String token = MyApplication.mPreferenceProvider.getToken();
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(token)) {
            // Stored data is wiped before the callback and dialog run, so both already see a
            // logged-out state.
            clearUserInfo(activity);
            checkCallBack.onCheckResult(false);
            showLoginDialog(activity, false);
        }
    }

    /**
     * 显示登陆对话框
     *
     * @param activity
     * @param clearLogin 是否需要清除用户数据
     */
    public static void showLoginDialog(Activity activity, boolean clearLogin) {

        // The cast throws ClassCastException unless the activity is an AppCompatActivity.
        MessageDialog.show((AppCompatActivity) activity, "温馨提示", "您还没有登录，请先登录！", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                // Clearing happens only when the OK button is pressed; the cancel button leaves
                // stored data as it is.
                if (clearLogin) {
                    clearUserInfo(activity);
                }

                return false;
            }
        }).show();
    }

    /**
     * 检测是否已经登录
     *
     * @param activity
     * @return
     */
    public static boolean checkLoginShowDialog(Activity activity) {
        if (!checkUserIsLogin(activity)) {
            // Passes false so that showing the prompt never erases stored data.
            showLoginDialog(activity, false);
            return false;
        }
        return true;
    }

    public static void saveLoginInfo(LoginInfoBean loginInfoBean) {
        // Concatenating with "" turns each value into text, so a null field is stored as the text
        // "null".
        MyApplication.mPreferenceProvider.setToken("" + loginInfoBean.getUser_token());
        MyApplication.mPreferenceProvider.setUId("" + loginInfoBean.getUser_id());
        MyApplication.mPreferenceProvider.setUserName("" + loginInfoBean.getUsername());
        MyApplication.mPreferenceProvider.setUserType("" + loginInfoBean.getCar_type());
        MyApplication.mPreferenceProvider.setMobile("" + loginInfoBean.getPhone());
        MyApplication.mPreferenceProvider.setPhoto("" + loginInfoBean.getAvatar());
        // Passed without conversion, as a number; clearUserInfo resets it to 0.
        MyApplication.mPreferenceProvider.setUserTypeId(loginInfoBean.getUser_type_id());
        MyApplication.mPreferenceProvider.setRceiver("" + loginInfoBean.getTake());
    }


    public static void clearUserInfo(Activity activity) {
        // Blank strings make both login checks report logged out. This also resets shop id, id
        // number, real name and IM user name, which saveLoginInfo does not write.
        MyApplication.mPreferenceProvider.setToken("");
        MyApplication.mPreferenceProvider.setUId("");
        MyApplication.mPreferenceProvider.setUserName("");
        MyApplication.mPreferenceProvider.setUserType("");
        MyApplication.mPreferenceProvider.setMobile("");
        MyApplication.mPreferenceProvider.setPhoto("");
        MyApplication.mPreferenceProvider.setShopId("");
        MyApplication.mPreferenceProvider.setIdNumber("");
        MyApplication.mPreferenceProvider.setRealName("");
        MyApplication.mPreferenceProvider.setIMUserName("");
        MyApplication.mPreferenceProvider.setUserTypeId(0);

        clearAuthLogin(activity);
    }

    public interface CheckCallBack {
        void onCheckResult(boolean result);
    }

    private static void clearAuthLogin(Activity activity) {
    }

    public static void updateUserInfo(BasicBean basicBean) {
    }
}
