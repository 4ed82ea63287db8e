/*
 * Shows one conversation's messages in a RecyclerView and wires the ChatBottomView input bar to
 * them. onCreateView opens or creates the conversation from the arguments, sets up the bar with
 * two function-panel entries (camera, shake) and registers as the conversation's message listener,
 * and onDestroyView unregisters it. Each new message only posts a full adapter refresh to the main
 * thread, and the adapter rebuilds its filtered message list on every count and bind. Results from
 * the @-picker and the camera come back through onActivityResult, and the draft is saved on every
 * pause.
 */
package com.nd.module_im.im.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.sdp.im_plugin_sdk.IBottomFunction;
import com.nd.im.contactscache.ContactCacheType;
import com.nd.module_im.R;
import com.nd.module_im.appFactoryComponent.comppage.impl.CompPage_Chat;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;
import com.nd.module_im.im.activity.ChatActivity;
import com.nd.module_im.im.theme.ChatThemeType;
import com.nd.module_im.im.widget.ResizeRelativeLayout;
import com.nd.module_im.im.widget.chat_bottom.ChatBottomView;
import com.nd.texteffect.EffectInputPreview;

import com.nd.smartcan.commons.util.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.core.IMSDKInstanceHolder;
import nd.sdp.android.im.core.im.conversation.ConversationImpl;
import nd.sdp.android.im.core.im.conversation.ConversationManager;
import nd.sdp.android.im.core.im.message.SDPMessageImpl;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;
import nd.sdp.android.im.sdk.exception.IMException;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import nd.sdp.android.im.sdk.im.message.MessageFactory;

/**
 * The chat of one conversation: the messages and the input bar.
 */
public class ChatFragment extends Fragment implements ConversationImpl.MessageListener {

    /**
     * The chat page as the input bar's host sees it.
     */
    public interface ChatUIInterface {
    }

    /**
     * The request of the @-member picker.
     */
    public static final int REQUEST_AT = 10111;

    /**
     * The request of the camera of the function panel.
     */
    public static final int REQUEST_CAMERA = 10112;

    /**
     * Set in onCreateView. Every lifecycle callback and function entry below assumes the view
     * exists.
     */
    private ChatBottomView bottomView;
    private IConversation conversation;
    private MessageAdapter adapter;
    /**
     * Bound to the main looper so that adapter refreshes triggered by onMessage run on the UI
     * thread, whatever thread delivers the message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.im_chat_fragment, container, false);
        Bundle args = getArguments();
        // The arguments are ChatActivity's intent extras. A missing chatter gives null, and a
        // missing group flag defaults to false, which means a person chat.
        conversation = openConversation(args.getString(ChatActivity.EXTRA_CHATTER), args.getBoolean(ChatActivity.EXTRA_GROUP));
        // Burn mode needs both the page config switch and the intent flag. For example, burn=true
        // with im_support_burn_message off gives a normal chat.
        boolean burn = CompPage_Chat.isSupportBurnMessage() && args.getBoolean(ChatActivity.EXTRA_BURN);

        RecyclerView messages = (RecyclerView) root.findViewById(R.id.rv_chat_messages);
        messages.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageAdapter();
        messages.setAdapter(adapter);

        bottomView = (ChatBottomView) root.findViewById(R.id.chat_bottom_view);
        // The root layout must be a ResizeRelativeLayout, or this cast fails. The bar also gets
        // the quick-reply list, the message list and the effect preview.
        bottomView.init((ListView) root.findViewById(R.id.lv_chat_quick_reply), messages,
                (ResizeRelativeLayout) root, (EffectInputPreview) root.findViewById(R.id.chat_effect_preview));
        // The theme is set before setupConversation, so the bar is styled before it builds the
        // conversation's controls.
        bottomView.setChatThemeType(ChatThemeType.Normal);
        bottomView.setupConversation(conversation, createFunctions(), burn);
        // Saved bar state is restored last, after the conversation and the functions are in place,
        // and it pairs with saveInstanceState below.
        bottomView.restoreInstanceState(savedInstanceState);

        // The title lookup blocks the UI thread until the contact cache answers. With no cached
        // name, the chatter URI itself becomes the title.
        getActivity().setTitle(ContactCacheManagerProxy.getInstance().getDisplayNameExceptKey(
                args.getBoolean(ChatActivity.EXTRA_GROUP) ? ContactCacheType.GROUP : ContactCacheType.USER,
                conversation.getChatterURI()).toBlocking().first());
        ((ConversationImpl) conversation).addMessageListener(this);
        return root;
    }

    /**
     * @return the conversation with the chatter, made when there is none yet
     */
    private static IConversation openConversation(String chatter, boolean group) {
        EntityGroupType type = group ? EntityGroupType.GROUP : EntityGroupType.P2P;
        ConversationManager manager = IMSDKInstanceHolder.INSTANCE.getConversationManager();
        // A cached conversation is reused. Otherwise one is created with an id made of the
        // lower-cased type name, an underscore and the chatter, so chatter 42 in a group gives
        // "group_42" and chatter 7 in a person chat gives "p2p_7".
        IConversation conversation = manager.getConversationByUriFromCache(chatter, type);
        if (conversation == null) {
            // For a person chat, the message entity is worked out from the chatter string by
            // MessageEntity.getType.
            conversation = manager.createNewConversation(type.name().toLowerCase() + "_" + chatter, chatter, type,
                    group ? MessageEntity.GROUP : MessageEntity.getType(chatter));
        }
        return conversation;
    }

