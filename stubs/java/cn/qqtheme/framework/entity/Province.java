// Stands in for AndroidPicker (cn.qqtheme.framework): a province of the address picker, read by Gson from city.json.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class Province implements LinkageFirst<City> {
    private String areaId;
    private String areaName;
    private List<City> cities = new ArrayList<>();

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
    public List<City> getSeconds() {
        return cities;
    }
}
