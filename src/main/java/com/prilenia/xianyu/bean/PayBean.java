/*
 * Holds payment order data: PayData carries an int pay_type, order id and code, the signing fields
 * appid, partnerid, prepayid, noncestr, timestamp and sign, and two address strings, payUrl and
 * url_value.
 */
package com.prilenia.xianyu.bean;

import java.io.Serializable;

public class PayBean implements Serializable {
    private static final long serialVersionUID = -2034838654151599403L;
    public int code;
    public String msg;
    public PayData data;

    public class PayData implements Serializable {
        public int pay_type;
        public String order_id;
        public String order_code;
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
        public String payUrl;
        public String url_value;
    }
}