    /**
     * @return the functions of the function panel
     */
    protected List<IBottomFunction> createFunctions() {
        // The method is protected so a subclass can supply other entries. Here the list holds the
        // camera entry, then the shake entry.
        List<IBottomFunction> functions = new ArrayList<>();
        functions.add(new IBottomFunction() {
            @Override
            public int getIconRes() {
                return R.drawable.im_chat_function_camera;
            }

            @Override
            public String getName(Context context) {
                return context.getString(R.string.im_chat_function_camera);
            }

            @Override
            public void onClick(Activity activity, IConversation conversation) {
                // The external cache is used when available, otherwise the internal cache. A
                // timestamped name keeps each shot from overwriting the last one.
                File dir = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(), "im/camera");
                dir.mkdirs();
                Uri uri = Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
                // The Uri is handed to the bar before the camera opens, and onActivityResult later
                // reads the picture back through bottomView.getCameraFile().
                bottomView.getCameraAction().call(uri);
                // Started from the fragment, so the camera result comes back to this fragment's
                // onActivityResult.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), REQUEST_CAMERA);
            }
        });
        functions.add(new IBottomFunction() {
            @Override
            public int getIconRes() {
                return R.drawable.im_chat_function_shake;
            }

            @Override
            public String getName(Context context) {
                return context.getString(R.string.im_chat_function_shake);
            }

            @Override
            public void onClick(Activity activity, IConversation conversation) {
                bottomView.getShakeAction().call();
            }
        });
        return functions;
    }

    /**
     * @return true when the back press closed a panel of the input bar
     */
    public boolean onBackPressed() {
        // ChatActivity falls back to default back handling only when this returns false.
        return bottomView.handleBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An @-pick gives "all" for the whole group or a member uid. A cancelled pick, a missing
        // intent or a null uid changes nothing.
        if (requestCode == REQUEST_AT && resultCode == Activity.RESULT_OK && data != null) {
            String uid = data.getStringExtra("uid");
            if ("all".equals(uid)) {
                bottomView.atAll();
            } else if (uid != null) {
                bottomView.atContact(uid);
            }
        } else if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // Only a successful capture sends the picture. A send failure is logged and not shown
            // to the user.
            File picture = bottomView.getCameraFile();
            try {
                conversation.sendMessage(MessageFactory.createPictureMessage(picture.getPath()).create());
            } catch (IMException e) {
                Logger.e("ChatFragment", "picture not sent: " + e.getMessage());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bar is told when the screen is in the foreground again, pairing with setPause(true)
        // in onPause.
        bottomView.setPause(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        bottomView.setPause(true);
        // The draft is stored on every pause, so the typed text stays with the conversation even
        // if the fragment is later destroyed without saving state.
        conversation.saveDraft(bottomView.getDraft());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This is the counterpart of restoreInstanceState in onCreateView.
        bottomView.saveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Unregistering mirrors the registration in onCreateView. Without it, the conversation
        // would keep calling a fragment whose views are gone.
        super.onDestroyView();
        ((ConversationImpl) conversation).removeMessageListener(this);
    }

    @Override
    public void onMessage(IConversation conversation, ISDPMessage message) {
        // The whole list is redrawn rather than one row inserted, which works because the adapter
        // recomputes its messages on each count.
        handler.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A row each message: the sender's head and the content.
     */
    private final class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {

        @Override
        public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_chat_message_item, parent, false));
        }

        @Override
        public void onBindViewHolder(MessageHolder holder, int position) {
            // The filtered list is rebuilt on every bind and every count, so positions always
            // follow the current messages, at the cost of one full scan per call.
            ISDPMessage message = shownMessages().get(position);
            // A null sender, whether the message is not an SDPMessageImpl or has none, shows the
            // "me" string, and a long click on that head does nothing.
            String sender = message instanceof SDPMessageImpl ? ((SDPMessageImpl) message).getSender() : null;
            holder.sender = sender;
            holder.head.setText(sender == null ? getString(R.string.im_chat_me)
                    : ContactCacheManagerProxy.getInstance().getDisplayNameExceptKey(ContactCacheType.USER, sender).toBlocking().first());
            // The content is the message's toString, with no formatting by type.
            holder.content.setText(message.toString());
        }

        @Override
        public int getItemCount() {
            return shownMessages().size();
        }
    }

    /**
     * @return the conversation's messages but the control ones (typing, shake)
     */
    private List<ISDPMessage> shownMessages() {
        List<ISDPMessage> shown = new ArrayList<>();
        for (ISDPMessage message : ((ConversationImpl) conversation).getMessages()) {
            // A message that is not an SDPMessageImpl is always shown. An SDPMessageImpl is
            // dropped only when its kind is exactly "control".
            if (!(message instanceof SDPMessageImpl) || !"control".equals(((SDPMessageImpl) message).getKind())) {
                shown.add(message);
            }
        }
        return shown;
    }

    private final class MessageHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        final TextView head;
        final TextView content;
        /**
         * Reset on every bind because holders are recycled across rows, and read by the long-click
         * handler.
         */
        String sender;

        MessageHolder(View itemView) {
            super(itemView);
            head = (TextView) itemView.findViewById(R.id.tv_chat_item_head);
            content = (TextView) itemView.findViewById(R.id.tv_chat_item_content);
            head.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            // Rows without a sender leave the long click unconsumed. Otherwise the bar's head
            // handler decides whether it is consumed.
            return sender != null && bottomView.getChatItemHeadLongClick().onHeadLongClick(sender);
        }
    }
}
