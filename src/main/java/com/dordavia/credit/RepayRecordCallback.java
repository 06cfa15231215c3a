/*
 * Merges one page of repayment records into the view model and regroups every held item by month.
 * Page 1 replaces allItems and later pages append to it. Each time, records is rebuilt as one
 * RepayRecordItem per year and month, in first-seen order; then pageNumber advances and a
 * RefreshStateEvent and a RecordsUpdatedEvent are posted. An empty page only updates hasRecords,
 * and a JSON syntax failure maps to a fixed ErrorEvent code.
 */
package com.dordavia.credit;

import com.dordavia.entity.RepayItemInfo;
import com.dordavia.entity.RepayRecordItem;
import com.dordavia.entity.RepayRecordResult;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.rx.ErrorEvent;
import com.dordavia.rx.RxBus;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

import retrofit.Response;
import retrofit.Retrofit;

class RepayRecordCallback extends ApiCallback<ApiResult<RepayRecordResult>> {
    final RepayRecordViewModel owner;

    RepayRecordCallback(RepayRecordViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response<ApiResult<RepayRecordResult>> response,
                           Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            // loading is cleared only for a successful response; onFailure leaves it set, and
            // LoadMoreAction requests nothing while it is true.
            owner.loading = false;
            ApiResult<RepayRecordResult> responseObject = response.body();
            if (responseObject != null && responseObject.getData() != null) {
                List<RepayItemInfo> itemInfos = responseObject.getData().getList();

                if (itemInfos != null) {
                    if (itemInfos.size() > 0) {
                        // totalCount comes only from a non-empty page, so an empty page keeps the
                        // earlier total.
                        owner.totalCount = responseObject.getData().getCount();
                        if (owner.pageNumber > 1) {
                            // another page
                            owner.allItems.addAll(itemInfos);
                        } else {
                            // first page
                            owner.allItems.clear();
                            owner.allItems.addAll(itemInfos);
                        }

                        // LinkedHashMap keeps the groups in the order their first item appears in
                        // allItems.
                        LinkedHashMap<String, RepayRecordItem> hashMap = new LinkedHashMap<>();
                        if (owner.allItems.size() > 0) {
                            // has records
                            owner.hasRecords.set(true);
                            for (int i = 0; i < owner.allItems.size(); i++) {
                                // 按月进行分组
                                RepayItemInfo item = owner.allItems.get(i);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                                calendar.setTimeInMillis(item.getTime() * 1000L);
                                int year = calendar.get(Calendar.YEAR);
                                // Calendar.MONTH counts from 0, hence the +1; month 3 gives a key
                                // ending in "3" and month 12 one ending in "12", since year and
                                // month are joined without a separator.
                                int month = calendar.get(Calendar.MONTH) + 1;
                                String key = "" + year + month;
                                // Items of one month join a single group even when items of other
                                // months lie between them.
                                if (hashMap.containsKey(key)) {
                                    RepayRecordItem recordItem = hashMap.get(key);
                                    recordItem.getRepayItemInfos().add(item);
                                    hashMap.put(key, recordItem);
                                } else {
                                    RepayRecordItem recordItem = new RepayRecordItem();
                                    recordItem.setKey(key);
                                    recordItem.setMonth(month);
                                    recordItem.setYear(year);
                                    recordItem.getRepayItemInfos().add(item);
                                    // The year label is shown for the first group and for any
                                    // group whose first item falls in a different year than the
                                    // item before it.
                                    if (i == 0) {
                                        recordItem.setShowYear(true);
                                    } else {
                                        recordItem.setShowYear(!owner.isSameYear(item.getTime(), owner.allItems.get(i - 1).getTime()));
                                    }
                                    hashMap.put(key, recordItem);
                                }
                            }
                        }
                        owner.records.clear();
                        owner.records.addAll(hashMap.values());
                        // pageNumber advances only after a non-empty page, so an empty reply
                        // leaves the same page to be requested next.
                        owner.pageNumber++;

                        // Example with totalCount 45 and pages of 20: after page 2 allItems holds
                        // 40, so the second argument is false; after page 3 it holds 45, so the
                        // argument is true.
                        if (owner.allItems.size() >= owner.totalCount) {
                            RxBus.getInstance().post(owner.new RefreshStateEvent(false, true));
                        } else {
                            RxBus.getInstance().post(owner.new RefreshStateEvent(false, false));
                        }

                        RxBus.getInstance().post(owner.new RecordsUpdatedEvent());
                    } else {
                        // hasRecords turns false only if no records were grouped yet; an empty
                        // later page keeps existing records.
                        if (owner.records.size() == 0) {
                            owner.hasRecords.set(false);
                        }
                        // empty result
                        RxBus.getInstance().post(owner.new RefreshStateEvent(false, true));
                        RxBus.getInstance().post(owner.new RecordsUpdatedEvent());
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // A malformed body becomes ErrorEvent 2000003 rather than the default handling, and
        // RecordsUpdatedEvent is posted either way.
        if (t instanceof com.google.gson.JsonSyntaxException) {
            RxBus.getInstance().post(new ErrorEvent(2000003));
        } else {
            super.onFailure(t);
        }
        RxBus.getInstance().post(owner.new RecordsUpdatedEvent());
    }
}
