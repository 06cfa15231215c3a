/*
 * Callbacks for picking a Bank and for confirming or cancelling the choice.
 */
package com.dordavia.callback;

import com.dordavia.model.Bank;

public interface AccountListener {
    void onBankSelected(Bank bank);

    void onConfirm();

    void onCancel();
}
