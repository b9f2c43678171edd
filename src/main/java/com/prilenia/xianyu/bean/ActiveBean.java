/*
 * Serializable holder for one boolean flag, isActive.
 */
package com.prilenia.xianyu.bean;

import java.io.Serializable;

public class ActiveBean implements Serializable {
    private static final long serialVersionUID = -2034838654151599403L;
    public boolean isActive;
}
