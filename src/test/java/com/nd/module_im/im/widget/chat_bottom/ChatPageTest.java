/*
 * Covers the chat page's text input. It checks sending text and skipping blank text, the typing
 * notice (at most one per five seconds, none in groups) and the emotion panel. It also covers @
 * mentions through the member picker, through a long press on a head and through atAll, including
 * how a mention is deleted. The last tests check draft restore and save, back-key order and the
 * keyboard height kept through Remember. Every test opens the page through the shared base and
 * reads the outgoing messages back from the conversation cache.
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
 * The chat page's text jobs, opened as the IM component opens it.
 */
public class ChatPageTest extends ChatPageBase {

    @Test
    public void typeAndSendText() {
        open("uid=10002");
        ConversationImpl conversation = conversation("10002", EntityGroupType.P2P);
        assertEquals(View.GONE, view(R.id.btn_send).getVisibility());
        input.setText("   ");
        // The send button is hidden for blank text, but a click on it still runs and must send
        // nothing.
        view(R.id.btn_send).performClick();
        input.setText(" hello ");
        assertEquals(View.VISIBLE, view(R.id.btn_send).getVisibility());
        assertEquals(View.GONE, view(R.id.btn_more).getVisibility());
        view(R.id.btn_send).performClick();
        // blank text was not sent; normal text keeps its spaces; the effect button is off by config
        assertEquals("[control:TYPING, text: hello ]", sent(conversation).toString());
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, view(R.id.btn_send).getVisibility());
        assertEquals(View.GONE, view(R.id.iv_effect_choose).getVisibility());
    }

    @Test
    public void typingNoticeAtMostEachFiveSecondsAndNoneInGroups() {
        open("uid=10002");
        ConversationImpl conversation = conversation("10002", EntityGroupType.P2P);
        input.setText("h");
        // The second edit comes within five seconds of the first, so only one notice goes out.
        input.append("i");
        assertEquals(1, conversation.getMessages().size());
        // 5100 ms of looper time passes the five-second window, so the next edit sends a second
        // notice.
        idle(5100);
        input.append("!");
        assertEquals("[control:TYPING, control:TYPING]", sent(conversation).toString());
        // Reopening replaces the page with a group chat, where typing sends no notice.
        open("gid=5001");
        input.setText("hi all");
        assertTrue(conversation("5001", EntityGroupType.GROUP).getMessages().isEmpty());
    }

    @Test
    public void emotionPanelInsertsCodesAndSendsPictures() {
        open("uid=10003");
        ConversationImpl conversation = conversation("10003", EntityGroupType.P2P);
        view(R.id.iv_emoticons_normal).performClick();
        View panel = view(R.id.im_chat_emotion_view);
        assertEquals(View.VISIBLE, view(R.id.llMenu).getVisibility());
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Tapping an emotion inserts its code into the input.
        panel.findViewWithTag("[smile]").performClick();
        assertEquals("[smile]", input.getText().toString());
        // "Send" sends the input's text, and "[picture]" sends a picture message straight away.
        panel.findViewWithTag("Send").performClick();
        panel.findViewWithTag("[picture]").performClick();
        List<ISDPMessage> messages = conversation.getMessages();
        assertEquals("text:[smile]", messages.get(1).toString());
        assertEquals("picture", ((SDPMessageImpl) messages.get(2)).getKind());
        // a second tap closes the panel and the keyboard comes back over the menu area
        view(R.id.iv_emoticons_normal).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // The menu area hides only after a delay, once the keyboard is back, so the looper clock
        // is moved 300 ms first.
        idle(300);
        assertEquals(View.GONE, view(R.id.llMenu).getVisibility());
    }

    @Test
    public void atMentionInGroupThroughPickerAndHeadLongPress() {
        open("gid=5001");
        ConversationImpl conversation = conversation("5001", EntityGroupType.GROUP);
        input.append("hi ");
        // Typing '@' in a group starts the member picker for that group's gid.
        input.append("@");
        Intent picker = nextPicker();
        assertEquals(GroupMemberAtActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(5001L, picker.getLongExtra("gid", 0));
        // the picker lists everyone first, then the members; choosing Bob answers his uid
        Activity at = Robolectric.buildActivity(GroupMemberAtActivity.class, picker).setup().get();
        android.widget.ListView list = (android.widget.ListView) at.findViewById(R.id.lv_group_member_at);
        // Item 2 is Bob, because the "everyone" entry comes first.
        shadowOf(list).performItemClick(2);
        Intent result = shadowOf(at).getResultIntent();
        assertEquals("10002", result.getStringExtra("uid"));
        // The result replaces the typed '@' with "@Bob " and a trailing space.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        assertEquals("hi @Bob ", input.getText().toString());
        // a long press on Carol's head mentions her without the picker
        SDPMessageImpl incoming = new SDPMessageImpl("text", "hello");
        incoming.setSender("10003");
        // The incoming message from 10003 gives the list a head to long-press.
        conversation.receiveMessage(incoming);
        idle(0);
        activity.findViewById(R.id.tv_chat_item_head).performLongClick();
        assertNull(nextPicker());
        assertEquals("hi @Bob @Carol ", input.getText().toString());
        view(R.id.btn_send).performClick();
        ISDPMessage message = conversation.getMessages().get(1);
        // The mention header lists the uids in the order they appear in the text.
        assertArrayEquals(new String[]{"10002", "10003"}, message.getHeader(MessageHeader_At.class).getAtUids());
        // deleting part of a mention removes all of it, its trailing space too
        input.setText("");
        // Sets where atContact puts the mention, since the '@' here is inserted directly rather
        // than typed through the picker flow.
        bar.atPosition = 0;
        input.getText().insert(0, "@");
        bar.atContact("10001");
        // Deleting one character inside the mention removes the whole mention and its trailing
        // space, leaving the input empty.
        input.getText().delete(3, 4);
        assertEquals("", input.getText().toString());
    }

    @Test
    public void atAllAfterTheAtWasDeleted() {
        open("gid=5001");
        input.append("hi ");
        input.append("@");
        // The '@' is deleted before atAll runs, so nothing is left to replace; the text becomes
        // "all " with an AtSpan whose uid is "all".
        input.getText().delete(3, 4);
        bar.atAll();
        assertEquals("hi all ", input.getText().toString());
        AtSpan[] spans = input.getText().getSpans(0, input.length(), AtSpan.class);
        assertEquals("all", spans[0].uid);
        // the only '@' deleted while the picker is open, then a member picked
        input.setText("");
        input.append("@");
        Intent picker = nextPicker();
        // Clearing the input while the picker is open leaves no '@' to replace, so the picked name
        // is inserted without one.
        input.setText("");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("uid", "10002"));
        assertEquals("Bob ", input.getText().toString());
    }

    @Test
    public void draftFillsTheInputAndIsKeptAtPause() {
        // A saved draft must exist before open() so the page loads it into the input.
        IMSDKInstanceHolder.INSTANCE.getConversationManager()
                .createNewConversation("p2p_10001", "10001", EntityGroupType.P2P, MessageEntity.PERSON).saveDraft("see you [smile]");
        open("uid=10001");
        ConversationImpl conversation = conversation("10001", EntityGroupType.P2P);
        assertEquals("see you [smile]", input.getText().toString());
        // the draft put in at open is no typing
        assertTrue(conversation.getMessages().isEmpty());
        input.setText("later");
        // Pausing saves the current input as the conversation's draft.
        controller.pause();
        assertEquals("later", conversation.getDraft());
        input.setText("  ");
        // A draft of only spaces is cleared to null rather than saved.
        controller.resume().pause();
        assertNull(conversation.getDraft());
    }

    @Test
    public void panelsBackKeyboardHeightAndTheme() {
        // A stored height of 30 is under the minimum dimension, so the panel area opens at the
        // minimum height.
        Remember.putInt("keyboard_height", 30);
        open("uid=10002");
        int min = activity.getResources().getDimensionPixelSize(R.dimen.im_chat_bottom_min_height);
        assertEquals(min, view(R.id.llMenu).getLayoutParams().height);
        assertEquals(R.drawable.im_chat_input_bg, shadowOf(input.getBackground()).getCreatedFromResId());
        // back closes an open panel first, then leaves the page
        view(R.id.iv_emoticons_normal).performClick();
        // The first back press only closes the open panel; the second finishes the page.
        activity.onBackPressed();
        assertEquals(View.GONE, view(R.id.llMenu).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // the keyboard shrinking the page is remembered and sizes the next page's panels
        View root = (View) bar.getParent();
        root.layout(0, 0, 480, 1600);
        // Shrinking the root from 1600 to 600 pixels high is taken as the keyboard's height: 1600
        // − 600 = 1000. That height is stored and applied to the menu area.
        root.layout(0, 0, 480, 600);
        assertEquals(1000, Remember.getInt("keyboard_height", 0));
        assertEquals(1000, view(R.id.llMenu).getLayoutParams().height);
        open("uid=10003");
        // The next page opened reads the stored 1000 for its panel height.
        assertEquals(1000, view(R.id.llMenu).getLayoutParams().height);
    }
}
