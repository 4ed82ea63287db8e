// Stand-in for the maker's page-frame library: the delegate that inflates a page for its host.
package com.nd.hy.android.hermes.frame.view;

import android.os.Bundle;

public class RxPageDelegate {

    public RxPageDelegate(Object host, ICallback<Bundle> inflateCallback) {
    }
}
