// Stands in for AndroidPicker (cn.qqtheme.framework): third-level item of a LinkagePicker.
package cn.qqtheme.framework.entity;

public interface LinkageThird extends WheelItem {
    Object getId();
}
