package com.nd.module_im.im.widget;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

/**
 * Marks an @-mention in the input, with the uid it names ("all" for everyone).
 */
public class AtSpan extends ForegroundColorSpan {

    public final String uid;

    /**
     * The uid is kept as given; the mention text itself is not stored in the span.
     */
    public AtSpan(String uid) {
        super(Color.rgb(0x1e, 0x6f, 0xd9));
        this.uid = uid;
    }
}
