/*
 * Read-only profile holder: PersonDataActivity maps the server's JSON answer onto this class and
 * reads the values back through the getters, since there are no setters.
 */
package com.ixvera.logistics.ui.mine.bean;

import com.ixvera.logistics.base.BasicBean;

/**
 * The driver's profile.
 */
public class PersonDataBean extends BasicBean {
    private String username;
    private String avatar;//头像
    private String phone;
    private String real_name;
    private String id_number;//身份证号

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getId_number() {
        return id_number;
    }
}
