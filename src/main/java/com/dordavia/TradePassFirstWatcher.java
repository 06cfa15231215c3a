/*
 * Text watcher for an input of ZRBSetTradePassActivity. After the base class handling, every
 * change to the text calls clearCountdown.
 */
package com.dordavia;

import com.dordavia.adapter.SimpleTextWatcher;

class TradePassFirstWatcher extends SimpleTextWatcher {

    final ZRBSetTradePassActivity setTradePassActivity;

        TradePassFirstWatcher(ZRBSetTradePassActivity setTradePassActivity){
            this.setTradePassActivity = setTradePassActivity;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            setTradePassActivity.clearCountdown();
        }
    }
