/*
 * Holds the server addresses the app calls: a base address, endpoint URLs built by appending API
 * paths to it, and a helper that turns image paths into full URLs. All members are static, so they
 * are shared process-wide and read without creating an instance.
 */
package com.ixvera.logistics.api;

import com.ixvera.commoncore.utils.StringUtils;

/**
 * Has only static members and is used through the class name.
 */
public class NetUrlUtils {

    /**
     * Static fields initialize in source order, so this must stay above the endpoint constants
     * that concatenate it. Those constants copy its value once at class load, so reassigning
     * BASEURL later changes createPhotoUrl results but not the endpoints.
     */
    public static String BASEURL = "http://freight-service.example/";

    /**
     * Returns absolute URLs unchanged and prefixes relative paths with BASEURL. It returns an
     * empty string when StringUtils.isEmpty reports the input empty.
     */
    public static String createPhotoUrl(String url) {
        if (!StringUtils.isEmpty(url)) {
            // The prefix test matches both http and https addresses, since "https" starts with
            // "http".
            if (url.startsWith("http")) {
                return url;
            } else {
                url = BASEURL + url;
            }
        } else {
            // Empty input yields an empty string rather than the bare BASEURL.
            url = "";
        }
        return url;
    }

    /**
     * 发送短信
     */
    public static String SEND_MESSAGE = BASEURL + "api/v1/communal/sendSmsCode";

    /**
     * 上传图片
     */
    public static String UPLOAD_PHOTO = BASEURL + "api/v1/communal/imagesUpload";

    /**
     * 登录
     */
    public static String LOGIN = BASEURL + "api/v1/login/login";

    /**
     * 注册
     */
    public static String REGISTER = BASEURL + "api/v1/login/phoneRegister";

    /**
     * 忘记密码
     */
    public static String FORGET = BASEURL + "api/v1/login/resetPasswordPer";

    /**
     * 保存个人数据
     */
    public static String LOGIN_SAVE_DATA = BASEURL + "api/v1/login/basic";

    /**
     * 保存个人车辆数据
     */
    public static String LOGIN_SAVE_CAR = BASEURL + "api/v1/login/car";
    /**
     * 个人信息 -保存资料
     */
    public static String REASON = BASEURL + "api/v1/user/reason";

    /**
     * 个人信息  保存资料
     */
    public static String MODIFY = BASEURL + "api/v1/user/modify";
    /**
     * 我的 -个人信息
     */
    public static String MINE_PERSON_DATA = BASEURL + "api/v1/user/getBasic";

    /**
     * 我的-车辆信息
     */
    public static String MINE_CAR_DATA = BASEURL + "api/v1/user/getCar";

    /**
     * 我的-意见反馈
     */
    public static String MINE_FEEDBACK = BASEURL + "api/v1/user/leaveMessage";

    /**
     * 我的-关于我们
     */
    public static String MINE_ABOUT = BASEURL + "api/v1/user/aboutUs";

    /**
     * 我的-修改密码
     */
    public static String MINE_UPDATE_PWD = BASEURL + "api/v1/login/resetPasswordPer";

    /**
     * 我的-隐私政策
     */
    public static String MINE_PRIVATE_AGREE = BASEURL + "api/v1/user/getSecret";
    /**
     * 我的 -用户协议
     */
    public static String MINE_USER_AGREE = BASEURL + "api/v1/user/getUserAgreement";

    /**
     * 我的 -注销用户
     */
    public static String MINE_DELETE_USER = BASEURL + "api/v1/user/cancel";
    /**
     * 我的退出登录
     */
    public static String MINE_EXIT = BASEURL + "api/v1/login/logout";

    /**
     * 我的--》更新头像
     */
    public static String MINE_UPDATE_HEADER = BASEURL + "api/v1/user/changeHead";

    /**
     * 我的 订单统计
     */
    public static String MINE_ORDER_STATISTICS = BASEURL + "api/v1/order/count";

    /**
     * 我的 统计筛选
     */
    public static String MINE_STATISTICS_SCREEN = BASEURL + "api/v1/order/getTime";

    /**
     * 订单模块 -针对订单操作
     */
    public static String ORDER_OPERATE = BASEURL + "api/v1/order/operate";

    /**
     * 订单模块-订单详情
     */
    public static String ORDER_DETAIL = BASEURL + "api/v1/order/orderDetail";

    /**
     * 订单模块--我的订单列表
     */
    public static String DRIVER_ORDERL = BASEURL + "api/v1/order/driverOrders";

    /**
     * 订单模块 获取路线
     */
    public static String ORDER_ROUTE = BASEURL + "api/v1/order/route";

    /**
     * 订单模块--车辆上报坐标
     */
    public static String ORDER_RECORD_LNG = BASEURL + "api/v1/order/record";

    /**
     * 订单模块--车速接口
     */
    public static String ORDER_CAR_SPEED = BASEURL + "api/v1/order/getSpeed";

    /**
     * 消息列表
     */
    public static String MESSAGE_LIST = BASEURL + "api/v1/user/message";

    /**
     * 物流信息下面的列表栏 物流消息列表
     */
    public static String LOGISTICE_MESSAGE_LIST = BASEURL + "api/v1/user/messList";
    /**
     * 读消息
     */
    public static String MESSAGE_READ = BASEURL + "api/v1/user/readmessage";

    /**
     * 代签合同-电子合同协议
     */
    public static String ELECTRIC_AGREE = BASEURL + "api/v1/User/getEleAgreement";
}
