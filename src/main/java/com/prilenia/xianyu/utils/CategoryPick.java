/*
 * Shows a three-column linked wheel picker over the CategoryBean tree, with the three levels named
 * province, city and county after the address picker. The constructor hands the tree to
 * AddressProvider, which splits it into index-aligned lists for each level. makeCenterView builds
 * three WheelViews; when a wheel turns, the indexes below it reset to 0 and the lower wheels
 * reload from the provider. The selected indexes are inherited fields shared by the wheel
 * listeners, the getSelected methods and onSubmit, which hands the three items to
 * OnAddressPickListener. The hide flags must be set before the view is built.
 */
package com.prilenia.xianyu.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.util.LogUtils;
import cn.qqtheme.framework.widget.WheelView;

import com.prilenia.xianyu.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级联动的分类选择器
 */

public class CategoryPick extends LinkagePicker<CategoryBean.CategoryItem1, CategoryBean.CategoryItem2, CategoryBean.CategoryItem3> {

    /**
     * Only onSubmit uses this; if it is null, submitting reports nothing.
     */
    private OnAddressPickListener onAddressPickListener;

    /**
     * Optional; if set, it is told about every wheel change with the new index and item.
     */
    private OnWheelListener onWheelListener;

    /**
     * Holds the caller's list, the same one parsed by AddressProvider, so getSelectedProvince
     * indexes the same objects the first wheel shows.
     */
    private ArrayList<CategoryBean.CategoryItem1> provinces;

    private boolean hideProvince = false;
    private boolean hideCounty = false;

    /**
     * data must not be null, because parseData reads its size. It must also hold at least one
     * item, or getSelectedProvince throws.
     */
    public CategoryPick(Activity activity, ArrayList<CategoryBean.CategoryItem1> data) {
        super(activity, new AddressProvider(data));
        provinces = new ArrayList<>();
        provinces = data;
    }

    @Override
    public void setSelectedItem(CategoryBean.CategoryItem1 province, CategoryBean.CategoryItem2 city, CategoryBean.CategoryItem3 county) {
        super.setSelectedItem(province, city, county);
    }

    /**
     * Wraps each name in a new item of its level using the one-string constructors, then passes
     * them to the typed overload.
     */
    public void setSelectedItem(String province, String city, String county) {
        CategoryBean.CategoryItem1 provinceItem = new CategoryBean().new CategoryItem1(province);
        CategoryBean.CategoryItem2 cityItem = new CategoryBean().new CategoryItem2(city);
        CategoryBean.CategoryItem3 countyItem = new CategoryBean().new CategoryItem3(county);
        setSelectedItem(provinceItem, cityItem, countyItem);
    }

    /**
     * 获取选中的一级
     */
    public CategoryBean.CategoryItem1 getSelectedProvince() {

        // This throws if provinces is empty or selectedFirstIndex is out of range.
        return provinces.get(selectedFirstIndex);
    }

    /**
     * 获取选中的二级
     */
    public CategoryBean.CategoryItem2 getSelectedCity() {

        // A null or empty second level both give null, so callers must handle a category with no
        // children.
        List<CategoryBean.CategoryItem2> cities = getSelectedProvince().children;

        if (cities == null){
            return null;
        }

        if (cities.size() == 0) {
            return null;
        }
        return cities.get(selectedSecondIndex);
    }


    /**
     * Returns null when there is no selected second-level item or when that item has no children.
     */
    public CategoryBean.CategoryItem3 getSelectedCounty() {

        CategoryBean.CategoryItem2 cityItem = getSelectedCity();

        if (cityItem == null){
            return null;
        }

        List<CategoryBean.CategoryItem3> counties = cityItem.children;
        if (counties == null || counties.size() == 0) {
            return null;
        }
        return counties.get(selectedThirdIndex);
    }

    public void setHideProvince(boolean hide) {

        this.hideProvince = hide;
    }

    public void setHideCounty(boolean hide) {

        this.hideCounty = hide;
    }

