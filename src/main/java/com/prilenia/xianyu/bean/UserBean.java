/*
 * Account profile record: contact fields, a double balance, location, identity fields and int
 * counters for bank cards, goods, purchases, exchanges and collections. Its serialVersionUID of
 * -1L differs from the value most other beans share.
 */
package com.prilenia.xianyu.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
    private static final long serialVersionUID = -1L;
    public String id;
    public String mobile;
    public String email;
    public double balance;
    public String register_time;
    public String fax;
    public String nick_name;
    public String logo;
    public String province;
    public String city;
    public String district;
    public int identity_status;
    public String identity_no;
    public String identity_name;
    public int bankcard_num;
    public int goods_num;
    public int my_purchase_num;
    public int my_exchange_num;
    public int collection_num;
}
