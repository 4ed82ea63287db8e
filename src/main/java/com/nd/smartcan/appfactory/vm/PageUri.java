package com.nd.smartcan.appfactory.vm;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A page uri, {@code <protocol>://<plugin>/<page name>?k=v&...}; the plugin of a "cmp" uri is the
 * component id. The page name runs from after the plugin up to "?" and may hold "/" and "#".
 */
public class PageUri {

    private final String mPageUrl;

    private String mProtocol;

    private String mPlugin;

    private String mPageName;

    private final Map<String, String> mParams = new LinkedHashMap<String, String>();

    public PageUri(String pageUrl) {
        mPageUrl = pageUrl;
        if (pageUrl == null) {
            return;
        }
        String rest = pageUrl;
        // Without "://" the protocol stays null and all the text is plugin and page.
        int scheme = rest.indexOf("://");
        if (scheme >= 0) {
            mProtocol = rest.substring(0, scheme);
            rest = rest.substring(scheme + 3);
        }
        int query = rest.indexOf('?');
        if (query >= 0) {
            // Values are stored undecoded; only getParamHaveURLDecoder decodes them. A repeated
            // key keeps the last value, and a pair starting with "=" becomes a key with an empty
            // value.
            for (String pair : rest.substring(query + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    mParams.put(pair.substring(0, eq), pair.substring(eq + 1));
                } else if (pair.length() > 0) {
                    mParams.put(pair, "");
                }
            }
            rest = rest.substring(0, query);
        }
        int slash = rest.indexOf('/');
        mPlugin = slash >= 0 ? rest.substring(0, slash) : rest;
        mPageName = slash >= 0 ? rest.substring(slash + 1) : "";
    }

    public String getProtocol() {
        return mProtocol;
    }

    public String getPlugin() {
        return mPlugin;
    }

    public String getPageName() {
        return mPageName;
    }

    /**
     * @return the url-decoded value of the query parameter, or null when absent
     */
    public String getParamHaveURLDecoder(String key) {
        String value = mParams.get(key);
        if (value == null) {
            return null;
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A malformed escape such as "%zz" returns the raw value instead of failing.
            return value;
        }
    }

    @Override
    public String toString() {
        return mPageUrl;
    }
}
