/*
 * Holds two lists, cities as CityVO and provinces as ParamsVO, behind plain getters and setters
 * that store and return the given references unchanged; either list is null until its setter runs.
 */
package com.android.icredit.appmodel.result;

import com.android.icredit.appmodel.search.CityVO;
import com.android.icredit.appmodel.search.ParamsVO;

import java.util.List;

//省市code
public class AddressVO {
    private List<CityVO> city;
    private List<ParamsVO> province;

    public List<CityVO> getCity() {
        return city;
    }

    public List<ParamsVO> getProvince() {
        return province;
    }

    public void setCity(List<CityVO> city) {
        this.city = city;
    }

    public void setProvince(List<ParamsVO> province) {
        this.province = province;
    }
}
