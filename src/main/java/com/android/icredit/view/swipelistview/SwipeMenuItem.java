/*
 * Plain holder for one swipe menu entry: id, title, icon, background, width, height and position.
 * Each value stays at null or 0 until it is set. The int overloads of setTitle, setIcon and
 * setBackground resolve resource ids through the stored Context, so they need a non-null context,
 * while the direct setters do not.
 */
package com.android.icredit.view.swipelistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {

    private Context context;
    private int id;
    private String title;
    private Drawable icon;
    private int width;
    private Drawable background;
    private int position;
        /**
         * Stored like width, with no default other than 0.
         */
        private int height;

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWidth() {
        return width;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }


    public void setWidth(int width) {
        this.width = width;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(int resId) {
        // Resolves the string resource through the context and stores it as the title.
        setTitle(context.getString(resId));
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(int resId) {
        // Resolves the resource into a Drawable at call time; later resource changes are not
        // picked up.
        this.icon = context.getResources().getDrawable(resId);
    }


    public Drawable getBackground() {
        return background;
    }

    public void setBackground(int resId) {
        // Resolves the resource into a Drawable in the same way as setIcon with an id.
        this.background = context.getResources().getDrawable(resId);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
