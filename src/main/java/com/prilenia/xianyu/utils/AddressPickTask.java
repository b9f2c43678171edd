/*
 * Loads the province, city and county list from the city.json asset on a background thread, then
 * shows an AddressPicker on the UI thread, preselected with the names passed to execute. The hide
 * flags and callback are read in onPostExecute, so they must be set before execute. Any read or
 * parse failure leaves the list empty, and an empty list goes to the callback's
 * onAddressInitFailed instead of showing a picker.
 */
package com.prilenia.xianyu.utils;

import android.app.Activity;
import android.os.AsyncTask;

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilenia.xianyu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 异步解析地址并显示地址选择器
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private Activity activity;
    /**
     * Must be set before execute: onPostExecute calls it directly on the failure path and installs
     * it as the picker's listener otherwise.
     */
    private Callback callback;
    // 可直接修改以下默认值
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedCounty = "";
    private boolean hideProvince = false;
    private boolean hideCounty = false;


    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
    }


    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // The argument count sets how many levels are preselected. For example, execute("A", "B")
        // sets province and city and leaves county empty. Zero or four or more arguments change
        // nothing.
        if (params != null) {
            switch (params.length) {
                case 1:
                    selectedProvince = params[0];
                    break;
                case 2:
                    selectedProvince = params[0];
                    selectedCity = params[1];
                    break;
                case 3:
                    selectedProvince = params[0];
                    selectedCity = params[1];
                    selectedCounty = params[2];
                    break;
                default:
                    break;
            }
        }
        ArrayList<Province> data = new ArrayList<>();
        // Any exception, including a missing asset or malformed JSON, is only printed, so the
        // method still returns the empty list.
        try {
            String json = ConvertUtils.toString(activity.getAssets().open("city.json"));
            List<Province> provinces = new Gson().fromJson(json, new TypeToken<List<Province>>() {}.getType());
            data.addAll(provinces);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        // An empty result means the asset could not be loaded or held no provinces, and either
        // case is reported through onAddressInitFailed.
        if (result.size() > 0) {
            AddressPicker picker = new AddressPicker(activity, result);
            picker.setHideProvince(hideProvince);
            picker.setHideCounty(hideCounty);
            // hideCounty is checked first, so with both flags set the weights are for two columns,
            // province then city. Three weights are given only when no column is hidden.
            if (hideCounty) {
                // 取消县级区域
                picker.setColumnWeight(0.8f, 1.0f);
            } else if (hideProvince) {
                // 取消省级区域
                picker.setColumnWeight(1.0f, 0.8f);
            } else {
                picker.setColumnWeight(0.8f, 1, 1);
            }
            picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
            picker.setTextColor(activity.getResources().getColor(R.color.black_normal),activity.getResources().getColor(R.color.gray_normal));
            picker.setSubmitTextColor(activity.getResources().getColor(R.color.black_normal));
            picker .setCancelTextColor(activity.getResources().getColor(R.color.gray_normal));
            picker.setDividerColor(activity.getResources().getColor(R.color.divider));
            picker.setTopLineColor(activity.getResources().getColor(R.color.divider));
            // The Callback doubles as the picker's listener because it extends
            // AddressPicker.OnAddressPickListener.
            picker.setOnAddressPickListener(callback);
            picker.setAnimationStyle(R.style.AnimBottom);
            picker.show();

        } else {

            callback.onAddressInitFailed();
        }
    }

    public interface Callback extends AddressPicker.OnAddressPickListener {
        void onAddressInitFailed();
    }
}
