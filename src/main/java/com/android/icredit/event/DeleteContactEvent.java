/*
 * Carries one ContactMember in a public field, assigned by the only constructor.
 */
package com.android.icredit.event;

import com.android.icredit.appmodel.find.ContactMember;

public class DeleteContactEvent {
    public ContactMember contact;

    public DeleteContactEvent(ContactMember contact) {
        this.contact = contact;
    }
}
