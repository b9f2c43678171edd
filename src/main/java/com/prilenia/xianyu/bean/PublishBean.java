/*
 * Wraps a PublishItem with a checkFee double and orderCode and goodsId strings; its field names
 * are camelCase, unlike the snake_case of the other beans.
 */
package com.prilenia.xianyu.bean;

import java.io.Serializable;

public class PublishBean implements Serializable {
    private static final long serialVersionUID = -2034838654151599403L;
    public int code;
    public String msg;
    public PublishItem data;

    public class PublishItem implements Serializable {
        public double checkFee;
        public String orderCode;
        public String goodsId;
    }
}
