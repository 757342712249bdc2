/*
 * Runs as the map stage of fillGroupCounts and writes group counts into the shared ParamsVO list
 * in place. The value it emits is always null; the output is the changed list.
 */
package com.pririnex.icredit.appcore.actionimpl.searchimpl;

import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.search.ParamsVO;

import java.util.List;

import rx.functions.Func1;

class PersonActionImpl$8 implements Func1 {
	final List paramsVOs;
	final List itemsBeans;
	final PersonActionImpl owner;

	PersonActionImpl$8(PersonActionImpl owner, List paramsVOs, List itemsBeans) {
		this.owner = owner;
		this.paramsVOs = paramsVOs;
		this.itemsBeans = itemsBeans;
	}

	// Clears all counts, then copies each group's count onto the param with the same value
	public Void applyCounts(Object o) {
		for (ParamsVO paramsVO : (List<ParamsVO>) paramsVOs) {
			// Resetting first means a param that matches no group ends with an empty count instead
			// of an old one.
			paramsVO.setItemValue2("");
		}

		for (GroupVO.ItemsBean itemsBean : (List<GroupVO.ItemsBean>) itemsBeans) {
			for (ParamsVO paramsVO : (List<ParamsVO>) paramsVOs) {
				// Example: a group with value "11" and count 5 sets itemValue2 to "5" on the first
				// param whose itemValue1 is "11"; later params with that value stay empty.
				if (itemsBean.getValue().equals(paramsVO.getItemValue1())) {
					paramsVO.setItemValue2(itemsBean.getCount() + "");
					break;
				}
			}
		}
		return null;
	}

	@Override
	public Object call(Object o) {
		return applyCounts(o);
	}
}
