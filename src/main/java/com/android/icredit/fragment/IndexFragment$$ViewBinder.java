/*
 * Attaches the home page fragment to its layout. bind finds each view by id in source, casts it to
 * the type of the matching field and stores it, so a missing id or a wrong view type fails at bind
 * time with the quoted description. unbind then sets every one of those fields to null. Only
 * rlNews gets a click listener from this binder; the other views receive no click handling here.
 */
package com.android.icredit.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.icredit.R;

/**
 * Binds IndexFragment's views by id and wires its click handlers.
 */
public class IndexFragment$$ViewBinder<T extends com.android.icredit.fragment.IndexFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in the order listed, and an exception on one stops binding, leaving earlier
     * fields set and later ones still null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each castView uses the view found just before
        // it.
        View view;
        // castView infers its return type from the target field, so changing a field's declared
        // type changes what view type the layout must provide for that id.
        view = finder.findRequiredView(source, R.id.osv_appindex_parent, "field 'osvParent'");
        target.osvParent = finder.castView(view, R.id.osv_appindex_parent, "field 'osvParent'");
        view = finder.findRequiredView(source, R.id.tv_appindex_search, "field 'tvSearch'");
        target.tvSearch = finder.castView(view, R.id.tv_appindex_search, "field 'tvSearch'");
        view = finder.findRequiredView(source, R.id.ib_appindex_voice, "field 'ibVoice'");
        target.ibVoice = finder.castView(view, R.id.ib_appindex_voice, "field 'ibVoice'");
        view = finder.findRequiredView(source, R.id.ll_appindex_top, "field 'llTop'");
        target.llTop = finder.castView(view, R.id.ll_appindex_top, "field 'llTop'");
        view = finder.findRequiredView(source, R.id.ll_appindex_searchtop, "field 'llSearchTop'");
        target.llSearchTop = finder.castView(view, R.id.ll_appindex_searchtop, "field 'llSearchTop'");
        view = finder.findRequiredView(source, R.id.ll_appindex_hotparent, "field 'llHotparent'");
        target.llHotparent = finder.castView(view, R.id.ll_appindex_hotparent, "field 'llHotparent'");
        view = finder.findRequiredView(source, R.id.tv_appindex_enterprise, "field 'tvEntSearch'");
        target.tvEntSearch = finder.castView(view, R.id.tv_appindex_enterprise, "field 'tvEntSearch'");
        view = finder.findRequiredView(source, R.id.tv_appindex_hotsearch, "field 'tvHotRefresh'");
        target.tvHotRefresh = finder.castView(view, R.id.tv_appindex_hotsearch, "field 'tvHotRefresh'");
        // The description names both the field and the method because this one view is both stored
        // and given a click handler.
        view = finder.findRequiredView(source, R.id.rl_appindex_newsparent, "field 'rlNews' and method 'onClick'");
        target.rlNews = finder.castView(view, R.id.rl_appindex_newsparent, "field 'rlNews'");
        // ButterKnife's debouncing listener drops further taps on any debounced listener until a
        // re-enable it posts to the main thread has run, so a quick double tap yields one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Passes the tapped view so onClick can tell its source by id; in this binder it
                // is always rlNews.
                target.onClick(p0);
            }
        });
        // These four news text views are plain fields with no listener.
        view = finder.findRequiredView(source, R.id.tv_appindex_newsdate, "field 'tvNewsdate'");
        target.tvNewsdate = finder.castView(view, R.id.tv_appindex_newsdate, "field 'tvNewsdate'");
        view = finder.findRequiredView(source, R.id.tv_appindex_newstitle, "field 'tvNewstitle'");
        target.tvNewstitle = finder.castView(view, R.id.tv_appindex_newstitle, "field 'tvNewstitle'");
        view = finder.findRequiredView(source, R.id.tv_appindex_newscontent, "field 'tvNewscontent'");
        target.tvNewscontent = finder.castView(view, R.id.tv_appindex_newscontent, "field 'tvNewscontent'");
        view = finder.findRequiredView(source, R.id.tv_appindex_newsscan, "field 'tvNewScan'");
        target.tvNewScan = finder.castView(view, R.id.tv_appindex_newsscan, "field 'tvNewScan'");
        // The album area is bound as a container plus a left and a right half; each half's image,
        // title and content views are bound further down.
        view = finder.findRequiredView(source, R.id.ll_indexalbum_content, "field 'llAlbumContent'");
        target.llAlbumContent = finder.castView(view, R.id.ll_indexalbum_content, "field 'llAlbumContent'");
        view = finder.findRequiredView(source, R.id.ll_indexalbum_left, "field 'llAlbumLeft'");
        target.llAlbumLeft = finder.castView(view, R.id.ll_indexalbum_left, "field 'llAlbumLeft'");
        view = finder.findRequiredView(source, R.id.ll_indexalbum_right, "field 'llAlbumRight'");
        target.llAlbumRight = finder.castView(view, R.id.ll_indexalbum_right, "field 'llAlbumRight'");
        // The comments are two fixed slots, top and bottom, rather than a list; their text and
        // image views are bound below.
        view = finder.findRequiredView(source, R.id.rl_indexcomment_top, "field 'rlCommentTop'");
        target.rlCommentTop = finder.castView(view, R.id.rl_indexcomment_top, "field 'rlCommentTop'");
        view = finder.findRequiredView(source, R.id.rl_indexcomment_bottom, "field 'rlCommentBottom'");
        target.rlCommentBottom = finder.castView(view, R.id.rl_indexcomment_bottom, "field 'rlCommentBottom'");
        view = finder.findRequiredView(source, R.id.iv_appindex_newsimg, "field 'ivNewsimg'");
        target.ivNewsimg = finder.castView(view, R.id.iv_appindex_newsimg, "field 'ivNewsimg'");
        // The left and right album details mirror each other; the right title field is
        // tvAbumTitleright, and the fragment's field must match that name exactly.
        view = finder.findRequiredView(source, R.id.iv_indexalbum_imgleft, "field 'ivAlbumImgleft'");
        target.ivAlbumImgleft = finder.castView(view, R.id.iv_indexalbum_imgleft, "field 'ivAlbumImgleft'");
        view = finder.findRequiredView(source, R.id.tv_indexalbum_titleleft, "field 'tvAlbumTitleleft'");
        target.tvAlbumTitleleft = finder.castView(view, R.id.tv_indexalbum_titleleft, "field 'tvAlbumTitleleft'");
        view = finder.findRequiredView(source, R.id.tv_indexalbum_contentleft, "field 'tvAlbumContentleft'");
        target.tvAlbumContentleft = finder.castView(view, R.id.tv_indexalbum_contentleft, "field 'tvAlbumContentleft'");
        view = finder.findRequiredView(source, R.id.tv_indexalbum_titleright, "field 'tvAbumTitleright'");
        target.tvAbumTitleright = finder.castView(view, R.id.tv_indexalbum_titleright, "field 'tvAbumTitleright'");
        view = finder.findRequiredView(source, R.id.tv_indexalbum_contentright, "field 'tvAlbumContentright'");
        target.tvAlbumContentright = finder.castView(view, R.id.tv_indexalbum_contentright, "field 'tvAlbumContentright'");
        view = finder.findRequiredView(source, R.id.iv_indexalbum_imgright, "field 'ivAlbumImgright'");
        target.ivAlbumImgright = finder.castView(view, R.id.iv_indexalbum_imgright, "field 'ivAlbumImgright'");
        view = finder.findRequiredView(source, R.id.tv_indexcomment_toptitle, "field 'tvToptitle'");
        target.tvToptitle = finder.castView(view, R.id.tv_indexcomment_toptitle, "field 'tvToptitle'");
        view = finder.findRequiredView(source, R.id.tv_indexcomment_topcontent, "field 'tvTopcontent'");
        target.tvTopcontent = finder.castView(view, R.id.tv_indexcomment_topcontent, "field 'tvTopcontent'");
        view = finder.findRequiredView(source, R.id.tv_indexcomment_bottomtitle, "field 'tvBottomtitle'");
        target.tvBottomtitle = finder.castView(view, R.id.tv_indexcomment_bottomtitle, "field 'tvBottomtitle'");
        view = finder.findRequiredView(source, R.id.tv_indexcomment_bottomcontent, "field 'tvBottomcontent'");
        target.tvBottomcontent = finder.castView(view, R.id.tv_indexcomment_bottomcontent, "field 'tvBottomcontent'");
        // Profile images for the two comment slots; civBottomrofile's id and field name must both
        // match as spelled.
        view = finder.findRequiredView(source, R.id.civ_indexcomment_topprofile, "field 'civTopprofile'");
        target.civTopprofile = finder.castView(view, R.id.civ_indexcomment_topprofile, "field 'civTopprofile'");
        view = finder.findRequiredView(source, R.id.civ_indexcomment_bottomrofile, "field 'civBottomrofile'");
        target.civBottomrofile = finder.castView(view, R.id.civ_indexcomment_bottomrofile, "field 'civBottomrofile'");
        // The relative layouts from rlTrademark through rlDishonest are bound as fields only, with
        // no listener.
        view = finder.findRequiredView(source, R.id.rl_appindex_trademark, "field 'rlTrademark'");
        target.rlTrademark = finder.castView(view, R.id.rl_appindex_trademark, "field 'rlTrademark'");
        view = finder.findRequiredView(source, R.id.rl_appindex_lawsuit, "field 'rlLawsuit'");
        target.rlLawsuit = finder.castView(view, R.id.rl_appindex_lawsuit, "field 'rlLawsuit'");
        // The "more" text views for news and comments, and tvAlbumMore at the end, are bound
        // without listeners.
        view = finder.findRequiredView(source, R.id.tv_appnews_more, "field 'tvNewsMore'");
        target.tvNewsMore = finder.castView(view, R.id.tv_appnews_more, "field 'tvNewsMore'");
        view = finder.findRequiredView(source, R.id.tv_appcomment_more, "field 'tvCommentMore'");
        target.tvCommentMore = finder.castView(view, R.id.tv_appcomment_more, "field 'tvCommentMore'");
        view = finder.findRequiredView(source, R.id.rl_appindex_newent, "field 'rlNetent'");
        target.rlNetent = finder.castView(view, R.id.rl_appindex_newent, "field 'rlNetent'");
        view = finder.findRequiredView(source, R.id.rl_appindex_operator, "field 'rlOperator'");
        target.rlOperator = finder.castView(view, R.id.rl_appindex_operator, "field 'rlOperator'");
        view = finder.findRequiredView(source, R.id.rl_appindex_connect, "field 'rlConnect'");
        target.rlConnect = finder.castView(view, R.id.rl_appindex_connect, "field 'rlConnect'");
        view = finder.findRequiredView(source, R.id.rl_appindex_dishonest, "field 'rlDishonest'");
        target.rlDishonest = finder.castView(view, R.id.rl_appindex_dishonest, "field 'rlDishonest'");
        view = finder.findRequiredView(source, R.id.tv_appindex_lperson, "field 'tvLPerson'");
        target.tvLPerson = finder.castView(view, R.id.tv_appindex_lperson, "field 'tvLPerson'");
        view = finder.findRequiredView(source, R.id.tv_appindex_scope, "field 'tvScope'");
        target.tvScope = finder.castView(view, R.id.tv_appindex_scope, "field 'tvScope'");
        view = finder.findRequiredView(source, R.id.tv_appindex_product, "field 'tvProduct'");
        target.tvProduct = finder.castView(view, R.id.tv_appindex_product, "field 'tvProduct'");
        // Bound last, so a layout missing tv_appalbum_more fails only after every other field has
        // been set.
        view = finder.findRequiredView(source, R.id.tv_appalbum_more, "field 'tvAlbumMore'");
        target.tvAlbumMore = finder.castView(view, R.id.tv_appalbum_more, "field 'tvAlbumMore'");
    }

    /**
     * Sets the same fields to null in the same order as bind, dropping the fragment's references
     * to the views; touching any of them afterwards throws NullPointerException until bind runs
     * again.
     */
    @Override public void unbind(T target) {
        target.osvParent = null;
        target.tvSearch = null;
        target.ibVoice = null;
        target.llTop = null;
        target.llSearchTop = null;
        target.llHotparent = null;
        target.tvEntSearch = null;
        target.tvHotRefresh = null;
        target.rlNews = null;
        target.tvNewsdate = null;
        target.tvNewstitle = null;
        target.tvNewscontent = null;
        target.tvNewScan = null;
        target.llAlbumContent = null;
        target.llAlbumLeft = null;
        target.llAlbumRight = null;
        target.rlCommentTop = null;
        target.rlCommentBottom = null;
        target.ivNewsimg = null;
        target.ivAlbumImgleft = null;
        target.tvAlbumTitleleft = null;
        target.tvAlbumContentleft = null;
        target.tvAbumTitleright = null;
        target.tvAlbumContentright = null;
        target.ivAlbumImgright = null;
        target.tvToptitle = null;
        target.tvTopcontent = null;
        target.tvBottomtitle = null;
        target.tvBottomcontent = null;
        target.civTopprofile = null;
        target.civBottomrofile = null;
        target.rlTrademark = null;
        target.rlLawsuit = null;
        target.tvNewsMore = null;
        target.tvCommentMore = null;
        target.rlNetent = null;
        target.rlOperator = null;
        target.rlConnect = null;
        target.rlDishonest = null;
        target.tvLPerson = null;
        target.tvScope = null;
        target.tvProduct = null;
        // Keep this list in step with bind: a field added there but not here stays referenced
        // after unbind.
        target.tvAlbumMore = null;
    }
}
