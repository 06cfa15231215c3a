package com.dordavia.custom;

/**
 * What XListView's delayed handlers and footer click call back into.
 */
interface XListRefresher {
    /** Runs after the one-second pause that follows a finished or failed refresh. */
    void onHandlerMessage();

    /** The footer was clicked. */
    void handleClick();
}
