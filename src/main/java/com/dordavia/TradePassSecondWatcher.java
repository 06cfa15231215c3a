/*
 * Text watcher for a second input of ZRBSetTradePassActivity; any edit to that field calls
 * clearCountdown after the base handling.
 */
package com.dordavia;

import com.dordavia.adapter.SimpleTextWatcher;

class TradePassSecondWatcher extends SimpleTextWatcher {

    final ZRBSetTradePassActivity setTradePassActivity;

        TradePassSecondWatcher(ZRBSetTradePassActivity setTradePassActivity)
        {
            this.setTradePassActivity = setTradePassActivity;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            setTradePassActivity.clearCountdown();
        }
    }
