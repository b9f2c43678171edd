/*
 * Wraps a VersionInfoBean; it declares no serialVersionUID, so serialization computes one.
 */
package com.prilenia.xianyu.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {
    public int code;
    public String msg = "";
    public VersionInfoBean data;
}
