// Stands in for AndroidPicker (cn.qqtheme.framework): second-level item of a LinkagePicker.
package cn.qqtheme.framework.entity;

import java.util.List;

public interface LinkageSecond<T> extends WheelItem {
    Object getId();

    List<T> getThirds();
}
