/*
 * Describes one city within its province through a province name and code and a city name and
 * code. The province code is held as a String while the city code is an int.
 */
package com.android.icredit.appmodel.search;

public class CityVO {

    /**
     * This is the only constructor, so every instance starts with all four values supplied; the
     * setters can still change any of them later.
     */
    public CityVO(String province, String city, String provinceCode, int cityCode) {
        Province = province;
        City = city;
        ProvinceCode = provinceCode;
        CityCode = cityCode;
    }

    private String Province;
    private String City;
    private String ProvinceCode;
    private int CityCode;

    public String getCity() {
        return City;
    }

    public int getCityCode() {
        return CityCode;
    }

    public String getProvince() {
        return Province;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setCityCode(int cityCode) {
        CityCode = cityCode;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public void setProvinceCode(String provinceCode) {
        ProvinceCode = provinceCode;
    }
}