    public void setOnWheelListener(OnWheelListener onWheelListener) {
        this.onWheelListener = onWheelListener;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    /**
     * This always throws, so picks can only be reported through setOnAddressPickListener and
     * onSubmit.
     */
    @Deprecated
    @Override
    public final void setOnLinkageListener(OnLinkageListener listener) {
        throw new UnsupportedOperationException("Please use setOnAddressPickListener instead.");
    }


    @Override
    @SuppressWarnings("unchecked")
    protected View makeCenterView() {
        // The provider is the AddressProvider passed to the super constructor.
        if (provider == null) {
            throw new IllegalArgumentException("please set address provider before make view");
        }

        float firstWeight = firstColumnWeight;
        float secondWeight = secondColumnWeight;
        float thirdWeight = thirdColumnWeight;
        // hideCounty wins over hideProvince: if both are set, the county column is hidden and the
        // province flag is cleared for good.
        if (hideCounty) {
            hideProvince = false;
        }
        // Hiding the first column moves each weight one column to the right. For example, weights
        // 0.8, 1, 1 become 0, 0.8, 1.
        if (hideProvince) {
            firstWeight = 0.0f;
            secondWeight = firstColumnWeight;
            thirdWeight = secondColumnWeight;
        }

        dividerConfig.setRatio(0);
        LinearLayout ll_container = new LinearLayout(activity);
        ll_container.setOrientation(LinearLayout.HORIZONTAL);
        ll_container.setGravity(Gravity.CENTER);

        WheelView wvProvince = createWheelView();
        wvProvince.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, firstWeight));
        ll_container.addView(wvProvince);
        // The hidden wheel is still added and fed data, so selectedFirstIndex keeps indexing the
        // same lists as when it is shown.
        if (hideProvince) {
            wvProvince.setVisibility(View.GONE);
        }


