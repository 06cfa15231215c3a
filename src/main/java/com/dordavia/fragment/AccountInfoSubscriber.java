/*
 * On a user-info-changed event, rereads the stored user from the app singleton and stores it on
 * the account fragment. It then refreshes the fragment's user info, invitation and unread-message
 * views.
 */
package com.dordavia.fragment;

import com.dordavia.ZRBV5App;
import com.dordavia.account.UserAccountModel;

import rx.functions.Action1;

class AccountInfoSubscriber implements Action1 {

    final ZRBAccountFragment fragment;

    AccountInfoSubscriber(ZRBAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        onAccountLoaded((UserAccountModel.UserInfoChangedEvent) o);
    }

    public void onAccountLoaded(UserAccountModel.UserInfoChangedEvent event) {
        // The event's contents are not read. The user is stored on the fragment before
        // updateUserInfo, which is given the same object.
        fragment.user = ZRBV5App.getInstance().readUser();
        fragment.updateUserInfo(fragment.user);
        fragment.updateInvitation();
        fragment.loadUnreadMessages();
    }
}
