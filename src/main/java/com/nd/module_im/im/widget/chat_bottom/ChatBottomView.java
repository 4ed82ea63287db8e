/*
 * Builds the chat screen's bottom bar: an input row that switches between text and voice, an
 * optional business-menu row, and a menu area below them. The menu area holds the emotion,
 * function and text-effect panels, each inflated from a ViewStub the first time it is shown.
 * onClick and the toggle helpers show and hide these panels together with the soft keyboard and
 * the window's soft-input mode. Edits in the editor pass through three text watchers (typing
 * notice, @-mention, effect preview). On send, the text becomes a text message with an optional
 * effect code and @ uid header, sent through the conversation set by setupConversation. init
 * supplies the popup list, message list, resize layout and effect preview that the panel,
 * quick-reply and height logic rely on.
 */
package com.nd.module_im.im.widget.chat_bottom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.nd.android.common.widget.recorder.library.AudioRecordConfig;
import com.nd.android.common.widget.recorder.library.AudioRecordManager;
import com.nd.android.common.widget.recorder.library.UUIDFileNameGenerator;
import com.nd.android.sdp.im.common.emotion.library.EmotionManager;
import com.nd.android.sdp.im.common.emotion.library.view.EmotionAppcompatEditText;
import com.nd.android.sdp.im.common.emotion.library.view.EmotionView;
import com.nd.android.sdp.im_plugin_sdk.IBottomFunction;
import com.nd.android.skin.util.ReflectionUtils;
import com.nd.im.contactscache.ContactCacheType;
import com.nd.module_im.IMGlobalVariable;
import com.nd.module_im.R;
import com.nd.module_im.appFactoryComponent.comppage.impl.CompPage_Chat;
import com.nd.module_im.common.helper.aop.EventAspect;
import com.nd.module_im.common.singleton.SessionManagerImpl;
import com.nd.module_im.common.utils.ActivityUtil;
import com.nd.module_im.common.utils.CommonUtils;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;
import com.nd.module_im.group.activity.GroupMemberAtActivity;
import com.nd.module_im.im.theme.ChatThemeManager;
import com.nd.module_im.im.theme.ChatThemeType;
import com.nd.module_im.im.fragment.ChatFragment;
import com.nd.module_im.im.util.ConversationUtils;
import com.nd.module_im.im.util.PopupUtils;
import com.nd.module_im.im.util.QuickReplyLoader;
import com.nd.module_im.im.util.TextEmotionUtils;
import com.nd.module_im.im.util.ThemeUtils;
import com.nd.module_im.im.viewmodel.EmotionTypeProvider;
import com.nd.module_im.im.widget.AtSpan;
import com.nd.module_im.im.widget.ResizeRelativeLayout;
import com.nd.module_im.im.widget.chat_bottom.theme.ChatBottomTheme;
import com.nd.module_im.im.widget.popView.QuickReplyPopup;
import com.nd.module_im.viewInterface.chat.activity.EffectTextSupport;
import com.nd.module_im.viewInterface.chat.listener.ChatItemHeadLongClickListener;
import com.nd.sdp.android.common.res.StyleUtils;
import com.nd.sdp.android.common.res.partialSkin.PartialSkinUtils;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.texteffect.EffectChooseView;
import com.nd.texteffect.EffectInputPreview;
import com.nd.texteffect.bean.EffectType;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tumblr.remember.Remember;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.core.im.imUtils.FilePathManager;
import nd.sdp.android.im.core.utils.StringUtils;
import nd.sdp.android.im.sdk.exception.IMException;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.ControlType;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import nd.sdp.android.im.sdk.im.message.MessageAudioInfo;
import nd.sdp.android.im.sdk.im.message.MessageFactory;
import nd.sdp.android.im.sdk.im.message.messageHeader.MessageHeader_At;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * IM 聊天页面的底部输入工具栏、表情面板、功能面板整合view
 */
