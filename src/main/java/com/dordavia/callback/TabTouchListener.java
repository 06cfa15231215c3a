package com.dordavia.callback;

/**
 * Implemented by a tab fragment that reacts when the tab of the page already shown is touched
 * again.
 */
public interface TabTouchListener {
    /**
     * Takes no argument, so the implementer decides what a repeated touch does.
     */
    void handleTabTouch();
}
