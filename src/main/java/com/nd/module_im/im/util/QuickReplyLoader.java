/*
 * Serves the quick replies as a lazy observable: the string array is read from the app's resources
 * only when someone subscribes, once for each subscription.
 */
package com.nd.module_im.im.util;

import com.nd.module_im.R;
import com.nd.smartcan.frame.util.AppContextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Loads the quick replies offered in a chat.
 */
public enum QuickReplyLoader {
    INSTANCE;

    public Observable<List<String>> loadQuickReplies() {
        return Observable.fromCallable(new Callable<List<String>>() {
            @Override
            public List<String> call() {
                // Arrays.asList gives a fixed-size list backed by the array.
                return Arrays.asList(AppContextUtils.getContext().getResources().getStringArray(R.array.im_chat_quick_replies));
            }
        });
    }
}
