/*
 * Base list adapter backed by the caller's list, which it keeps by reference. Changes to that list
 * show in the count and items after `notifyDataSetChanged`. Subclasses supply `getView` and can
 * show toasts through the two helpers.
 */
package com.android.icredit.base;

import android.content.Context;
import android.widget.BaseAdapter;

import com.android.icredit.utils.ToolToast;

import java.util.List;

/**
 * Adapter基类
 */
public abstract class QBaseAdapter<T> extends BaseAdapter {
  /**
   * 上下文
   */
  public Context context = null;
  /**
   * 负载数据集
   */
  public List<T> items = null;

  /**
   * 构造函数
   *
   * @param context 传入上下文
   */
  public QBaseAdapter(Context context, List<T> items) {
    this.context = context;
    this.items = items;
  }

  /**
   * 获取数据项的记录数
   */
  @Override
  public int getCount() {
    // `items` must be non-null, or the count throws.
    return items.size();
  }

  /**
   * 获取位置对应的数据项
   *
   * @param position 位置
   */
  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  /**
   * 获取位置对应的ID
   *
   * @param position 位置
   */
  @Override
  public long getItemId(int position) {
    // The id is just the position, so ids shift when items are inserted or removed.
    return position;
  }


  protected void showToastById(int resId) {
    ToolToast.showShort(resId);
  }

  public void showToast(String str) {
    ToolToast.showShort(str);

  }
}
