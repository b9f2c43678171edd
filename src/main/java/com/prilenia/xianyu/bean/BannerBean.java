/*
 * Holds a result code, a message and a list of BannerItem entries, each with a string id, a url
 * and an int location.
 */
package com.prilenia.xianyu.bean;

import java.io.Serializable;
import java.util.List;

public class BannerBean implements Serializable {
    private static final long serialVersionUID = -2034838654151599403L;
    public int code;
    public String msg;
    public List<BannerItem> data;

    public class BannerItem implements Serializable {
        public String id;
        public String url;
        public int location;
    }
}
