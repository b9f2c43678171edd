/*
 * Generic result shape: an int code, a message and an untyped data payload that callers must cast.
 */
package com.prilenia.xianyu.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    private static final long serialVersionUID = -2034838654151599403L;
    public int code;
    public String msg;
    public Object data;
}
