// Stands in for AndroidPicker (cn.qqtheme.framework): an item a WheelView shows by its name.
package cn.qqtheme.framework.entity;

public interface WheelItem {
    String getName();
}
