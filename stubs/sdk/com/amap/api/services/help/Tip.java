// Stand-in for AMap search's Tip (the AMap search SDK is not served): one suggestion.
package com.amap.api.services.help;

public class Tip {
    private final String name;

    Tip(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
