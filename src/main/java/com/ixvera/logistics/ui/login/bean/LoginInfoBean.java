/*
 * Holds the login reply's user fields and token under the server's snake_case names, with getters
 * only, so values can't be changed after the object is filled.
 */
package com.ixvera.logistics.ui.login.bean;

import com.ixvera.logistics.base.BasicBean;

/**
 * What the login answers: the user and the token.
 */
public class LoginInfoBean extends BasicBean {
    private String user_token;
    private String user_id;
    private String username;
    private String car_type;
    private String phone;
    private String avatar;
    /**
     * The one numeric field; if it is never set, it reads as 0.
     */
    private int user_type_id;
    private String take;//收货人

    public String getUser_token() {
        return user_token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getCar_type() {
        return car_type;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getUser_type_id() {
        return user_type_id;
    }

    public String getTake() {
        return take;
    }
}
