// Stands in for AndroidPicker (cn.qqtheme.framework): first-level item of a LinkagePicker.
package cn.qqtheme.framework.entity;

import java.util.List;

public interface LinkageFirst<S> extends WheelItem {
    Object getId();

    List<S> getSeconds();
}
