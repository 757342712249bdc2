/*
 * Merges the parsed province and city lists from the zip in loadRegionParams, changing the
 * province objects in place and returning the same list it was given.
 */
package com.pririnex.icredit.appcore.actionimpl.searchimpl;

import com.android.icredit.appmodel.search.CityVO;
import com.android.icredit.appmodel.search.ParamsVO;

import java.util.List;

import rx.functions.Func2;

class PersonActionImpl$6 implements Func2<List<ParamsVO>, List<CityVO>, List<ParamsVO>> {
	final PersonActionImpl owner;

	PersonActionImpl$6(PersonActionImpl owner) {
		this.owner = owner;
	}

	// Adds each city to the province whose code matches it
	@Override
	public List<ParamsVO> call(List<ParamsVO> paramsVOs, List<CityVO> cityVOs) {
		for (CityVO cityVO : cityVOs) {
			for (ParamsVO paramsVO : paramsVOs) {
				// Each city's province code must be non-null, because equals is called on it.
				if (cityVO.getProvinceCode().equals(paramsVO.getItemValue1())) {
					paramsVO.getCityLists().add(cityVO);
					// Stops at the first match, so if two provinces share a code only the earlier
					// one gets the city; a city with no match is not added anywhere.
					break;
				}
			}
		}
		return paramsVOs;
	}
}
