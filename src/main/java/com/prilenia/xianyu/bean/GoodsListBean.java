/*
 * Holds one page of goods summaries: data carries a total count next to the list of GoodsItem
 * entries, and total is kept apart from the list, so it need not equal list.size().
 */
package com.prilenia.xianyu.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsListBean implements Serializable {
    private static final long serialVersionUID = -2034838654151599403L;
    public int code;
    public String msg;
    public GoodsData data;

    public class GoodsData implements Serializable {
        public int total;
        public List<GoodsItem> list;
    }

    public class GoodsItem implements Serializable {
        public String id;
        public String title;
        public String head_img;
        public double price;
        public String check_time;
        public int is_fine;
        public int is_recommend;
        public String video_list;
    }
}
