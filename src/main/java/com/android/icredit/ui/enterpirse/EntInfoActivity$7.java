/*
 * Share action. It sets the share type, title and id on shareUtils from the loaded company and
 * entUniqueId, then shares the company image and name with a fixed description.
 */
package com.android.icredit.ui.enterpirse;

import rx.functions.Action1;

class EntInfoActivity$7
        implements Action1<Void> {
    final EntInfoActivity activity;

    EntInfoActivity$7(EntInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void unused) {
        // company must already be loaded, because its getters are called here without a null
        // check.
        this.activity.shareUtils.setShareType("5");
        this.activity.shareUtils.setTitle(this.activity.company.getName());
        this.activity.shareUtils.setShareId(this.activity.entUniqueId);
        String imageUrl = this.activity.company.getImageUrl();
        String name = this.activity.company.getName();
        this.activity.shareUtils.shareContent(imageUrl, name, "工商注册信息，涉诉信息，知识产权，全维呈现");
    }

}
