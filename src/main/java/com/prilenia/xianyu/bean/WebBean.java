/*
 * Serializable bundle of page options: url and title, back and rightBtn labels, the isRefresh,
 * backisRefresh and HideFootBar flags, plus order, payment, auth, phone, image and content values.
 */
package com.prilenia.xianyu.bean;

import java.io.Serializable;

public class WebBean implements Serializable {
    private static final long serialVersionUID = -2034838654151599403L;
    public String back;
    public String rightBtn;
    public String url;
    public String title;
    public String id;
    public boolean isRefresh;
    public boolean backisRefresh;
    public boolean HideFootBar;
    public String orderCode;
    public String linkType;
    public String phoneNumber;
    public int authType;
    public String payType;
    public int orderType;
    public String imgurl;
    public String content;
}
