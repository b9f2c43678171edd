// Stands in for AndroidPicker (cn.qqtheme.framework): a city of the address picker, read by Gson from city.json.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class City implements LinkageSecond<County> {
    private String areaId;
    private String areaName;
    private List<County> counties = new ArrayList<>();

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

    @Override
    public List<County> getThirds() {
        return counties;
    }
}
