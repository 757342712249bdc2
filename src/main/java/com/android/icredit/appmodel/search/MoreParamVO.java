/*
 * Groups a list of ParamsVO entries under one category string. Each ParamsVO also has its own
 * category, and nothing here keeps the two in agreement.
 */
package com.android.icredit.appmodel.search;

import java.util.List;

public class MoreParamVO {

    private String category;

    private List<ParamsVO> value;

    public String getCategory() {
        return category;
    }

    public List<ParamsVO> getValue() {
        return value;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setValue(List<ParamsVO> value) {
        this.value = value;
    }


}
