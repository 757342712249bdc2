/*
 * Declares a contact lookup that reads through the given ContentResolver and returns a list of
 * ContactMember.
 */
package com.pririnex.icredit.appcore.action.findaction;

import android.content.ContentResolver;

import com.android.icredit.appmodel.find.ContactMember;
import com.pririnex.icredit.appcore.listener.ActionListener;

import java.util.List;

/**
 * 发现联系人接口
 */
public interface ContactAction {

    void findContacts(ContentResolver resolver, ActionListener<List<ContactMember>> listener);

}
