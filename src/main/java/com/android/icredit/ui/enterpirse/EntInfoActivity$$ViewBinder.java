/*
 * Attaches the activity's view fields to the views of its layout and later detaches them. bind
 * looks up each view by resource id with findRequiredView, casts it to the field's declared type
 * with castView, and stores it on the activity. Three views (attention, close and expand) also get
 * a click listener that routes to the activity's onClick. unbind nulls every field that bind sets,
 * so bind must run before any of these fields is read, and unbind only once the views are no
 * longer needed.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

/**
 * Generic over T, so an activity of any subclass of EntInfoActivity gets the same field and
 * listener wiring.
 */
public class EntInfoActivity$$ViewBinder<T extends EntInfoActivity> implements ButterKnife.ViewBinder<T>
{
  /**
   * source is the object the finder searches for views. findRequiredView fails if an id is absent,
   * and the quoted description names the field in that failure so the broken binding can be
   * traced.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T activity, Object source)
  {
    // Every line below follows the same pattern: find the required view for an id, then cast it to
    // the field's type. A layout that lacks the id, or holds a view of another type there, fails
    // here during binding rather than later at first use.
    activity.toolbar = finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    activity.ivMenu = finder.castView((View)finder.findRequiredView(source, R.id.iv_entindex_menu, "field 'ivMenu'"), R.id.iv_entindex_menu, "field 'ivMenu'");
    activity.llMudleParent = finder.castView((View)finder.findRequiredView(source, R.id.ll_entmudle_parent, "field 'llMudleParent'"), R.id.ll_entmudle_parent, "field 'llMudleParent'");
    activity.tvComName = finder.castView((View)finder.findRequiredView(source, R.id.tv_entindex_name, "field 'tvComName'"), R.id.tv_entindex_name, "field 'tvComName'");
    activity.tvStatus = finder.castView((View)finder.findRequiredView(source, R.id.tv_entindex_status, "field 'tvStatus'"), R.id.tv_entindex_status, "field 'tvStatus'");
    activity.tvType = finder.castView((View)finder.findRequiredView(source, R.id.tv_entindex_type, "field 'tvType'"), R.id.tv_entindex_type, "field 'tvType'");
    activity.rlUpdate = finder.castView((View)finder.findRequiredView(source, R.id.rl_entindex_update, "field 'rlUpdate'"), R.id.rl_entindex_update, "field 'rlUpdate'");
    activity.tvUpdate = finder.castView((View)finder.findRequiredView(source, R.id.tv_entindex_update, "field 'tvUpdate'"), R.id.tv_entindex_update, "field 'tvUpdate'");
    activity.ivUpdate = finder.castView((View)finder.findRequiredView(source, R.id.iv_entindex_update, "field 'ivUpdate'"), R.id.iv_entindex_update, "field 'ivUpdate'");
    activity.tvViewCount = finder.castView((View)finder.findRequiredView(source, R.id.tv_entindex_viewcount, "field 'tvViewCount'"), R.id.tv_entindex_viewcount, "field 'tvViewCount'");
    activity.tvFavour = finder.castView((View)finder.findRequiredView(source, R.id.tv_entindex_favourcount, "field 'tvFavour'"), R.id.tv_entindex_favourcount, "field 'tvFavour'");
    activity.tvEvaluate = finder.castView((View)finder.findRequiredView(source, R.id.tv_bottombar_evaluate, "field 'tvEvaluate'"), R.id.tv_bottombar_evaluate, "field 'tvEvaluate'");
    // The attention view is both a field and a click target. It is looked up once into a local and
    // reused for the cast and for the listener, and its description mentions both uses so a lookup
    // failure names each.
    View attentionView = finder.findRequiredView(source, R.id.tv_bottombar_attention, "field 'tvAttention' and method 'onClick'");
    activity.tvAttention = finder.castView(attentionView, R.id.tv_bottombar_attention, "field 'tvAttention'");
    // Clicks on the attention view go through listener $1, which calls activity.onClick with this
    // view.
    attentionView.setOnClickListener(new EntInfoActivity$$ViewBinder$1(this, activity));
    activity.tvShare = finder.castView((View)finder.findRequiredView(source, R.id.tv_bottombar_share, "field 'tvShare'"), R.id.tv_bottombar_share, "field 'tvShare'");
    activity.tvReport = finder.castView((View)finder.findRequiredView(source, R.id.tv_bottombar_report, "field 'tvReport'"), R.id.tv_bottombar_report, "field 'tvReport'");
    activity.flContent = finder.castView((View)finder.findRequiredView(source, R.id.fl_entdetail_content, "field 'flContent'"), R.id.fl_entdetail_content, "field 'flContent'");
    activity.svContainer = finder.castView((View)finder.findRequiredView(source, R.id.sv_entindex_content, "field 'svContainer'"), R.id.sv_entindex_content, "field 'svContainer'");
    activity.civComlogo = finder.castView((View)finder.findRequiredView(source, R.id.civ_entindex_comlogo, "field 'civComlogo'"), R.id.civ_entindex_comlogo, "field 'civComlogo'");
    activity.tvClaimcate = finder.castView((View)finder.findRequiredView(source, R.id.tv_entclaim_indicator, "field 'tvClaimcate'"), R.id.tv_entclaim_indicator, "field 'tvClaimcate'");
    // The remaining plain fields keep the find-and-cast pattern; their order only matters for
    // which missing id is reported first.
    activity.expandLayout = finder.castView((View)finder.findRequiredView(source, R.id.el_entdetail_container, "field 'expandLayout'"), R.id.el_entdetail_container, "field 'expandLayout'");
    // Close view: same field-plus-listener pattern as attention, using listener $2.
    View closeView = finder.findRequiredView(source, R.id.fl_entindex_close, "field 'flClose' and method 'onClick'");
    activity.flClose = finder.castView(closeView, R.id.fl_entindex_close, "field 'flClose'");
    closeView.setOnClickListener(new EntInfoActivity$$ViewBinder$2(this, activity));
    activity.tvOpername = finder.castView((View)finder.findRequiredView(source, R.id.tv_entindex_opername, "field 'tvOpername'"), R.id.tv_entindex_opername, "field 'tvOpername'");
    activity.tvRegicapi = finder.castView((View)finder.findRequiredView(source, R.id.tv_entindex_regicapi, "field 'tvRegicapi'"), R.id.tv_entindex_regicapi, "field 'tvRegicapi'");
    activity.tvRegidate = finder.castView((View)finder.findRequiredView(source, R.id.tv_entindex_regidate, "field 'tvRegidate'"), R.id.tv_entindex_regidate, "field 'tvRegidate'");
    // Expand view: same pattern again, using listener $3. All three listeners call the same
    // onClick, which receives the clicked view to decide what to do.
    View expandView = finder.findRequiredView(source, R.id.fl_entindex_expand, "field 'flExpand' and method 'onClick'");
    activity.flExpand = finder.castView(expandView, R.id.fl_entindex_expand, "field 'flExpand'");
    expandView.setOnClickListener(new EntInfoActivity$$ViewBinder$3(this, activity));
    activity.tvPhone = finder.castView((View)finder.findRequiredView(source, R.id.tv_entindex_phone, "field 'tvPhone'"), R.id.tv_entindex_phone, "field 'tvPhone'");
    activity.tvEmail = finder.castView((View)finder.findRequiredView(source, R.id.tv_entindex_email, "field 'tvEmail'"), R.id.tv_entindex_email, "field 'tvEmail'");
    activity.tvWebsite = finder.castView((View)finder.findRequiredView(source, R.id.tv_entindex_website, "field 'tvWebsite'"), R.id.tv_entindex_website, "field 'tvWebsite'");
    activity.tvAddress = finder.castView((View)finder.findRequiredView(source, R.id.tv_entindex_address, "field 'tvAddress'"), R.id.tv_entindex_address, "field 'tvAddress'");
    activity.llEngParent = finder.castView((View)finder.findRequiredView(source, R.id.ll_entindex_engparent, "field 'llEngParent'"), R.id.ll_entindex_engparent, "field 'llEngParent'");
    activity.tvEngName = finder.castView((View)finder.findRequiredView(source, R.id.tv_entindex_engname, "field 'tvEngName'"), R.id.tv_entindex_engname, "field 'tvEngName'");
    activity.llOriParent = finder.castView((View)finder.findRequiredView(source, R.id.ll_entindex_oriparent, "field 'llOriParent'"), R.id.ll_entindex_oriparent, "field 'llOriParent'");
    activity.tvOriname = finder.castView((View)finder.findRequiredView(source, R.id.tv_entindex_oriname, "field 'tvOriname'"), R.id.tv_entindex_oriname, "field 'tvOriname'");
    activity.llProParent = finder.castView((View)finder.findRequiredView(source, R.id.ll_entindex_proparent, "field 'llProParent'"), R.id.ll_entindex_proparent, "field 'llProParent'");
    activity.tvProduct = finder.castView((View)finder.findRequiredView(source, R.id.tv_entindex_product, "field 'tvProduct'"), R.id.tv_entindex_product, "field 'tvProduct'");
    activity.tvScope = finder.castView((View)finder.findRequiredView(source, R.id.tv_entindex_scope, "field 'tvScope'"), R.id.tv_entindex_scope, "field 'tvScope'");
    activity.tvIntroduce = finder.castView((View)finder.findRequiredView(source, R.id.tv_entindex_introduce, "field 'tvIntroduce'"), R.id.tv_entindex_introduce, "field 'tvIntroduce'");
  }
  
  /**
   * Nulls each field assigned in bind, in the same order, so the activity stops referencing the
   * views. The three click listeners stay set on the views themselves. Any field added to bind
   * needs a matching line here, or it keeps its view after unbinding.
   */
  @Override
  public void unbind(T activity)
  {
    activity.toolbar = null;
    activity.ivMenu = null;
    activity.llMudleParent = null;
    activity.tvComName = null;
    activity.tvStatus = null;
    activity.tvType = null;
    activity.rlUpdate = null;
    activity.tvUpdate = null;
    activity.ivUpdate = null;
    activity.tvViewCount = null;
    activity.tvFavour = null;
    activity.tvEvaluate = null;
    activity.tvAttention = null;
    activity.tvShare = null;
    activity.tvReport = null;
    activity.flContent = null;
    activity.svContainer = null;
    activity.civComlogo = null;
    activity.tvClaimcate = null;
    activity.expandLayout = null;
    activity.flClose = null;
    activity.tvOpername = null;
    activity.tvRegicapi = null;
    activity.tvRegidate = null;
    activity.flExpand = null;
    activity.tvPhone = null;
    activity.tvEmail = null;
    activity.tvWebsite = null;
    activity.tvAddress = null;
    activity.llEngParent = null;
    activity.tvEngName = null;
    activity.llOriParent = null;
    activity.tvOriname = null;
    activity.llProParent = null;
    activity.tvProduct = null;
    activity.tvScope = null;
    activity.tvIntroduce = null;
  }
}
