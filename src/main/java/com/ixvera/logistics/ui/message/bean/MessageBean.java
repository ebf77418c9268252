/*
 * Holds one message's values with getters; only is_read has a setter, so it is the one value that
 * can change after the object is filled.
 */
package com.ixvera.logistics.ui.message.bean;

import com.ixvera.logistics.base.BasicBean;

/**
 * One message of the message list.
 */
public class MessageBean extends BasicBean {
    private String id;
    private String order_id;//关联订单
    private String title;
    private String content;
    private String sendtime;//发送时间
    /**
     * A string flag, so compare it as text; for example, is_read.equals("0") means unread.
     */
    private String is_read;//0 未读

    public String getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSendtime() {
        return sendtime;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }
}
