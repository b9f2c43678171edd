// Stands in for AndroidPicker (cn.qqtheme.framework): what a province, city and county share, read by Gson from city.json.
package cn.qqtheme.framework.entity;

public abstract class Area implements WheelItem {
    private String areaId;
    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String getName() {
        return areaName;
    }

    public Object getId() {
        return areaId;
    }
}
