// Stands in for AndroidPicker (cn.qqtheme.framework): a county of the address picker, read by Gson from city.json.
package cn.qqtheme.framework.entity;

public class County extends Area implements LinkageThird {
}
