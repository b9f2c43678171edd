// Stands in for AndroidPicker's AddressPicker (cn.qqtheme.framework): province, city and county wheels.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker extends LinkagePicker<Province, City, County> {
    private boolean hideProvince;
    private boolean hideCounty;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity, null);
        provider = new Provider<Province, City, County>() {
            @Override
            public List<Province> initFirstData() {
                return provinces;
            }

            @Override
            public List<City> linkageSecondData(int firstIndex) {
                return provinces.get(firstIndex).getSeconds();
            }

            @Override
            public List<County> linkageThirdData(int firstIndex, int secondIndex) {
                List<City> cities = linkageSecondData(firstIndex);
                return hideCounty || cities.isEmpty() ? new ArrayList<>() : cities.get(secondIndex).getThirds();
            }

            @Override
            public boolean isOnlyTwo() {
                return hideCounty;
            }
        };
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /** Weights of the two columns left when one is hidden. */
    public void setColumnWeight(float firstColumnWeight, float secondColumnWeight) {
        if (hideProvince && !hideCounty) {
            setColumnWeight(0, firstColumnWeight, secondColumnWeight);
        } else {
            setColumnWeight(firstColumnWeight, secondColumnWeight, 0);
        }
    }

    public void setSelectedItem(String province, String city, String county) {
        selectByName(province, city, county);
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        setOnLinkageListener(listener::onAddressPicked);
    }

    @Override
    protected View makeCenterView() {
        View view = super.makeCenterView();
        if (hideProvince && !hideCounty) {
            ((ViewGroup) view).getChildAt(0).setVisibility(View.GONE);
        }
        return view;
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
