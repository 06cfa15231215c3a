/*
 * Empty EventPoster subclass that adds no fields or behaviour.
 */
package com.dordavia.q.home;

import com.dordavia.base.EventPoster;

public class HomeIncomeBase extends EventPoster {
    public HomeIncomeBase() {
    }
}
