/*
 * Holds a code, a message and a list of NotifyItem entries, each with string id, type and content.
 */
package com.prilenia.xianyu.bean;

import java.io.Serializable;
import java.util.List;

public class NotifyBean implements Serializable {
    private static final long serialVersionUID = -2034838654151599403L;
    public int code;
    public String msg;
    public List<NotifyItem> data;

    public class NotifyItem implements Serializable {
        public String id;
        public String type;
        public String content;
    }
}
