/* Stand-in for the Baidu Map SDK search (needs its native libraries and the Baidu service, which no machine here has): base of search results with their error code. */
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR
    }
}
