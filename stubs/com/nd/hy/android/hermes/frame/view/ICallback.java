// Stand-in for the maker's page-frame library: a callback handed one value.
package com.nd.hy.android.hermes.frame.view;

public interface ICallback<T> {
    void call(T t);
}
