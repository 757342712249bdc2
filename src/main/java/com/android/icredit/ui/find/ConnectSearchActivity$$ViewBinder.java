/*
 * Binds the search screen's layout views onto the activity's fields and releases them again. bind
 * lets the parent list-activity binder fill its own fields first, then looks up each id with
 * findRequiredView, so a missing id fails during binding with a message naming the field, and
 * castView converts the view to the field's declared type. unbind clears the parent's fields and
 * then sets each field bound here back to null, so the activity no longer holds its views.
 */
package com.android.icredit.ui.find;

import android.view.View;

import com.android.icredit.R;

// Generated code from Butter Knife. Do not modify!
public class ConnectSearchActivity$$ViewBinder<T extends com.android.icredit.ui.find.ConnectSearchActivity> extends com.android.icredit.base.BaseEntListActivity$$ViewBinder<T> {
  /**
   * super.bind runs first so the fields declared by the parent list activity are filled in the
   * same pass as the ten fields below.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.flParent = finder.castView((View) finder.findRequiredView(source, R.id.fl_entsearch_parent, "field 'flParent'"), R.id.fl_entsearch_parent, "field 'flParent'");
    target.ibSort = finder.castView((View) finder.findRequiredView(source, R.id.ib_entsearch_sort, "field 'ibSort'"), R.id.ib_entsearch_sort, "field 'ibSort'");
    target.edtQuery = finder.castView((View) finder.findRequiredView(source, R.id.edt_entsearch_query, "field 'edtQuery'"), R.id.edt_entsearch_query, "field 'edtQuery'");
    target.ibVoice = finder.castView((View) finder.findRequiredView(source, R.id.ib_entsearch_voice, "field 'ibVoice'"), R.id.ib_entsearch_voice, "field 'ibVoice'");
    target.ibClear = finder.castView((View) finder.findRequiredView(source, R.id.ib_clear_content, "field 'ibClear'"), R.id.ib_clear_content, "field 'ibClear'");
    target.pbLoading = finder.castView((View) finder.findRequiredView(source, R.id.pb_search_loading, "field 'pbLoading'"), R.id.pb_search_loading, "field 'pbLoading'");
    target.rlBottom = finder.castView((View) finder.findRequiredView(source, R.id.fl_connsearch_bottom, "field 'rlBottom'"), R.id.fl_connsearch_bottom, "field 'rlBottom'");
    target.tvCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_appfind_count, "field 'tvCount'"), R.id.tv_appfind_count, "field 'tvCount'");
    target.btnConfrim = finder.castView((View) finder.findRequiredView(source, R.id.btn_connsearch_confrim, "field 'btnConfrim'"), R.id.btn_connsearch_confrim, "field 'btnConfrim'");
    target.btnClear = finder.castView((View) finder.findRequiredView(source, R.id.btn_connsearch_clear, "field 'btnClear'"), R.id.btn_connsearch_clear, "field 'btnClear'");
  }

  /**
   * The nulling mirrors bind one-for-one, so any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.flParent = null;
    target.ibSort = null;
    target.edtQuery = null;
    target.ibVoice = null;
    target.ibClear = null;
    target.pbLoading = null;
    target.rlBottom = null;
    target.tvCount = null;
    target.btnConfrim = null;
    target.btnClear = null;
  }
}
