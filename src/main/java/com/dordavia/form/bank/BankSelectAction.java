/*
 * Casts the tapped item to Bank, stores it as the list view model's selectedBank, and posts
 * BankSelectedEvent on RxBus.
 */
package com.dordavia.form.bank;

import com.dordavia.entity.Bank;
import com.dordavia.rx.RxBus;

import rx.functions.Action1;

class BankSelectAction implements Action1 {
    final BankListViewModel owner;


    BankSelectAction(BankListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        // An item that is not a Bank throws ClassCastException here.
        selectBank((Bank) o);
    }

    public void selectBank(Bank bank) {
        owner.selectedBank = bank;
        RxBus.getInstance().post(owner.new BankSelectedEvent());
    }
}