        WheelView wvCity = createWheelView();
        wvCity.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, secondWeight));
        ll_container.addView(wvCity);


        WheelView wvCounty = createWheelView();
        wvCounty.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, thirdWeight));
        ll_container.addView(wvCounty);
        if (hideCounty) {
            wvCounty.setVisibility(View.GONE);
        }

        // 一级
        List<CategoryBean.CategoryItem1> data = provider.initFirstData();
        wvProvince.setItems(data, selectedFirstIndex);
        wvProvince.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // The index is stored before getSelectedProvince runs, because that method reads
                // selectedFirstIndex.
                selectedFirstIndex = index;
                selectedFirstItem = getSelectedProvince();

                if (onWheelListener != null) {
                    onWheelListener.onProvinceWheeled(selectedFirstIndex,
                            selectedFirstItem);
                }
                LogUtils.verbose(this, "change cities after province wheeled: index=" + index);

                // Both lower indexes are reset first, so the second and third wheels reload from
                // their first entries under the new first-level item.
                selectedSecondIndex = 0;
                selectedThirdIndex = 0;

                // 二级
                List<CategoryBean.CategoryItem2> seconds = provider.linkageSecondData(selectedFirstIndex);

                // An empty second level clears both the wheel and selectedSecondItem, so no stale
                // item is left from the previous first-level choice.
                if (seconds.size() > 0) {
                    selectedSecondItem = seconds.get(selectedSecondIndex);

                    wvCity.setItems(seconds, selectedSecondIndex);

                } else {
                    selectedSecondItem = null;
                    wvCity.setItems(new ArrayList());
                }

                // 三级
                List<CategoryBean.CategoryItem3> mThirds = provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex);

                if (mThirds.size() > 0) {
                    selectedThirdItem = mThirds.get(selectedThirdIndex);
                    wvCounty.setItems(mThirds, selectedThirdIndex);
                } else {
                    selectedThirdItem = null;
                    wvCounty.setItems(new ArrayList());
                }
            }
        });

        // 二级
        List<CategoryBean.CategoryItem2> seconds = provider.linkageSecondData(selectedFirstIndex);
        wvCity.setItems(seconds, selectedSecondIndex);
        wvCity.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedSecondIndex = index;
                selectedSecondItem = getSelectedCity();

                if (onWheelListener != null) {
                    onWheelListener.onCityWheeled(selectedSecondIndex, selectedSecondItem);
                }
                LogUtils.verbose(this, "change counties after city wheeled: index=" + index);

                // Only the third index resets here; the first-level choice is unchanged.
                selectedThirdIndex = 0;

                // 三级
                List<CategoryBean.CategoryItem3> mThirds = provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex);

                if (mThirds.size() > 0) {
                    selectedThirdItem = mThirds.get(selectedThirdIndex);
                    wvCounty.setItems(mThirds, selectedThirdIndex);
                } else {
                    selectedThirdItem = null;
                    wvCounty.setItems(new ArrayList());
                }
            }
        });

        // 三级
        List<CategoryBean.CategoryItem3> thirds = provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex);
        // On first build, an empty third level shows a single blank item, while the wheel
        // listeners show an empty list in the same case.
        if (thirds.size() > 0) {
            wvCounty.setItems(thirds, selectedThirdIndex);
        } else {
            CategoryBean.CategoryItem3 blank = new CategoryBean().new CategoryItem3("", "");
            List<CategoryBean.CategoryItem3> mlist = new ArrayList<>();
            mlist.add(blank);
            wvCounty.setItems(mlist, selectedThirdIndex);
        }
        wvCounty.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedThirdIndex = index;
                // This can be null when the current second-level item has no children.
                selectedThirdItem = getSelectedCounty();
                if (onWheelListener != null) {
                    onWheelListener.onCountyWheeled(selectedThirdIndex, selectedThirdItem);
                }
            }
        });

        return ll_container;
    }

    @Override
    public void onSubmit() {
        if (onAddressPickListener == null) {
            return;
        }

        CategoryBean.CategoryItem1 province = getSelectedProvince();
        CategoryBean.CategoryItem2 city = getSelectedCity();
        // With hideCounty set, county is always null even if data exists. city can also be null
        // when the first-level item has no children.
        CategoryBean.CategoryItem3 county = hideCounty ? null : getSelectedCounty();
        onAddressPickListener.onAddressPicked(province, city, county);

    }

    /**
     * Splits the tree into index-aligned lists: firstList[i] is a first-level item,
     * secondList[i][j] its children, and thirdList[i][j][k] theirs.
     */
    private static class AddressProvider implements Provider<CategoryBean.CategoryItem1, CategoryBean.CategoryItem2, CategoryBean.CategoryItem3> {
        private List<CategoryBean.CategoryItem1> firstList = new ArrayList<>();
        private List<List<CategoryBean.CategoryItem2>> secondList = new ArrayList<>();
        private List<List<List<CategoryBean.CategoryItem3>>> thirdList = new ArrayList<>();


        AddressProvider(List<CategoryBean.CategoryItem1> provinceList) {
            parseData(provinceList);
        }

        @Override
        public List<CategoryBean.CategoryItem1> initFirstData() {
            return firstList;
        }

        @Override
        public List<CategoryBean.CategoryItem2> linkageSecondData(int firstIndex) {
            // An out-of-range index gives a new empty list instead of throwing, so the wheels
            // simply go blank.
            if (secondList.size() <= firstIndex) {//避免角标越界的
                return new ArrayList<>();
            }
            return secondList.get(firstIndex);
        }

        @Override
        public List<CategoryBean.CategoryItem3> linkageThirdData(int firstIndex, int secondIndex) {
            // Both indexes are bounds-checked in turn, each falling back to a new empty list.
            if (thirdList.size() <= firstIndex) {
                return new ArrayList<>();
            }
            List<List<CategoryBean.CategoryItem3>> thirds = thirdList.get(firstIndex);
            if (thirds.size() <= secondIndex) {
                return new ArrayList<>();
            }
            return thirds.get(secondIndex);
        }


        @Override
        public boolean isOnlyTwo() {
            return false;
        }


        /**
         * Null children count as empty, but an empty list is still added so indexes stay aligned.
         * For example, [A (no children), B (two children)] gives secondList [[], [b1, b2]]. Each
         * child's parent_id is set to its parent's id, which changes the caller's own objects.
         */
        private void parseData(List<CategoryBean.CategoryItem1> provinceList) {
            int size1 = provinceList.size();
            for (int i = 0; i < size1; i++) {
                CategoryBean.CategoryItem1 province = provinceList.get(i);
                firstList.add(province);
                List<CategoryBean.CategoryItem2> cityList = province.children;
                List<CategoryBean.CategoryItem2> firstChild = new ArrayList<>();
                List<List<CategoryBean.CategoryItem3>> cityAreaList = new ArrayList<>();
                int size2 = (cityList == null ? 0 : cityList.size());
                for (int j = 0; j < size2; j++) {
                    CategoryBean.CategoryItem2 city = cityList.get(j);
                    city.parent_id = (province.id);
                    firstChild.add(city);
                    List<CategoryBean.CategoryItem3> areaList = city.children;
                    List<CategoryBean.CategoryItem3> secondChild = new ArrayList<>();
                    int size3 = (areaList == null ? 0 : areaList.size());
                    for (int k = 0; k < size3; k++) {
                        CategoryBean.CategoryItem3 item = areaList.get(k);
                        item.parent_id = (city.id);
                        secondChild.add(item);
                    }
                    cityAreaList.add(secondChild);
                }
                secondList.add(firstChild);
                thirdList.add(cityAreaList);
            }
        }
    }

    /**
     * Each method is called with the new index and the item at that level, and the item may be
     * null when that level is empty.
     */
    public interface OnWheelListener {
        void onProvinceWheeled(int index, CategoryBean.CategoryItem1 item);

        void onCityWheeled(int index, CategoryBean.CategoryItem2 item);

        void onCountyWheeled(int index, CategoryBean.CategoryItem3 item);
    }

    /**
     * Called once per submit with the three chosen items; city and county may be null.
     */
    public interface OnAddressPickListener {
        void onAddressPicked(CategoryBean.CategoryItem1 province, CategoryBean.CategoryItem2 city, CategoryBean.CategoryItem3 county);
    }
}
