/*
 * Holds the ordered list of SwipeMenuItem objects for one menu, together with the Context used to
 * build them and a view type number. Items stay in insertion order.
 */
package com.android.icredit.view.swipelistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    private Context context;
    private List<SwipeMenuItem> items;
    private int viewType;

    public SwipeMenu(Context context) {
        this.context = context;
        items = new ArrayList<SwipeMenuItem>();
    }

    public Context getContext() {
        return context;
    }

    public SwipeMenuItem getMenuItem(int index) {
        // Throws for an index outside the list.
        return items.get(index);
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        // Returns the live list, so changes made through it change this menu.
        return items;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public void removeMenuItem(SwipeMenuItem item) {
        // SwipeMenuItem does not override equals here, so this removes that exact instance.
        items.remove(item);
    }

}
