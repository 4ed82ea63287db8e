// Stands in for the IM plug-in SDK's function of the chat's function panel.
package com.nd.android.sdp.im_plugin_sdk;

import android.app.Activity;
import android.content.Context;

import nd.sdp.android.im.sdk.im.conversation.IConversation;

public interface IBottomFunction {

    int getIconRes();

    String getName(Context context);

    void onClick(Activity activity, IConversation conversation);
}
