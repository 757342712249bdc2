/*
 * Holds one filter or search parameter: a category, an item name, up to three string values and a
 * list of cities. Only the list gets a starting value, so the string fields stay null until they
 * are set.
 */
package com.android.icredit.appmodel.search;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class ParamsVO{

    private String category;
    private String itemName;
    private String itemValue1;
    private String itemValue2;
    private String itemValue3;
    @Expose(serialize = false, deserialize = false)
    private List<CityVO> cityLists;

    /**
     * Starts with an empty list, so getCityLists returns a list callers can add to unless
     * setCityLists has replaced it with null.
     */
    public ParamsVO() {
        cityLists = new ArrayList<>();
    }

    public String getCategory() {
        return category;
    }

    public List<CityVO> getCityLists() {
        return cityLists;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemValue1() {
        return itemValue1;
    }

    public String getItemValue2() {
        return itemValue2;
    }

    public String getItemValue3() {
        return itemValue3;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCityLists(List<CityVO> cityLists) {
        this.cityLists = cityLists;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemValue1(String itemValue1) {
        this.itemValue1 = itemValue1;
    }

    public void setItemValue2(String itemValue2) {
        this.itemValue2 = itemValue2;
    }

    public void setItemValue3(String itemValue3) {
        this.itemValue3 = itemValue3;
    }

}
