// Stands in for AndroidPicker (cn.qqtheme.framework): a city of the address picker, read by Gson from city.json.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class City extends Area implements LinkageSecond<County> {
    private List<County> counties = new ArrayList<>();

    @Override
    public List<County> getThirds() {
        return counties;
    }
}
