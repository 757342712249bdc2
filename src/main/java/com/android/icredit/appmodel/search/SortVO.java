/*
 * Stores one name and three string values, set together by the only constructor and changeable
 * later through setters. There is no no-argument constructor, so every instance is built with all
 * four arguments, and any of them may be null.
 */
package com.android.icredit.appmodel.search;

public class SortVO {
	private String itemName;
	private String itemValue1;
	private String itemValue2;
	private String itemValue3;
	
	/**
	 * Assigns the arguments exactly as given, with no checks.
	 */
	public SortVO(String itemName, String itemValue1, String itemValue2,
			String itemValue3) {
		this.itemName = itemName;
		this.itemValue1 = itemValue1;
		this.itemValue2 = itemValue2;
		this.itemValue3 = itemValue3;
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
