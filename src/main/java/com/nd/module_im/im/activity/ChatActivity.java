/*
 * Hosts one ChatFragment. It is created on first launch with the activity's intent extras as its
 * arguments and recovered from the fragment manager after recreation. Back presses go to the
 * fragment first, and @-member picker results are forwarded to it by hand.
 */
package com.nd.module_im.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.nd.module_im.R;
import com.nd.module_im.im.fragment.ChatFragment;
import com.nd.module_im.viewInterface.chat.activity.EffectTextSupport;

/**
 * The chat screen: hosts the chat fragment of one conversation.
 */
public class ChatActivity extends AppCompatActivity implements EffectTextSupport {

    public static final String EXTRA_CHATTER = "chatter";
    public static final String EXTRA_GROUP = "group";
    public static final String EXTRA_BURN = "burn";

    private ChatFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_activity);
        // After recreation the manager has already restored the fragment, so reusing it avoids
        // adding a second copy.
        fragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.im_chat_fragment_container);
        if (fragment == null) {
            fragment = new ChatFragment();
            fragment.setArguments(getIntent().getExtras());
            // commitNow attaches the fragment before onCreate returns, so the fragment field can
            // be used as soon as the activity is created.
            getSupportFragmentManager().beginTransaction().add(R.id.im_chat_fragment_container, fragment).commitNow();
        }
    }

    @Override
    public boolean isEffectTextEnable() {
        // This host always allows effect text.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Default back handling, such as finishing the activity, runs only when the fragment's
        // input bar did not consume the press.
        if (!fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for requests the fragment started itself reach it through
        // super.onActivityResult. REQUEST_AT is forwarded here because
        // GroupMemberAtActivity.startActivity starts from an Activity, so its result arrives at
        // this activity.
        if (requestCode == ChatFragment.REQUEST_AT) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
