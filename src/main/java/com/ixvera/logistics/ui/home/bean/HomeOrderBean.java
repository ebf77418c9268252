/*
 * Holds one order's values under the server's snake_case names, with getters of the same spelling.
 * Only title, check_button, status and need_confirm have setters, so those four can change after
 * the object is filled, and the rest are read-only. LatLngBean is Serializable, so it can travel
 * as an intent extra, which is how the route screen receives its begin and end points.
 */
package com.ixvera.logistics.ui.home.bean;

import com.ixvera.logistics.base.BasicBean;

/**
 * One order of the driver, as the order list and the order detail give it.
 */
public class HomeOrderBean extends BasicBean {
    private String order_id;
    private String order_no;//订单编号
    private String createtime;//下单时间
    private String load_city;//提货城市
    private String load_cang;//提货仓库
    private String load_place;//提货地址
    private String unload_city;//收货城市
    private String unload_cang;//收货仓库
    private String unload_place;//收货地址
    /**
     * These have the same type the route screen casts its "begin" and "end" extras to.
     */
    private LatLngBean load_latlng;//提货坐标
    private LatLngBean unload_latlng;//收货坐标
    private String title;//状态名称
    private String check_button;//按钮文字
    /**
     * The one int field; the route screen shows live speed only when it receives 2.
     */
    private int status;//订单状态
    /**
     * Kept as strings, so compare their text rather than testing them as booleans.
     */
    private String is_select;//是否在指定范围内
    private String need_confirm;//是否需要签订电子合同

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getLoad_city() {
        return load_city;
    }

    public String getLoad_cang() {
        return load_cang;
    }

    public String getLoad_place() {
        return load_place;
    }

    public String getUnload_city() {
        return unload_city;
    }

    public String getUnload_cang() {
        return unload_cang;
    }

    public String getUnload_place() {
        return unload_place;
    }

    public LatLngBean getLoad_latlng() {
        return load_latlng;
    }

    public LatLngBean getUnload_latlng() {
        return unload_latlng;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCheck_button() {
        return check_button;
    }

    public void setCheck_button(String check_button) {
        this.check_button = check_button;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIs_select() {
        return is_select;
    }

    public String getNeed_confirm() {
        return need_confirm;
    }

    public void setNeed_confirm(String need_confirm) {
        this.need_confirm = need_confirm;
    }

    /**
     * 经纬度
     */
    public static class LatLngBean extends BasicBean {
        /**
         * Plain doubles; an unset value stays 0.0, which would put a marker at 0,0.
         */
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
