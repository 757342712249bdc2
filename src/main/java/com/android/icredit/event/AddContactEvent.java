/*
 * Carries one ContactMember object in a public field set by the constructor.
 */
package com.android.icredit.event;

import com.android.icredit.appmodel.find.ContactMember;

public class AddContactEvent {
    public ContactMember contact;

    public AddContactEvent(ContactMember contact) {
        this.contact = contact;
    }
}
