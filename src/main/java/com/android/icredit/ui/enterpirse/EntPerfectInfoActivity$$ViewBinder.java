/*
 * Fills EntPerfectInfoActivity's thirteen @Bind fields: the toolbar with its title and submit
 * menu, three text rows for industry, introduction and products, and seven EditText inputs.
 * Nothing gets a listener here; the activity subscribes to clicks itself with RxView. unbind
 * clears the same thirteen fields.
 */
package com.android.icredit.ui.enterpirse;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntPerfectInfoActivity$$ViewBinder<T extends EntPerfectInfoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // tv_toolbar_rightmenu, tv_toolbar_title and toolbar are the same ids EntClaimActivity's
        // binder looks up, so both screens expect their toolbar under these ids.
        target.tvMenu = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_toolbar_rightmenu, "field 'tvMenu'"), R.id.tv_toolbar_rightmenu, "field 'tvMenu'");
        target.tvTitle = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvTitle'"), R.id.tv_toolbar_title, "field 'tvTitle'");
        target.toolbar = finder.<Toolbar>castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        // These three rows are TextViews, not inputs: the activity writes into them from other
        // pages' results, so the layout views must be TextViews for castView to succeed.
        target.tvIndustry = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_perfect_industry, "field 'tvIndustry'"), R.id.tv_perfect_industry, "field 'tvIndustry'");
        target.tvIntroduce = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_perfect_introduce, "field 'tvIntroduce'"), R.id.tv_perfect_introduce, "field 'tvIntroduce'");
        target.tvProduct = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_perfect_product, "field 'tvProduct'"), R.id.tv_perfect_product, "field 'tvProduct'");
        // The explicit type argument on castView sets the expected type; a layout view that is not
        // an EditText throws instead of being stored.
        target.edtShortName = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.edt_perfect_shortname, "field 'edtShortName'"), R.id.edt_perfect_shortname, "field 'edtShortName'");
        target.edtWebsite = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.edt_perfect_website, "field 'edtWebsite'"), R.id.edt_perfect_website, "field 'edtWebsite'");
        target.edtPhone = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.edt_perfect_phone, "field 'edtPhone'"), R.id.edt_perfect_phone, "field 'edtPhone'");
        target.edtEmail = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.edt_perfect_email, "field 'edtEmail'"), R.id.edt_perfect_email, "field 'edtEmail'");
        target.edtQq = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.edt_perfect_qq, "field 'edtQq'"), R.id.edt_perfect_qq, "field 'edtQq'");
        target.edtWx = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.edt_perfect_wx, "field 'edtWx'"), R.id.edt_perfect_wx, "field 'edtWx'");
        target.edtWb = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.edt_perfect_wb, "field 'edtWb'"), R.id.edt_perfect_wb, "field 'edtWb'");
    }

    /**
     * Resets all thirteen fields to null, so the activity keeps no view references after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.tvMenu = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.tvIndustry = null;
        target.tvIntroduce = null;
        target.tvProduct = null;
        target.edtShortName = null;
        target.edtWebsite = null;
        target.edtPhone = null;
        target.edtEmail = null;
        target.edtQq = null;
        target.edtWx = null;
        target.edtWb = null;
    }
}
