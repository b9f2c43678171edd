/*
 * Holds one goods record as GoodsDetailItem under data, next to a result code and message. The
 * item mixes listing text, price and stock, a location split into province, city and district,
 * three category levels each given as an id and a name, seller nick_name and head_img, and status
 * flags stored as ints.
 */
package com.prilenia.xianyu.bean;

import java.io.Serializable;

public class GoodsDetailBean implements Serializable {
    private static final long serialVersionUID = -2034838654151599403L;
    public int code;
    public String msg;
    public GoodsDetailItem data;

    public class GoodsDetailItem implements Serializable {
        public String id;
        public String source;
        public String title;
        public String description;
        public double price;
        public String weight;
        public String size;
        public String province;
        public String city;
        public String district;
        public int stock;
        public String url;
        public int pay_type;
        public String category_level1;
        public String category_level2;
        public String category_level3;
        public String category_name1;
        public String category_name2;
        public String category_name3;
        public String create_time;
        public String check_time;
        public double check_fee;
        public String nick_name;
        public String head_img;
        public int state;
        public int is_fine;
        public int is_recommend;
        public String transaction_no;
        public String order_code;
        public int is_collect;
        /**
         * Image lists arrive as string arrays, while video_list is a single String.
         */
        public String[] img_list;
        public String[] banner_img;
        public String video_list;
        public String out_view;
    }
}
