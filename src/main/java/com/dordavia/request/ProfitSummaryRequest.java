/*
 * Sets only the path; send supplies defaults and the main domain.
 */
package com.dordavia.request;

/**
 * 收益汇总
 */
public class ProfitSummaryRequest extends BaseRequest {
    public ProfitSummaryRequest() {
        this.path = "user/GetDemand7And30TotalProfit";
    }
}
