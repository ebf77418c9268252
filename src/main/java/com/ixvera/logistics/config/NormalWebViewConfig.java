package com.ixvera.logistics.config;

/**
 * 描述:封装一个通用的WebViewActivity,Fragment来使用
 */
public class NormalWebViewConfig {


    /**
     * 标题
     */
    public static final String TITLE = "title";
    /**
     * 链接地址
     */
    public static final String URL = "url";
    /**
     * 是否是html字符串
     */
    public static final String IS_HTML_TEXT = "isHtmlText";
    /**
     * 是否显示标题
     */
    public static final String IS_SHOW_TITLE = "isShowTitle";

}
