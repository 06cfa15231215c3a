/*
 * Holds the statistics file name, which every writer, reader and delete uses under the external
 * storage root, and the page-name lookup.
 */
package com.dordavia.statistics;

import java.util.Map;

public class StatisticsConfig {

    public static final String FILE_NAME = "statistics_page.txt";

    public static final Map<String, String> PAGE_NAME_MAP = new PageNameMap();

}
