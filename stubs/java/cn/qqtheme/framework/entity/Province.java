// Stands in for AndroidPicker (cn.qqtheme.framework): a province of the address picker, read by Gson from city.json.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class Province extends Area implements LinkageFirst<City> {
    private List<City> cities = new ArrayList<>();

    @Override
    public List<City> getSeconds() {
        return cities;
    }
}
