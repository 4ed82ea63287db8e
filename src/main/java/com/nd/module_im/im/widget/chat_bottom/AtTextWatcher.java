/*
 * Keeps @-mentions whole in the input. Each change is passed to the view, which handles a typed
 * '@'. When a deletion overlaps a mention span, the rest of that mention is deleted too.
 * Overlapped spans are collected before the change and deleted after it, and the removing flag
 * keeps the watcher's own deletions from starting another round.
 */
package com.nd.module_im.im.widget.chat_bottom;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;

import com.nd.module_im.im.widget.AtSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the member picker for a typed '@', and removes a whole mention when part of it is deleted.
 */
final class AtTextWatcher implements TextWatcher {

    private final ChatBottomView view;
    private final List<AtSpan> cut = new ArrayList<>();
    private boolean removing;

    AtTextWatcher(ChatBottomView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (removing) {
            return;
        }
        cut.clear();
        if (count > after && s instanceof Spanned) {
            for (AtSpan span : ((Spanned) s).getSpans(start, start + count, AtSpan.class)) {
                Spanned text = (Spanned) s;
                // getSpans also returns spans that only touch the range, so a mention ending
                // exactly at start is left out.
                if (text.getSpanStart(span) < start + count && text.getSpanEnd(span) > start) {
                    cut.add(span);
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        view.onTextChangedForAt(s, start, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (removing || cut.isEmpty()) {
            return;
        }
        removing = true;
        for (AtSpan span : new ArrayList<>(cut)) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            // Start is -1 for a span no longer in the text; such a span, or an emptied one, is
            // only detached.
            if (start >= 0 && end > start) {
                s.delete(start, end);
            }
        }
        cut.clear();
        removing = false;
    }
}
