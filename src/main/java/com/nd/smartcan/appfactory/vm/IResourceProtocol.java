package com.nd.smartcan.appfactory.vm;

import android.content.Context;

/**
 * Serves the pages of one uri scheme, such as "cmp".
 */
public interface IResourceProtocol {

    /**
     * @return whether the page was opened
     */
    boolean goPage(Context context, PageUri pageUri);
}
