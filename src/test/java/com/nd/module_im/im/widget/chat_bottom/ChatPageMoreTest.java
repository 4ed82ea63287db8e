/*
 * Covers the chat page's voice recording, quick replies, text effects, the more panel (storage
 * permission, shake throttling, camera capture across a recreate) and the swap between the service
 * menu and the input bar. page is the chat page's live config property map, so values put into it
 * before open() change what the page shows. restoreConfig sets both flags back to false after each
 * test. Touches, slides and timers run on the paused main looper, which the tests drive through
 * idle() and the helpers here.
 */
package com.nd.module_im.im.widget.chat_bottom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.nd.module_im.R;
import com.nd.module_im.appFactoryComponent.comppage.impl.CompPage_Chat;
import com.nd.module_im.im.fragment.ChatFragment;
import com.nd.smartcan.appfactory.AppFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Map;

import nd.sdp.android.im.core.im.conversation.ConversationImpl;
import nd.sdp.android.im.core.im.message.SDPMessageImpl;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.message.messageHeader.MessageHeader_At;

/**
 * The chat page's audio, quick reply, effect, function and menu jobs.
 */
public class ChatPageMoreTest extends ChatPageBase {

    /**
     * Initialised once per test instance; a put only takes effect if it comes before open().
     */
    final Map<String, Object> page = AppFactory.instance().getConfigManager().getPageConfigBean(CompPage_Chat.PAGE_URI).getProperties();

    @After
    public void restoreConfig() {
        // Runs after every test, including one that failed, so a flag turned on by one test cannot
        // leak into the next.
        page.put("im_flash_chat_enable", "false");
        page.put("im_support_burn_message", "false");
    }

    /** Waits for the quick replies, loaded off the main thread. */
    static void awaitShown(View view) throws InterruptedException {
        // Polls at most 200 times at 10 ms each, about two seconds, running the main looper each
        // time so the worker thread's posted result is delivered. A timeout returns silently and
        // leaves the caller's own assertions to fail.
        for (int i = 0; i < 200 && view.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            idle(0);
        }
    }

