package com.nd.sdp.android.common.search_widget;

/**
 * How a search is shown: ALL shows every provider's first results, capped at a display count;
 * FILTER shows one provider's results, page by page.
 */
public enum SearchMode {
    ALL("all"),
    FILTER("filter");

    /**
     * The mode's text name: "all" or "filter".
     */
    private final String desc;

    SearchMode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
