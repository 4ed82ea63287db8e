/*
 * A linear layout that rebuilds one text key per function each time its list is set, and each key
 * holds its function in its tag. A click takes the function back from the tag and calls it with
 * the hosting activity and the last conversation set, which is null if setConversation was never
 * called.
 */
package com.nd.module_im.im.widget.chat_bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.sdp.im_plugin_sdk.IBottomFunction;
import com.nd.sdp.android.common.res.StyleUtils;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk.im.conversation.IConversation;

/**
 * The function panel: one key (icon and name) per function; a key runs its function on the
 * conversation.
 */
public class ChatBottomViewPager extends LinearLayout implements View.OnClickListener {

    private List<IBottomFunction> functions = new ArrayList<>();
    private IConversation conversation;

    public ChatBottomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBottomMenuData(List<IBottomFunction> bottomFunctions) {
        // A null list becomes empty, so the old keys are cleared and the loop is safe; a given
        // list is kept as is.
        functions = bottomFunctions == null ? new ArrayList<IBottomFunction>() : bottomFunctions;
        removeAllViews();
        for (IBottomFunction function : functions) {
            TextView key = new TextView(getContext());
            key.setText(function.getName(getContext()));
            key.setCompoundDrawablesWithIntrinsicBounds(0, function.getIconRes(), 0, 0);
            key.setGravity(android.view.Gravity.CENTER);
            key.setTag(function);
            key.setOnClickListener(this);
            // With width 0 and weight 1, each key takes an equal share of the width, e.g. a
            // quarter each for four functions.
            addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setConversation(IConversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        ((IBottomFunction) v.getTag()).onClick(StyleUtils.contextThemeWrapperToActivity(getContext()), conversation);
    }
}
