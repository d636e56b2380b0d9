// Stand-in for AMap search's InputtipsQuery (the AMap search SDK is not served).
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
    }

    // the suggestions are always in the query's city
    public void setCityLimit(boolean cityLimit) {
    }
}
