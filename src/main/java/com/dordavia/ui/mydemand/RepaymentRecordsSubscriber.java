/*
 * Replaces RepaymentRecordActivity's list with the view model's records when they update, then
 * notifies wrapAdapter so the list redraws.
 */
package com.dordavia.ui.mydemand;

import java.util.ArrayList;

import com.dordavia.credit.RepayRecordViewModel;

class RepaymentRecordsSubscriber implements rx.functions.Action1<RepayRecordViewModel.RecordsUpdatedEvent> {
    
    final RepaymentRecordActivity activity;
    
    RepaymentRecordsSubscriber(RepaymentRecordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(RepayRecordViewModel.RecordsUpdatedEvent event) {
        onRecordsLoaded(event);
    }
    
    public void onRecordsLoaded(RepayRecordViewModel.RecordsUpdatedEvent event) {
        activity.adapter.setItems(new ArrayList());
        // The records list is passed as it is; the event's own contents are not read.
        activity.adapter.setItems(activity.viewModel.records);
        activity.wrapAdapter.notifyDataSetChanged();
    }
}
