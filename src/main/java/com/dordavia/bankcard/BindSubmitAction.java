/*
 * Submit action for the bind form: it validates the input, then calls one of four request methods
 * on the model, chosen by bindType and faceVerify.
 */
package com.dordavia.bankcard;

import rx.functions.Action0;

class BindSubmitAction implements Action0 {

    final BankCardBindModel owner;

    final boolean faceVerify;

    BindSubmitAction(BankCardBindModel model, boolean face) {
        owner = model;
        faceVerify = face;
    }

    @Override
    public void call() {
        if (!owner.validateInput()) {
            owner.postToast(owner.text);
            return;
        }

        // A bindType other than 10001 or 10003 passes validation but sends no request.
        if (owner.bindType == 10001) {
            if (!faceVerify) {
                owner.bindMobile();
            } else {
                owner.bindWithFace();
            }
        } else if (owner.bindType == 10003) {
            if (!faceVerify) {
                owner.bindNewCard();
            } else {
                owner.bindWithBankType();
            }
        }
    }
}