    void touch(View v, int action) {
        // Builds a single-pointer event at (5, 5), with its down time and event time both now and
        // no meta state, and sends it straight to the view.
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, 5, 0));
    }

    @Test
    public void voiceModeRecordsAndSendsAudio() throws Exception {
        // A burn message needs both the config flag and the burn=true query parameter.
        page.put("im_support_burn_message", "true");
        open("uid=10002&burn=true");
        ConversationImpl conversation = conversation("10002", EntityGroupType.P2P);
        view(R.id.btn_set_mode_voice).performClick();
        View speak = view(R.id.btn_press_to_speak);
        assertEquals(View.VISIBLE, speak.getVisibility());
        assertEquals(View.GONE, input.getVisibility());
        // a press shorter than a second is refused
        touch(speak, MotionEvent.ACTION_DOWN);
        // 400 ms of looper time between down and up is under the one-second minimum, so no message
        // is sent.
        idle(400);
        touch(speak, MotionEvent.ACTION_UP);
        assertEquals("Recording too short", ShadowToast.getTextOfLatestToast());
        assertTrue(conversation.getMessages().isEmpty());
        touch(speak, MotionEvent.ACTION_DOWN);
        idle(2000);
        touch(speak, MotionEvent.ACTION_UP);
        // With the 2000 ms press the recording is long enough, and the first message in the
        // conversation is the audio.
        SDPMessageImpl audio = (SDPMessageImpl) conversation.getMessages().get(0);
        assertEquals("audio", audio.getKind());
        assertTrue(audio.isBurn());
        byte[] file = Files.readAllBytes(new File(audio.getContent()).toPath());
        assertEquals("#!AMR\n", new String(file, 0, 6, "US-ASCII"));
        // The file is the 6-byte header plus 100 × 32 = 3200 bytes, 3206 bytes in all.
        assertEquals(6 + 100 * 32, file.length);
        // a quick reply's audio whose local file is gone burns as well
        bar.showQuickReply(null, "{\"md5\":\"abc\",\"path\":\"/nowhere.amr\"}", null);
        awaitShown(view(R.id.lv_chat_quick_reply));
        shadowOf((ListView) view(R.id.lv_chat_quick_reply)).performItemClick(0);
        assertTrue(((SDPMessageImpl) conversation.getMessages().get(2)).isBurn());
        // Switching back to the keyboard undoes the visibility swap checked after entering voice
        // mode.
        view(R.id.btn_set_mode_keyboard).performClick();
        assertEquals(View.VISIBLE, input.getVisibility());
        assertEquals(View.GONE, speak.getVisibility());
    }

    @Test
    public void quickReplySendsTheReplyWithMentionsAndThePreparedMessage() throws Exception {
        open("gid=5001");
        ConversationImpl conversation = conversation("5001", EntityGroupType.GROUP);
        // The arguments are the uids to mention, the audio JSON (null here) and a prepared text;
        // the list shows 3 entries.
        bar.showQuickReply(new String[]{"10002"}, null, "Thanks for the flower");
        ListView list = (ListView) view(R.id.lv_chat_quick_reply);
        awaitShown(list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(3, list.getAdapter().getCount());
        // One item click sends two messages: the chosen reply carrying the mention header, then
        // the prepared text. After that the list hides itself.
        shadowOf(list).performItemClick(1);
        assertEquals("text:Thank you!", conversation.getMessages().get(0).toString());
        assertArrayEquals(new String[]{"10002"}, conversation.getMessages().get(0).getHeader(MessageHeader_At.class).getAtUids());
        assertEquals("text:Thanks for the flower", conversation.getMessages().get(1).toString());
        assertEquals(View.GONE, list.getVisibility());
        // an audio reply: the local file when it exists, else the uploaded file by its md5
        File local = new File(RuntimeEnvironment.getApplication().getCacheDir(), "reply.amr");
        // An empty file is enough: only its existence decides between the local path and the md5.
        new FileOutputStream(local).close();
        bar.showQuickReply(null, "{\"md5\":\"abc\",\"path\":\"" + local + "\"}", null);
        awaitShown(list);
        shadowOf(list).performItemClick(0);
        // The indexes skip one each time because each quick-reply send adds two messages, so the
        // replies land at 3 and then 5.
        assertEquals("audio:" + local, conversation.getMessages().get(3).toString());
        bar.showQuickReply(null, "{\"md5\":\"abc\",\"path\":\"/nowhere.amr\"}", null);
        awaitShown(list);
        shadowOf(list).performItemClick(0);
        assertEquals("audio:abc", conversation.getMessages().get(5).toString());
    }

    @Test
    public void textEffectsWhenTheConfigEnablesThem() {
        // The effect button is hidden unless this flag is on, as typeAndSendText sees with the
        // default config.
        page.put("im_flash_chat_enable", "true");
        open("uid=10003");
        ConversationImpl conversation = conversation("10003", EntityGroupType.P2P);
        assertEquals(View.VISIBLE, view(R.id.iv_effect_choose).getVisibility());
        view(R.id.iv_effect_choose).performClick();
        View chooser = view(R.id.im_chat_effect_choose_view);
        assertEquals(View.VISIBLE, chooser.getVisibility());
        chooser.findViewWithTag(com.nd.texteffect.bean.EffectType.SHAKE).performClick();
        input.setText(" hi ");
        // The preview is the effect marker, a space, then the raw input, so " hi " becomes
        // "[shake]  hi " with both spaces kept.
        assertEquals("[shake]  hi ", ((android.widget.TextView) view(R.id.chat_effect_preview)).getText().toString());
        view(R.id.btn_send).performClick();
        // Sending closes the chooser.
        assertEquals(View.GONE, chooser.getVisibility());
        // new char[59] is filled with '\0', and replacing that gives 59 'x' characters.
        String long59 = new String(new char[59]).replace('\0', 'x');
        input.setText(long59);
        view(R.id.btn_send).performClick();
        SDPMessageImpl effect = (SDPMessageImpl) conversation.getMessages().get(1);
        // The effect message is trimmed to "hi" and carries blink code 1 for the shake effect
        // chosen above.
        assertEquals("hi", effect.getContent());
        assertEquals(1, effect.getBlinkCode());
        // The 59-character text, sent after the chooser closed, carries blink code 0.
        assertEquals(0, ((SDPMessageImpl) conversation.getMessages().get(3)).getBlinkCode());
    }

    @Test
    public void moreAsksStorageThenRunsFunctions() throws Exception {
        open("uid=10002");
        ConversationImpl conversation = conversation("10002", EntityGroupType.P2P);
        // not granted (nobody answered the system's question): the tip shows, no panel
        view(R.id.btn_more).performClick();
        idle(0);
        // With storage not granted, the first tap shows the tip popup and the menu area stays
        // hidden.
        assertTrue(bar.popupWindow.isShowing());
        assertEquals(View.GONE, view(R.id.llMenu).getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        view(R.id.btn_more).performClick();
        View panel = view(R.id.im_chat_function_view);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // shake, throttled
        ((android.view.ViewGroup) panel).getChildAt(1).performClick();
        ((android.view.ViewGroup) panel).getChildAt(1).performClick();
        // The second tap comes straight after the first and is refused by the throttle, so only
        // one shake control is sent.
        assertEquals("[control:SHAKING]", sent(conversation).toString());
        // After 5.1 s of looper time the throttle has passed, and a third tap sends a second
        // shake.
        idle(5100);
        ((android.view.ViewGroup) panel).getChildAt(1).performClick();
        assertEquals(2, conversation.getMessages().size());
        // the camera's picture uri survives the page being made anew (the host's media store can't
        // scan, so the legacy file-uri conversion of older targets is skipped)
        activity.getApplicationInfo().targetSdkVersion = 34;
        ((android.view.ViewGroup) panel).getChildAt(0).performClick();
        // The target is raised only around the click that builds the capture intent, then restored
        // for the rest of the test.
        activity.getApplicationInfo().targetSdkVersion = 25;
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The output URI handed to the camera is what the bottom view must keep across the
        // recreate.
        Uri uri = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        controller.recreate();
        // Looked up from the recreated activity, since controller.get() now returns the new
        // instance.
        ChatFragment fragment = (ChatFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.im_chat_fragment_container);
        assertEquals(uri, ((ChatBottomView) controller.get().findViewById(R.id.chat_bottom_view)).cameraUri);
        // The picture file must exist at the URI's path before the result is delivered.
        new File(uri.getPath()).createNewFile();
        // The result is delivered straight to the new fragment with no data, so the picture can
        // only come from the restored cameraUri.
        fragment.onActivityResult(ChatFragment.REQUEST_CAMERA, android.app.Activity.RESULT_OK, null);
        assertEquals("picture:" + uri.getPath(), conversation.getMessages().get(2).toString());
    }

    @Test
    public void serviceMenuSwapsWithTheInputBar() {
        open("uid=10002");
        final StringBuilder calls = new StringBuilder();
        // Records each menu callback in order, so the test can check which ones the switch fired.
        IBottomMenuView menu = new IBottomMenuView(activity, null) {
            @Override
            public void onMenuShow() {
                calls.append("show ");
            }

            @Override
            public void onMenuHide() {
                calls.append("hide ");
            }
        };
        // Showing the menu with true hides the input bar and shows the menu, with the switch icon
        // set to the keyboard. No onMenuShow call is recorded here, as the final string shows.
        bar.showBottomMenu(menu, true);
        assertEquals(View.GONE, view(R.id.rl_bottom).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.rl_psp_chat_menu).getVisibility());
        assertEquals(R.drawable.chat_input_bottom_switchkeyboard,
                shadowOf(((ImageView) view(R.id.iv_psp_switch_icon)).getDrawable()).getCreatedFromResId());
        // Each switch tap starts the bar's slide, and the swap only shows once the slide has been
        // run to its end.
        view(R.id.rl_chat_psp_switch).performClick();
        finishSlide();
        assertEquals(View.VISIBLE, view(R.id.rl_bottom).getVisibility());
        assertEquals(View.GONE, view(R.id.rl_psp_chat_menu).getVisibility());
        view(R.id.rl_chat_psp_switch).performClick();
        finishSlide();
        assertEquals(View.GONE, view(R.id.rl_bottom).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.rl_psp_chat_menu).getVisibility());
        // The first switch hides the menu and the second shows it again, giving "hide show ".
        assertEquals("hide show ", calls.toString());
    }

    /** Runs the bar's slide to its end, as drawing frames would. */
    void finishSlide() {
        // Robolectric draws no frames, so the slide's transformation is computed by hand, first at
        // its start and then 300 ms later. This ends it only if the slide lasts at most 300 ms.
        android.view.animation.Animation slide = bar.getAnimation();
        slide.initialize(bar.getWidth(), bar.getHeight(), 0, 0);
        long start = SystemClock.uptimeMillis();
        slide.getTransformation(start, new android.view.animation.Transformation());
        slide.getTransformation(start + 300, new android.view.animation.Transformation());
        // Runs whatever the slide's end posted to the main looper.
        idle(0);
    }
}
