/*
 * Fixed lookup from four display page titles to fragment class names, used to normalize names in
 * page records.
 */
package com.dordavia.statistics;

import java.util.HashMap;

final class PageNameMap extends HashMap<String, String> {
    PageNameMap() {
        this.put("真融宝", "ProductFragment");
        this.put("收益", "ZRBIncomeFragment");
        this.put("服务中心", "CustomerServiceFragment");
        this.put("我的", "ZRBAccountFragment");
    }
}
