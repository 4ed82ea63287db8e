/*
 * Holds the setup and helpers shared by the chat page tests. Before each test it empties the IM
 * conversation cache and moves the paused main looper clock forward. open() then launches
 * ChatActivity through the app factory's component URI and keeps the activity, the bottom bar and
 * its text field. Tests read the outgoing messages back through conversation() and sent(). open()
 * must run before view(), nextPicker() or any use of the fields, because these fields stay null
 * until it does.
 */
package com.nd.module_im.im.widget.chat_bottom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.nd.module_im.R;
import com.nd.module_im.group.activity.GroupMemberAtActivity;
import com.nd.module_im.im.activity.ChatActivity;
import com.nd.module_im.im.widget.AtSpan;
import com.nd.smartcan.appfactory.AppFactory;
import com.tumblr.remember.Remember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.core.IMSDKInstanceHolder;
import nd.sdp.android.im.core.im.conversation.ConversationImpl;
import nd.sdp.android.im.core.im.message.SDPMessageImpl;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import nd.sdp.android.im.sdk.im.message.messageHeader.MessageHeader_At;

/**
 * Opens the chat page as the IM component opens it, and reads what reached the IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.nd.module_im")
public abstract class ChatPageBase {

    /**
     * Set by open() and replaced by each later call, so a test that opens a second page works on
     * that page.
     */
    ActivityController<ChatActivity> controller;
    ChatActivity activity;
    ChatBottomView bar;
    EditText input;

    @Before
    public void clearIm() {
        // Conversations are looked up from this cache by URI, so clearing it keeps an earlier
        // test's messages out of this test's assertions.
        IMSDKInstanceHolder.INSTANCE.getConversationManager().clear();
        // the page opens a while after the clock's start, as it does on a device
        idle(6000);
    }

    /** Opens the chat page through the app factory, as another component asks for it. */
    void open(String query) {
        // goPage must accept the URI. The activity it asks for is only recorded by the shadow
        // application, so the recorded intent is rebuilt into a real activity and taken through
        // setup() (create, start, resume, visible).
        assertTrue(AppFactory.instance().goPage(RuntimeEnvironment.getApplication(), "cmp://com.nd.social.im/chat?" + query));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        activity = controller.get();
        bar = (ChatBottomView) activity.findViewById(R.id.chat_bottom_view);
        input = (EditText) activity.findViewById(R.id.et_sendmessage);
        // Runs any work the page posted while it was opening, so the views are settled before the
        // test touches them.
        idle(0);
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task due by then; idle(0) runs
     * only the tasks that are already due.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    ConversationImpl conversation(String uri, EntityGroupType type) {
        return (ConversationImpl) IMSDKInstanceHolder.INSTANCE.getConversationManager().getConversationByUriFromCache(uri, type);
    }

    /**
     * Returns each message's toString in send order; the tests compare these with forms such as
     * "text: hello " or "control:TYPING".
     */
    static List<String> sent(ConversationImpl conversation) {
        List<String> kinds = new ArrayList<>();
        for (ISDPMessage message : conversation.getMessages()) {
            kinds.add(message.toString());
        }
        return kinds;
    }

    /** @return the next member picker the page started, or null */
    Intent nextPicker() {
        // Drains the activity's started-intent queue until a GroupMemberAtActivity intent turns
        // up. Any other intents met on the way are consumed and lost, and an empty queue gives
        // null.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(GroupMemberAtActivity.class.getName())) {
                return next;
            }
        }
        return null;
    }

    View view(int id) {
        return activity.findViewById(id);
    }

}