public class ChatBottomView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "ChatBottomView";
    /**
     * Effect-choice toggle; its icon switches between the plain and effect images to show whether
     * the effect panel is open.
     */
    ImageView effectChooseButton;
    /**
     * Null until the effect panel is first opened, when createEffectChooseView inflates it from
     * its stub.
     */
    EffectChooseView effectChooseView;
    /**
     * 表情面板View
     */
    private EmotionView emotionView;
    /**
     * 功能面板View
     */
    private ChatBottomViewPager functionPager;
    /**
     * 快捷回复PopupView
     */
    QuickReplyPopup quickReplyPopView;
    /**
     * Created by showPopupFrom and dismissed on back; stays null until a popup has been requested.
     */
    PopupWindow popupWindow;
    /**
     * 聊天对象
     */
    IConversation conversation;
    /**
     * Visible only in voice mode, where clicking it returns to text mode.
     */
    private ImageView keyboardModeButton;
    /**
     * 切换到语音输入模式的按钮
     */
    private ImageView voiceModeButton;
    /**
     * 消息发送按钮
     */
    View sendButton;
    /**
     * 闪信输入预览view
     */
    EffectInputPreview effectInputPreview;
    /**
     * 提示说话按钮
     */
    TextView pressToSpeakButton;
    /**
     * 切换底部菜单按钮
     */
    private RelativeLayout pspSwitchLayout;
    /**
     * 底部菜单Icon
     */
    private ImageView pspSwitchIcon;
    /**
     * 底部输入工具条
     */
    LinearLayout bottomLayout;
    /**
     * 业务菜单Layout
     */
    LinearLayout pspMenuLayout;
    /**
     * 表情按钮
     */
    private View emoticonsNormalButton;
    /**
     * 文本输入框
     */
    EmotionAppcompatEditText inputEditText;
    /**
     * 更多功能按钮
     */
    ImageView moreButton;

    /**
     * 是否是阅后即焚会话
     */
    boolean burnMode;
    private ChatFragment.ChatUIInterface chatUIInterface;
    /**
     * Passed to the function pager only when the pager is first inflated; a later
     * setupConversation does not update an already created pager.
     */
    private List<IBottomFunction> bottomFunctions;
    /**
     * 记录会话上一次发送消息的时间
     */
    private long lastSendTime;
    /**
     * Container under the input row that hosts the emotion, function and effect panels; init may
     * set its height from the saved keyboard height.
     */
    ViewGroup menuLayout;
    /**
     * Index of the most recently typed '@' in a group chat; insertAtSpan places the chosen name
     * right after it.
     */
    int atPosition;
    /**
     * 消息列表控件
     */
    RecyclerView recyclerView;
    /**
     * 消息列表控件的最大高度
     */
    int maxRecyclerHeight = 0;
    /**
     * 底部视图的最小高度
     */
    int minHeight;
    /**
     * 拍照时的照片uri
     */
    Uri cameraUri;
    /**
     * 最近一次发送震动消息的时间
     */
    long lastShakeTime = 0;
    /**
     * Created by showBottomMenu; while null, toggleMenuPanel swaps the rows immediately instead of
     * animating.
     */
    private TranslateAnimation switchAnimation;
    /**
     * Read in setupConversation to pick the input background and cursor, so setChatThemeType must
     * be called before it to take effect.
     */
    private ChatThemeType chatThemeType = ChatThemeType.Normal;

    /**
     * 是否处于暂停状态
     */
    boolean paused;
    /**
     * 是否已经加载草稿
     */
    boolean draftLoaded;
    /**
     * 闪信样式
     */
    EffectType effectType = EffectType.NORMAL;
    /**
     * 当前预览的闪信样式
     */
    EffectType previewEffectType = EffectType.NORMAL;

    /**
     * Collects session-event, contact-name and quick-reply subscriptions; onDetachedFromWindow
     * clears them all.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private View.OnClickListener editClickListener = new EditClickListener(ChatBottomView.this);


    /**
     * 聊天长按消息头像的监听器
     */
    private ChatItemHeadLongClickListener chatItemHeadLongClick = new ChatItemHeadLongClick(ChatBottomView.this);
    /**
     * Supplied by init; until it is set, ensurePopQuickReply cannot build the quick-reply popup.
     */
    private ListView popListView;
    private QuickReplyPopup.Callback quickReplyCallback = new QuickReplyCallbackAdapter(this);
    /**
     * Message prepared by showQuickReply for the quick-reply popup; clearQuickReply resets it to
     * null.
     */
    ISDPMessage quickReplyMessage;
    /**
     * Copy of the uids passed to showQuickReply, handed to the popup.
     */
    String[] quickReplyAtUids;

    Action0 textChangeCallback;

    /**
     * Watchers are registered in initViews in this order: typing notice, then @ detection, then
     * effect preview.
     */
    private TextWatcher atWatcher = new AtTextWatcher(ChatBottomView.this);

    TextWatcher typingWatcher = new TypingTextWatcher(ChatBottomView.this);
    /**
     * 输入框的文本改变监听器
     */
    private TextWatcher effectWatcher = new EffectTextWatcher(ChatBottomView.this);

    /**
     * Order matters: initViews inflates the layout and looks up the views that bindListeners
     * attaches to, and the background task starts only once both are done.
     */
    public ChatBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        bindListeners();
        startBackgroundInit();
        Log.d(TAG, "ChatBottomView created");
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    //保存点击Camera 后拍照或录像的uri
    public void saveInstanceState(Bundle outState) {
        // Only a non-empty uri string is stored, under "imageUri", so restoreInstanceState can
        // recover the photo target after the activity is recreated.
        if (cameraUri != null) {
            String uriString = cameraUri.toString();
            if (!TextUtils.isEmpty(uriString)) {
                outState.putString("imageUri", uriString);
            }
        }
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
        // A null bundle or a missing key leaves cameraUri unchanged.
        if (savedInstanceState != null) {
            String saveImageUriStr = savedInstanceState.getString("imageUri");
            if (!TextUtils.isEmpty(saveImageUriStr)) {
                cameraUri = Uri.parse(saveImageUriStr);
            }
        }
    }

    /**
     * Closes every panel and the effect preview and resets the effect icon; unlike
     * handleBackPressed it does not bring the keyboard back. effectInputPreview is set only by
     * init.
     */
    public void hidePanels() {
        hideEmotionView();
        hideFunctionView();
        if (menuLayout != null && menuLayout.getVisibility() == VISIBLE) {
            menuLayout.setVisibility(View.GONE);
        }
        hideEffectChooseView();
        effectInputPreview.setVisibility(View.GONE);
        effectChooseButton.setImageResource(R.drawable.chat_effect_text);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    private void startBackgroundInit() {
        // Each construction starts a new plain thread running BackgroundInitTask with this view.
        new Thread(new BackgroundInitTask(ChatBottomView.this)).start();
    }

    /**
     * 设置当前聊天对象
     *
     * @param conversation 当前聊天对象
     */
    public void setConversation(IConversation conversation) {
        // A null argument is ignored, so the previous conversation is kept.
        if (conversation != null) {
            this.conversation = conversation;
        }
    }

    public void setChatUIInterface(ChatFragment.ChatUIInterface chatUIInterface) {
        this.chatUIInterface = chatUIInterface;
    }

    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.im_chat_bottom_view, this);

        keyboardModeButton = (ImageView) findViewById(R.id.btn_set_mode_keyboard);
        voiceModeButton = (ImageView) findViewById(R.id.btn_set_mode_voice);
        sendButton = findViewById(R.id.btn_send);

        pressToSpeakButton = (TextView) findViewById(R.id.btn_press_to_speak);
        pspSwitchLayout = (RelativeLayout) findViewById(R.id.rl_chat_psp_switch);
        bottomLayout = (LinearLayout) findViewById(R.id.rl_bottom);
        pspMenuLayout = (LinearLayout) findViewById(R.id.rl_psp_chat_menu);
        pspSwitchIcon = (ImageView) findViewById(R.id.iv_psp_switch_icon);

        inputEditText = (EmotionAppcompatEditText) findViewById(R.id.et_sendmessage);
        // Posting defers PostInitRunnable until the editor is attached and its message queue runs.
        inputEditText.post(new PostInitRunnable(this));
        moreButton = (ImageView) findViewById(R.id.btn_more);

        menuLayout = (ViewGroup) findViewById(R.id.llMenu);

        adjustDividerHeight();
        inputEditText.setOnTouchListener(new InputTouchListener(this));
        // Every edit reaches all three watchers, in the order they are added here.
        inputEditText.addTextChangedListener(typingWatcher);
        inputEditText.addTextChangedListener(atWatcher);
        inputEditText.addTextChangedListener(effectWatcher);
    }

    /**
     * 订阅会话事件
     */
    final void subscribeSessionEvents() {
        // Events are subscribed on the io scheduler and delivered on the main thread; the
        // subscription joins the composite so detaching ends it.
        subscriptions.add(SessionManagerImpl.getInstance().observeEvents().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SessionEventAction(this)));
    }

    /**
     * Height comes from the skin dimension; when the divider has no layout params, new
     * MATCH_PARENT params are created with that height.
     */
    private void adjustDividerHeight() {
        View dividerView = findViewById(R.id.bottom_line);
        ViewGroup.LayoutParams lp = dividerView.getLayoutParams();
        int height = PartialSkinUtils.getDimensionPixelSize(getContext(), R.dimen.im_chat_chat_bottom_divider);

        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            dividerView.setLayoutParams(lp);
        } else {
            lp.height = height;
        }

        dividerView.setLayoutParams(lp);
    }

    /**
     * A new spring system is created per call; tension 10 and friction 5 make the motion overshoot
     * and settle as the spring moves toward the end value 1, and SpringScaleListener receives each
     * update for the given views.
     */
    private void startSpringAnimation(View... views) {
        SpringSystem springSystem = SpringSystem.create();
        Spring spring = springSystem.createSpring();
        SpringConfig springConfig = SpringConfig.fromOrigamiTensionAndFriction(10, 5);
        spring.setSpringConfig(springConfig);
        spring.addListener(new SpringScaleListener(ChatBottomView.this, views));
        spring.setEndValue(1);
    }

    private void bindListeners() {
        inputEditText.setOnClickListener(editClickListener);
        moreButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        voiceModeButton.setOnClickListener(this);
        keyboardModeButton.setOnClickListener(this);
        // The send button starts hidden; switchToTextMode later shows either it or the more
        // button, depending on whether the editor has text.
        sendButton.setVisibility(View.GONE);
        emoticonsNormalButton = findViewById(R.id.iv_emoticons_normal);
        effectChooseButton = (ImageView) findViewById(R.id.iv_effect_choose);
        emoticonsNormalButton.setOnClickListener(this);
        effectChooseButton.setOnClickListener(this);
        pspSwitchLayout.setOnClickListener(this);

        // Stays empty when the cache path lookup throws; in that case the press-to-speak button
        // gets no touch listener, so it cannot record.
        String location = "";
        try {
            location = FilePathManager.getAudioParentPathInSDCardCache(getContext(), String.valueOf(IMGlobalVariable.getCurrentUid()));
        } catch (IMException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(location)) {
            Logger.e(TAG, "getAudioParentPathInSDCardCache null");
        } else {

            UUIDFileNameGenerator generator = new UUIDFileNameGenerator(
                    location
            );

            Activity activity = StyleUtils.contextThemeWrapperToActivity(getContext());
            // Recordings run from 1000 ms up to 180 * 1000 = 180000 ms (three minutes), report
            // volume every 300 ms, and are named by the UUID generator inside the current user's
            // audio cache folder.
            AudioRecordConfig config = new AudioRecordConfig.Builder().setMaxRecordTime(180 * 1000L).setMinRecordTime(1000L).setRecrodPathGenerator(generator).setVolumeChangeDuration(300L).setCallback(new RecordCallback(ChatBottomView.this, activity)).build();
            pressToSpeakButton.setOnTouchListener(AudioRecordManager.getTouchListener(config));
        }
    }

    @NonNull
    final void setSpeakButtonBackground(int attr) {
        // The theme attribute is first resolved to a resource id, then loaded through the
        // partial-skin helper so skinned drawables apply.
        Drawable drawable = PartialSkinUtils.getDrawable(getContext(), ThemeUtils.getAttrResourceId(getContext(), attr));
        pressToSpeakButton.setBackgroundDrawable(drawable);
    }

    /**
     * 发送震动消息
     */
    final void sendShakeMessage() {
        // Needs conversation to be set; the send time is stored in lastShakeTime afterwards.
        ISDPMessage message = MessageFactory.createControlMessage(ControlType.SHAKING).create();
        conversation.sendMessage(message);
        lastShakeTime = System.currentTimeMillis();
    }

    /**
     * 为会话设置草稿（如果有）。
     *
     * @param conversation  会话
     * @param bottomMenu    底部菜单
     * @param isBurn        是否是阅后即焚会话
     */
    public void setupConversation(IConversation conversation, List<IBottomFunction> bottomMenu, boolean isBurn) {
        // Unlike setConversation, this assigns even a null conversation. burnMode is set first
        // because ensurePopQuickReply and isFlashChatAvailable depend on it.
        this.conversation = conversation;
        bottomFunctions = bottomMenu;
        burnMode = isBurn;
        // Builds the quick-reply popup only if init has already supplied popListView.
        ensurePopQuickReply();
        String draftText = ConversationUtils.getDraft(conversation);
        if (!TextUtils.isEmpty(draftText)) {
            // The editor's text size is used as both width and height of decoded emotion images so
            // they match the line height.
            int size = (int) inputEditText.getTextSize();
            //草稿支持表情(表情占位符到表情的编码转化)
            Spannable emotionText = TextEmotionUtils.toEmotionText(draftText);
            setDraftText(EmotionManager.getInstance().decode(emotionText, size, size));
        }

        if (inputEditText != null) {
            ChatBottomTheme theme = ChatThemeManager.INSTANCE.getTheme(chatThemeType);
            inputEditText.setBackgroundDrawable(theme.getInputBackground(getContext(), inputEditText));
            // setCursorDrawable ignores a null drawable, so a theme without a cursor keeps the
            // default.
            setCursorDrawable(theme.getCursorDrawable(getContext()));

            // Only hides the button here; switchToTextMode shows it again when flash chat is
            // available.
            if (!isFlashChatAvailable()) {
                effectChooseButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns false while popListView is missing; otherwise creates the popup once, wires its list
     * and callback, and reuses it later.
     */
    private boolean ensurePopQuickReply() {
        if (popListView == null) {
            return false;
        }

        if (quickReplyPopView == null) {
            quickReplyPopView = new QuickReplyPopup(getContext(), IMGlobalVariable.getCurrentUid());
            quickReplyPopView.setListView(popListView);
            quickReplyPopView.setCallback(quickReplyCallback);
        }

        return true;
    }

    /**
     * Get the file after take a photo or capture video
     *
     * @return the image file
     */
    public File getCameraFile() {
        // Returns null when no camera uri was recorded; otherwise it also asks the media scanner
        // to index the file so the gallery shows it.
        File file = null;
        if (cameraUri != null) {
            String path = cameraUri.getPath();
            scanMediaFile(path);
            file = new File(path);
        }
        return file;
    }

    /**
     * Notify the system to refresh the media(image/video) for saving in the gallery
     *
     * @param path the new photo path taken by camera
     */
    private void scanMediaFile(String path) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(android.net.Uri.fromFile(new File(path)));
        getContext().sendBroadcast(scanIntent);
    }

    public void clearQuickReply() {
        // The popup is always dismissed, but quick-reply state is reset only when a message or
        // non-empty uid list was set.
        if (quickReplyPopView != null) {
            quickReplyPopView.dismiss();

            if (quickReplyMessage != null || (quickReplyAtUids != null && quickReplyAtUids.length > 0)) {
                quickReplyPopView.setAtUids(null);
                quickReplyMessage = null;
                quickReplyAtUids = null;
                quickReplyPopView.setDefaultMode(true);
            }
        }
    }

    /**
     * Hide the popups and bottom panels on back pressed
     *
     * @return true if listener has consumed the back pressed event.
     */
    public boolean handleBackPressed() {
        // Popups are dismissed whatever the result; true is returned only when the menu area was
        // open. If the effect panel was open, back returns to the keyboard instead of closing the
        // menu area.
        clearQuickReply();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        if (menuLayout.getVisibility() == VISIBLE) {
            hideFunctionView();
            hideEmotionView();
            if (isEffectChooseViewShowing()) {
                hideEffectChooseView();
                effectInputPreview.setVisibility(View.GONE);
                showMenuIfVisible();
                effectChooseButton.setImageResource(R.drawable.chat_effect_text);
                inputEditText.requestFocus();
                showKeyboard();
            } else {
                menuLayout.setVisibility(View.GONE);
            }

            return true;
        }

        return false;
    }

    /**
     * 显示表情面板
     */
    private void showEmotionView() {
        // A ViewStub can be inflated only once, so the view is created on the first call and
        // cached for later calls.
        if (emotionView == null) {
            emotionView = createEmotionView();
        }
        if (!isEmotionViewShowing()) {
            emotionView.setVisibility(View.VISIBLE);
        }
    }

    private EmotionView createEmotionView() {
        // ViewStub，延迟加载初始化EmotionView
        final ViewStub stub = (ViewStub) findViewById(R.id.stub_emotion_view);
        final EmotionView emotionView = (EmotionView) stub.inflate();
        // Uses this view's width at the time of the first show to lay out the emotion panel.
        emotionView.init(getEmotionType(), new EmotionCallback(ChatBottomView.this), inputEditText, getWidth());
        return emotionView;
    }

    final void hideEmotionView() {
        if (isEmotionViewShowing()) {
            emotionView.setVisibility(View.GONE);
        }
    }

    private boolean isEmotionViewShowing() {
        return emotionView != null && emotionView.getVisibility() == View.VISIBLE;
    }

    /**
     * 显示图片、拍摄等功能面板
     */
    final void showFunctionView() {
        if (functionPager == null) {
            functionPager = createFunctionView();
        }
        if (!isFunctionViewShowing()) {
            functionPager.setVisibility(View.VISIBLE);
            // The conversation is passed each time the pager becomes visible, so it always sees
            // the current one.
            functionPager.setConversation(conversation);
        }
    }

    private ChatBottomViewPager createFunctionView() {
        // ViewStub，延迟加载初始化ChatBottomViewPager
        final ViewStub stub = (ViewStub) findViewById(R.id.stub_function_view);
        // The pager is created hidden with the bottom menu data; showFunctionView then reveals it
        // and sets its conversation.
        final ChatBottomViewPager functionPager = (ChatBottomViewPager) stub.inflate();
        functionPager.setBottomMenuData(bottomFunctions);
        functionPager.setVisibility(View.GONE);
        return functionPager;
    }

    final void hideFunctionView() {
        if (isFunctionViewShowing()) {
            functionPager.setVisibility(View.GONE);
        }
    }

    final boolean isFunctionViewShowing() {
        return functionPager != null && functionPager.getVisibility() == View.VISIBLE;
    }

    private void showEffectChooseView() {
        if (effectChooseView == null) {
            effectChooseView = createEffectChooseView();
        }
        if (!isEffectChooseViewShowing()) {
            effectChooseView.setVisibility(View.VISIBLE);
        }
    }

    private EffectChooseView createEffectChooseView() {
        // ViewStub，延迟加载初始化EffectChooseView
        final ViewStub stub = (ViewStub) findViewById(R.id.stub_effect_choose_view);
        final EffectChooseView effectChooseView = (EffectChooseView) stub.inflate();
        // EffectChooseCallback receives this view so choices made in the panel reach
        // setEffectType.
        effectChooseView.init(new EffectChooseCallback(this));
        return effectChooseView;
    }

    final void hideEffectChooseView() {
        if (isEffectChooseViewShowing()) {
            effectChooseView.setVisibility(View.GONE);
        }
    }

    /**
     * 判断闪信效果面板是否显示
     *
     * @return true 表示 显示；false表示隐藏
     */
    boolean isEffectChooseViewShowing() {
        return effectChooseView != null && effectChooseView.getVisibility() == VISIBLE;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Tracks the tallest height the message list has had; for example 1200 px, then 700 px
        // with the keyboard up, leaves 1200.
        if (recyclerView != null && maxRecyclerHeight < recyclerView.getHeight()) {
            maxRecyclerHeight = recyclerView.getHeight();
        }
    }

    public boolean isMenuVisible() {
        // menuLayout comes from the inflated layout, so this is valid after construction.
        return menuLayout.getVisibility() == VISIBLE;
    }

    final void hideSoftInput() {
        ActivityUtil.hideSoftInput(getContext());
    }

    /**
     * Hides the editor, send, emotion and effect buttons, shows more and the keyboard toggle, and
     * bounces the press-to-speak button in.
     */
    private void switchToVoiceMode() {
        voiceModeButton.setVisibility(View.GONE);
        keyboardModeButton.setVisibility(View.VISIBLE);
        startSpringAnimation(pressToSpeakButton);
        inputEditText.setVisibility(View.GONE);
        pressToSpeakButton.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.VISIBLE);
        emoticonsNormalButton.setVisibility(View.GONE);
        effectChooseButton.setVisibility(View.GONE);
    }

    /**
     * The more/send choice follows the editor text: a restored draft such as "hi" shows send, an
     * empty editor shows more.
     */
    final void switchToTextMode() {
        voiceModeButton.setVisibility(View.VISIBLE);
        keyboardModeButton.setVisibility(View.GONE);
        emoticonsNormalButton.setVisibility(View.VISIBLE);
        if (isFlashChatAvailable()) {
            effectChooseButton.setImageResource(R.drawable.chat_effect_text);
            effectChooseButton.setVisibility(View.VISIBLE);
        }
        startSpringAnimation(inputEditText);
        inputEditText.setVisibility(View.VISIBLE);
        pressToSpeakButton.setVisibility(View.GONE);
        //切换键盘模式 设置按钮状态
        if (TextUtils.isEmpty(inputEditText.getText())) {
            moreButton.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
        } else {
            moreButton.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to the send, emotion, more, voice, keyboard, menu-switch and
        // effect handlers.
        int i = v.getId();
        if (i == R.id.btn_send) {
            // Closing the effect panel through the toggle also restores the keyboard before
            // sending.
            if (isEffectChooseViewShowing()) {
                toggleEffectChoose();
            }
            Editable content = inputEditText.getText();

            // An IMException is only printed; since the editor is cleared at the end of sendText,
            // the typed text then stays in place.
            try {
                sendText(content);
            } catch (IMException e) {
                e.printStackTrace();
            }
        } else if (i == R.id.iv_emoticons_normal) {
            // The emotion button always forces text mode first, even when coming from voice mode.
            switchToTextMode();
            hideEffectChooseView();
            effectInputPreview.setVisibility(View.GONE);
            // Opening: keyboard hidden, menu area shown if gone, function pager swapped for the
            // emotion panel. Closing: panels hidden and keyboard brought back.
            if (!isEmotionViewShowing()) {
                hideSoftInput();
                //如果当前消息栏是隐藏状态，则显示消息栏
                if (menuLayout.getVisibility() == GONE) {
                    showMenuPanel();
                }
                hideFunctionView();
                showEmotionView();
            } else {
                hideFunctionView();
                hideEmotionView();
                showMenuIfVisible();
                inputEditText.requestFocus();
                showKeyboard();
            }
        } else if (i == R.id.btn_more) {
            hideEffectChooseView();
            effectInputPreview.setVisibility(View.GONE);
            // The function panel is reached only through PermissionAction after the storage
            // permission request, which receives the clicked view.
            RxPermissions.getInstance(getContext()).request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new PermissionAction(this, v));
        } else if (i == R.id.btn_set_mode_voice) {
            onVoiceButtonClicked();
        } else if (i == R.id.btn_set_mode_keyboard) {
            EventAspect.triggerEvent("IM_talk_input", "点击键盘");
            switchToTextMode();
        } else if (i == R.id.rl_chat_psp_switch) {
            toggleMenuPanel();
        } else if (i == R.id.iv_effect_choose) {
            toggleEffectChoose();
        }
    }

    private void onVoiceButtonClicked() {
        EventAspect.triggerEvent("IM_talk_input", "点击话筒");
        // Everything in the menu area is closed first so voice mode starts with no panel open.
        if (menuLayout.getVisibility() == View.VISIBLE) {
            hideFunctionView();
            hideEmotionView();
            menuLayout.setVisibility(View.GONE);
            hideEffectChooseView();
            effectInputPreview.setVisibility(View.GONE);
        }
        hideSoftInput();
        switchToVoiceMode();
    }

    /**
     * Opening hides the keyboard and other panels, shows the menu area, panel and preview, swaps
     * the icon and highlights the saved effect; closing reverses this and returns to the keyboard.
     */
    private void toggleEffectChoose() {
        if (isEffectChooseViewShowing()) {
            hideFunctionView();
            hideEmotionView();
            showMenuIfVisible();
            hideEffectChooseView();
            effectInputPreview.setVisibility(View.GONE);
            effectChooseButton.setImageResource(R.drawable.chat_effect_text);
            inputEditText.requestFocus();
            showKeyboard();
        } else {
            hideSoftInput();
            hideFunctionView();
            hideEmotionView();
            if (menuLayout.getVisibility() == View.GONE) {
                showMenuPanel();
            }
            showEffectChooseView();
            effectInputPreview.setVisibility(View.VISIBLE);
            effectChooseButton.setImageResource(R.drawable.flashchat_input_icon_text);
            effectChooseView.setSelectedEffect(effectType.getValue());
        }
    }

    void showPopupFrom(View anchor) {
        // The popup is shown in a runnable posted to the anchor so it runs after the anchor's
        // pending layout; nothing is posted when the helper returns null.
        popupWindow = PopupUtils.createPopupWindow(getContext());
        if (popupWindow != null) {
            anchor.post(new PopupShowRunnable(this, anchor));
        }
    }

    final void showMenuPanel() {
        // ADJUST_PAN stops the window from resizing while the keyboard goes away; MenuShowRunnable
        // runs 200 ms later.
        setSoftMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        menuLayout.setVisibility(View.VISIBLE);
        menuLayout.postDelayed(new MenuShowRunnable(this), 200);
    }

    private void toggleMenuPanel() {
        hideSoftInput();
        // A visible input row means the business menu is currently hidden, so this branch switches
        // to the menu.
        if (bottomLayout.getVisibility() == View.VISIBLE) {
            // With an animation, MenuHideListener receives this view at the animation's events;
            // without one the rows are swapped directly.
            if (switchAnimation != null) {
                AnimationSet animationSet = new AnimationSet(true);
                //menu消失
                switchAnimation.setAnimationListener(new MenuHideListener(this));
                animationSet.addAnimation(switchAnimation);
                this.startAnimation(animationSet);
            } else {
                bottomLayout.setVisibility(GONE);
                pspMenuLayout.setVisibility(VISIBLE);
            }
            // true makes each IBottomMenuView child receive onMenuShow; false in the other branch
            // sends onMenuHide.
            setMenuItemsMode(true);
            hideFunctionView();
            hideEmotionView();
            menuLayout.setVisibility(View.GONE);
            Drawable mBackgroudDrawable = PartialSkinUtils.getDrawable(getContext(), R.drawable.chat_input_bottom_switchkeyboard);
            pspSwitchIcon.setImageDrawable(mBackgroudDrawable);
        } else {
            if (switchAnimation != null) {
                AnimationSet animationSet = new AnimationSet(true);
                //menu显示
                switchAnimation.setAnimationListener(new MenuShowListener(this));
                animationSet.addAnimation(switchAnimation);
                this.startAnimation(animationSet);
            } else {
                pspMenuLayout.setVisibility(GONE);
                bottomLayout.setVisibility(View.VISIBLE);
            }
            setMenuItemsMode(false);
            Drawable mBackgroudDrawable = PartialSkinUtils.getDrawable(getContext(), R.drawable.chat_input_bottom_menu);
            pspSwitchIcon.setImageDrawable(mBackgroudDrawable);
        }
    }

    private void setMenuItemsMode(boolean mode) {
        int count = pspMenuLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = pspMenuLayout.getChildAt(i);
            if (v instanceof IBottomMenuView) {
                if (mode) {
                    ((IBottomMenuView) v).onMenuShow();
                } else {
                    ((IBottomMenuView) v).onMenuHide();
                }
            }
        }
    }

    private void sendText(Editable content) throws IMException {
        // Null, empty or whitespace-only text sends nothing; for example "   " returns here.
        if (content == null) {
            return;
        }

        String message = content.toString();
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(message.trim())) {
            return;
        }

        if (TextUtils.isEmpty(content)) {
            return;
        }

        EventAspect.triggerEvent("IM_talk_input", "发送文字");

        if (content.length() <= 0) {
            return;
        }

        //如果开启闪信形式,判断文本是否小于59个字节，如果小于，使用闪信形式，否则，使用普通形式
        int blinkCode = EffectType.NORMAL.getValue();
        // Effect code is used only when flash chat is available and the text is not long
        // (checkTextLength above 58); otherwise NORMAL.
        if (isFlashChatAvailable() && !isLongText(content)) {
            blinkCode = previewEffectType.getValue();
        }
        //普通消息不做trim处理
        // Normal messages keep their leading and trailing whitespace; effect messages are trimmed
        // before sending.
        ISDPMessage txtMsg = MessageFactory.createTextMessage(blinkCode == EffectType.NORMAL.getValue() ? message : message.trim()).setIsBurn(burnMode).setBlinkCode(blinkCode).create();


        // @ uids come from the AtSpan spans in the editor, with duplicates removed.
        String[] atUids = getAtUids(content);

        if (atUids != null) {
            MessageHeader_At messageHeader_at = txtMsg.getHeader(MessageHeader_At.class);
            if (messageHeader_at != null) {
                messageHeader_at.setAtUids(atUids);
            }
        }

        // With RANDOM selected, a new preview effect is picked after each effect message.
        if (blinkCode != EffectType.NORMAL.getValue() && effectType == EffectType.RANDOM) {
            previewEffectType = EffectType.getType(getPreviewEffectType());
        }
        conversation.sendMessage(txtMsg);
        lastSendTime = System.currentTimeMillis() + 1000;
        //清除聊天内容
        inputEditText.setText("");
        lastSendTime = 0;
    }

    private String[] getAtUids(Editable editable) {
        // Returns null when there are no spans; otherwise uids in span order without repeats, e.g.
        // two spans for uid "42" give ["42"].
        AtSpan[] spans = editable.getSpans(0, editable.length(), AtSpan.class);

        String[] uids = null;

        if (spans != null && spans.length > 0) {
            List<String> strings = new ArrayList<>();

            for (AtSpan span : spans) {
                if (!strings.contains(span.uid)) {
                    strings.add(span.uid);
                }
            }

            uids = strings.toArray(new String[strings.size()]);
        }
        return uids;
    }

    void sendPicture(String path) throws IMException {
        // Empty paths and a null message are ignored; after sending, lastSendTime is reset so the
        // next typing notice is not held back.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        if (path.length() <= 0) {
            return;
        }
        ISDPMessage pictureMsg = MessageFactory.createPictureMessage(path).create();
        if (pictureMsg == null) return;
        conversation.sendMessage(pictureMsg);
        lastSendTime = 0;
    }

    /**
     * 发送正在输入
     */
    final void sendTypingNotify() {
        if (null != conversation) {
            // Only one-to-one chats send typing notices, at most one per 5000 ms; with
            // lastSendTime at 0, keys at 0 s, 2 s and 6 s send at 0 s and 6 s.
            if (!ConversationUtils.isGroupConversation(conversation) && System.currentTimeMillis() - lastSendTime > 5 * 1000) {
                ISDPMessage message_typing = MessageFactory.createControlMessage(ControlType.TYPING).create();
                conversation.sendMessage(message_typing);
                lastSendTime = System.currentTimeMillis();
            }
        }
    }

    public void resetInputFocus() {
        // Closes the menu area and panels, then ResetFocusRunnable runs 100 ms after focus is
        // requested.
        menuLayout.setVisibility(View.GONE);
        hideEmotionView();
        hideFunctionView();
        inputEditText.requestFocus();
        inputEditText.postDelayed(new ResetFocusRunnable(this), 100);
    }

    public void showBottomMenu(IBottomMenuView menuView, boolean isEnable) {
        // Replaces any previous menu view. The animation slides from 0 to 100% of its own height
        // downward over 200 ms; isEnable shows the business menu immediately.
        pspMenuLayout.removeAllViews();
        pspMenuLayout.addView(menuView);
        pspSwitchLayout.setVisibility(View.VISIBLE);
        switchAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF
                , 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        switchAnimation.setDuration(200);
        if (isEnable) {
            bottomLayout.setVisibility(GONE);
            pspMenuLayout.setVisibility(VISIBLE);
            hideFunctionView();
            hideEmotionView();
            Drawable mBackgroudDrawable = PartialSkinUtils.getDrawable(getContext(), ThemeUtils.getAttrResourceId(getContext(), R.attr.im_chat_bottom_switch_keyboard_icon));
            pspSwitchIcon.setImageDrawable(mBackgroudDrawable);

        }
    }

    private boolean isGroupConversation(IConversation session) {
        // True only for the GROUP entity type; used to limit @ detection to group chats.
        EntityGroupType type = EntityGroupType.getType(session.getEntityGroupTypeValue());
        return type == EntityGroupType.GROUP;
    }

    void onTextChangedForAt(CharSequence s, int start, int count) {

        // Runs only for a group chat, a single inserted character and that character being '@';
        // typing "hi @" gives start 3, count 1, so atPosition becomes 3.
        if (conversation == null || !isGroupConversation(conversation)) {
            return;
        }

        if (start < s.length() && start >= 0 && count == 1 && s.charAt(start) == '@') {
            atPosition = start;

            Object tag = inputEditText.getTag(R.id.chat_id_at_function);
            // A true tag stored under chat_id_at_function on the editor skips opening the member
            // picker.
            boolean atFunction = tag != null && (Boolean) tag;

            if (!atFunction) {
                String gid = conversation.getChatterURI();

                hideSoftInput();

                // REQUEST_AT is the request code the hosting activity receives with the picker result.
                GroupMemberAtActivity.startActivity(StyleUtils.contextThemeWrapperToActivity(getContext()), StringUtils.getLong(gid), ChatFragment.REQUEST_AT);

            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // clear unsubscribes every held subscription while leaving the composite usable for later
        // adds.
        subscriptions.clear();
    }

    /**
     * 群聊 会话 选人界面 @所有人
     */
    public void atAll() {
        // Uses "all" as both the shown name and the uid.
        insertAtSpan("all", "all");
    }

    public void atContact(String uid) {
        // The display name is looked up asynchronously; ContactNameAction receives the uid to
        // build the span once the name arrives.
        subscriptions.add(ContactCacheManagerProxy.getInstance().getDisplayNameExceptKey(ContactCacheType.USER, uid).subscribe(new ContactNameAction(this, uid)));
    }

    void insertAtSpan(String name, String uid) {
        String text = inputEditText.getText().toString();
        int index = atPosition;
        // If the text became shorter than atPosition, the insert point is clamped to the end of
        // the text.
        if (index + 1 > text.length()) {
            index = text.length();
        }

        Editable edit = inputEditText.getText();

        String atName = name + " ";

        int at = Math.min(index + 1, text.length());
        edit.insert(at, atName);
        edit.setSpan(new AtSpan(uid), Math.max(at - 1, 0), at + atName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        inputEditText.setText(edit);
        inputEditText.setSelection(at + atName.length());
    }

    /**
     * 会话是否支持
     *
     * @param conversation 会话
     * @return true 支持、false不支持
     */
    public boolean isMessageSupported(IConversation conversation) {
        // Supported when the chatter URI is a person or the conversation is a group.
        boolean isGroup = ConversationUtils.isGroupConversation(conversation);
        MessageEntity entity = MessageEntity.getType(conversation.getChatterURI());
        return entity == MessageEntity.PERSON || isGroup;
    }

    public void setPause(boolean paused) {
        this.paused = paused;
    }

    /**
     * Stores the collaborators, starts in ADJUST_RESIZE mode and sizes the menu area from the
     * saved keyboard height.
     */
    public void init(ListView popup, RecyclerView recyclerView, ResizeRelativeLayout layout, EffectInputPreview preview) {

        this.popListView = popup;
        this.recyclerView = recyclerView;

        this.effectInputPreview = preview;

        minHeight = getResources().getDimensionPixelSize(R.dimen.im_chat_bottom_min_height);

        setSoftMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A saved height below the minimum is raised, e.g. 300 with a minimum of 400 gives 400; 0
        // or missing keeps the layout height.
        int height = Remember.getInt("keyboard_height", 0);
        if (height > 0) {
            if (height < minHeight) {
                height = minHeight;
            }
            menuLayout.getLayoutParams().height = height;
            menuLayout.requestLayout();
        }

        // SizeChangeListener receives this view to react when the root layout is resized.
        layout.setOnSizeChange(new SizeChangeListener(ChatBottomView.this));
    }

    final void showMenuIfVisible() {
        // Acts only when the menu area is already open: switches to ADJUST_PAN and runs
        // KeyboardShowRunnable 200 ms later.
        if (menuLayout.getVisibility() == View.VISIBLE) {
            setSoftMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            menuLayout.setVisibility(View.VISIBLE);
            menuLayout.postDelayed(new KeyboardShowRunnable(this), 200);
        }
    }

    final void setSoftMode(int mode) {
        Activity activity = StyleUtils.contextThemeWrapperToActivity(getContext());

        // When the activity has a parent, the parent's window is changed; otherwise the activity's
        // own.
        Activity parent = activity.getParent();
        if (parent == null) {
            parent = activity;
        }
        parent.getWindow().setSoftInputMode(mode);
    }

    public ChatItemHeadLongClickListener getChatItemHeadLongClick() {
        return chatItemHeadLongClick;
    }

    public String getDraft() {
        // Returns null when there is no editor or the converted text is only whitespace; emotion
        // images are turned back into placeholders before saving.
        String draft = null;
        if (inputEditText != null) {
            Editable emotionText = inputEditText.getText();
            String text = TextEmotionUtils.toDraftText(emotionText);
            if (!TextUtils.isEmpty(text.trim())) {
                draft = text;
            }
        }
        return draft;
    }

    private void setDraftText(CharSequence text) {
        // Empty text leaves draftLoaded false; otherwise the cursor is placed at the end of the
        // draft.
        if (!TextUtils.isEmpty(text)) {
            draftLoaded = true;
            inputEditText.setText(text);
            inputEditText.requestFocus();
            inputEditText.setSelection(text.length());
        }
    }

    public void showQuickReply(String[] atUids, String audioMessageJson, String text) {
        // Audio JSON takes priority over text. A local audio file is used when it exists, else the
        // md5 info; a parse error leaves quickReplyMessage null.
        if (!ensurePopQuickReply()) {
            Logger.e("ABC", "showPopQuickForSendFlower initPopQuickReply error");
            return;
        }

        quickReplyMessage = null;

        if (!TextUtils.isEmpty(audioMessageJson)) {
            try {
                JSONObject object = new JSONObject(audioMessageJson);
                MessageAudioInfo info = new MessageAudioInfo();
                info.md5 = object.optString("md5");
                info.duration = object.optInt("duration", 0);
                info.size = object.optLong("size", 0);
                info.dentryId = object.optString("dentryId");
                info.path = object.optString("path");
                info.name = "";

                if (!TextUtils.isEmpty(info.path) && new File(info.path).exists()) {
                    quickReplyMessage = MessageFactory.createAudioMessage(info.path).setIsBurn(burnMode).create();
                }

                if (quickReplyMessage == null) {
                    quickReplyMessage = MessageFactory.createAudioMessageByMd5(info).setIsBurn(burnMode).create();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (!TextUtils.isEmpty(text)) {
            quickReplyMessage = MessageFactory.createTextMessage(text).setIsBurn(burnMode).create();
        }
        // The uid array is cloned so later changes by the caller do not reach the popup.
        quickReplyAtUids = atUids != null ? atUids.clone() : null;

        quickReplyPopView.setDefaultMode(false);
        quickReplyPopView.setAtUids(quickReplyAtUids);

        loadQuickReplyData();
    }


    final void loadQuickReplyData() {
        // Replies load on the io scheduler and QuickReplyLoadAction handles them on the main
        // thread.
        subscriptions.add(QuickReplyLoader.INSTANCE.loadQuickReplies().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new QuickReplyLoadAction(this)));
    }

    private int getEmotionType() {
        // An activity that implements EmotionTypeProvider decides the type; otherwise burnMode
        // selects one of two fixed codes.
        Activity activity = StyleUtils.contextThemeWrapperToActivity(getContext());
        if (activity instanceof EmotionTypeProvider) {
            return ((EmotionTypeProvider) activity).getEmotionType();
        } else if (burnMode) {
            //阅后即焚
            return 6;
        } else {
            return 14;
        }
    }

    public void setTextChangeCallback(Action0 callback) {
        this.textChangeCallback = callback;
    }


    private boolean isLongText(CharSequence content) {
        // Empty text is never long; text is long only when checkTextLength exceeds 58, so exactly
        // 58 still gets the effect.
        return !TextUtils.isEmpty(content) && CommonUtils.checkTextLength(content) > 58;
    }

    public void setChatThemeType(ChatThemeType chatThemeType) {
        this.chatThemeType = chatThemeType;
    }

    public void setCursorDrawable(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        // API 29 and later have a public setter; older versions write both entries of the editor's
        // cursor drawable array by reflection, and failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            inputEditText.setTextCursorDrawable(drawable);
            return;
        }
        try {
            Field field = ReflectionUtils.getDeclaredField(inputEditText, "mEditor");
            if (field != null) {
                field.setAccessible(true);
                ReflectionUtils.setFieldValue(field.get(inputEditText), "mCursorDrawable",
                        new Drawable[]{drawable, drawable});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Action1<Uri> getCameraAction() {
        return new CameraUriAction(this);
    }

    public Action0 getShakeAction() {
        return new ShakeAction(ChatBottomView.this);
    }

    public EditText getEditText() {
        return inputEditText;
    }

    /**
     * 获取预览的闪信效果类型
     */
    final int getPreviewEffectType() {
        // RANDOM picks a random effect from the panel, building a temporary panel with the
        // application context if none was inflated; any other type returns its own value.
        return effectType == EffectType.RANDOM ? (effectChooseView == null ? new EffectChooseView(getContext().getApplicationContext()).getRandom() : effectChooseView.getRandom()) : effectType.getValue();
    }

    /**
     * EffectChooseView所控制的闪信类型
     */
    void setEffectType(int type) {
        // previewEffectType is recomputed right away; EffectTypeRunnable then runs with the raw
        // type on a new thread.
        effectType = EffectType.getType(type);
        previewEffectType = EffectType.getType(getPreviewEffectType());
        new Thread(new EffectTypeRunnable(ChatBottomView.this, type)).start();
    }

    /**
     * 更新闪信效果
     */
    final void refreshEffectPreview() {
        if (effectInputPreview != null) {
            // Null text is passed when the editor or its text is missing; the preview is made
            // visible before it is updated.
            String text = (inputEditText != null && inputEditText.getText() != null) ? inputEditText.getText().toString() : null;
            //未防止效果View被隐藏
            effectInputPreview.setVisibility(View.VISIBLE);
            effectInputPreview.setEffectView(previewEffectType.getValue(), text);
        }
    }

    void showKeyboard() {
        Activity activity = StyleUtils.contextThemeWrapperToActivity(getContext());
        inputEditText.requestFocus();//点击切换的时候需求获取焦点
        // Focus is requested before showing the keyboard so it opens for the editor.
        ActivityUtil.showSoftInput(activity, inputEditText);
        //点击切换的时候需求弹出键盘
    }

    /**
     * 闪信是否可以使用
     *
     * @return true可以使用、false不可以使用
     */
    private boolean isFlashChatAvailable() {
        // All four must hold: feature enabled, not burn mode, an activity implementing
        // EffectTextSupport, and that activity allowing effect text.
        if (!CompPage_Chat.isFlashChatEnable()) {
            return false;
        }

        if (burnMode) {
            return false;
        }

        Activity activity = StyleUtils.contextThemeWrapperToActivity(getContext());
        if (!(activity instanceof EffectTextSupport)) {
            return false;
        }

        return ((EffectTextSupport) activity).isEffectTextEnable();
    }

}
