/*
 * Load-more command that calls loadPage unless a load is running or (page - 1) * 10 reaches
 * totalCount. With 25 messages, page 4 gives 30 and stops.
 */
package com.dordavia.message;

import rx.functions.Action0;

class LoadMoreAction implements Action0 {

    final MessageListModel owner;

    LoadMoreAction(MessageListModel model) {
        owner = model;
    }

    @Override
    public void call() {
        if (owner.loading || (owner.page - 1) * MessageListModel.PAGE_SIZE >= owner
                .totalCount) {
            return;
        }

        owner.loadPage();
    }
}
