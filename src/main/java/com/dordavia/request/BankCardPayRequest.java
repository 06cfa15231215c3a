package com.dordavia.request;

/**
 * Creates a payment from the bound bank card.
 */
public class BankCardPayRequest extends BaseRequest {
    public BankCardPayRequest() {
        // BankService.recharge adds its parameters and switches this to GET.
        this.path = "app/CreatePay";
    }
}
