/*
 * Carries an int type; the no-argument constructor leaves it zero.
 */
package com.android.icredit.event;

/**
 * 关联搜索事件
 */
public class ConnSearchEvent {
    public int type;

    public ConnSearchEvent(){

    }
    public ConnSearchEvent(int type) {
        this.type = type;
    }

}
