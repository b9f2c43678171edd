// Stands in for AndroidPicker (cn.qqtheme.framework): a county of the address picker, read by Gson from city.json.
package cn.qqtheme.framework.entity;

public class County implements LinkageThird {
    private String areaId;
    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String getName() {
        return areaName;
    }

    @Override
    public Object getId() {
        return areaId;
    }
}
