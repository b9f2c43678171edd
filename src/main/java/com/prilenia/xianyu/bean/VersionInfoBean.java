/*
 * Holds a version string and a link, both String, with no serialVersionUID.
 */
package com.prilenia.xianyu.bean;

import java.io.Serializable;

public class VersionInfoBean implements Serializable {
    public String version;
    public String link;
}
