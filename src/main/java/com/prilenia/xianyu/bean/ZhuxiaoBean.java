/*
 * Same shape as LoginBean: code, message and a UserBean payload, under a separate class.
 */
package com.prilenia.xianyu.bean;

import java.io.Serializable;

public class ZhuxiaoBean implements Serializable {
    private static final long serialVersionUID = -2034838654151599403L;
    public int code;
    public String msg;
    public UserBean data;
}
