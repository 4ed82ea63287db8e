// Stand-in for the maker's lazy-init view library: the page delegate of a fragment host, keyed by
// the lazy-init key of the module it waits for.
package com.nd.ele.android.view.base.lazy;

import android.os.Bundle;

import com.nd.hy.android.hermes.frame.view.ICallback;
import com.nd.hy.android.hermes.frame.view.RxPageDelegate;

public class LazyFragmentPageDelegate extends RxPageDelegate {

    public LazyFragmentPageDelegate(Object host, ICallback<Bundle> inflateCallback, String key) {
        super(host, inflateCallback);
    }
}
