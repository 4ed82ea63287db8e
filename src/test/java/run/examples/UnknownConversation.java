package run.examples;

import android.app.Activity;

import nd.sdp.android.im.core.IMSDKInstanceHolder;
import nd.sdp.android.im.core.im.UnknownMessagePool;
import nd.sdp.android.im.core.im.conversation.ConversationDbOperator;
import nd.sdp.android.im.core.im.conversation.ConversationImpl;
import nd.sdp.android.im.core.p2PEntityGroup.P2PEntityGroup;
import nd.sdp.android.im.core.p2PEntityGroup.P2PEntityGroupCom;
import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.im.message.MessageFactory;
import run.RunApp;

/**
 * Plays the IM stand-in: partner 20001 opens a P2P conversation on the server, has read up to 7,
 * and two messages arrive for it, which this side has never seen; a third message comes for a
 * conversation the server does not know either.
 */
public class UnknownConversation implements RunApp.Example {

    @Override
    public Object run(Activity host) throws Exception {
        P2PEntityGroupCom.addP2PEntityGroup(new P2PEntityGroup("conv-1001", "20001", 300001L));
        _IMManager.instance.getCoreOperator().setPartnerReadCursor("conv-1001", "20001", 7);
        UnknownMessagePool pool = IMSDKInstanceHolder.INSTANCE.getUnknownMessagePool();
        pool.receiveMessage("conv-1001", MessageFactory.createTextMessage("hello").create());
        pool.receiveMessage("conv-1001", MessageFactory.createTextMessage("are you there?").create());
        pool.receiveMessage("conv-404", MessageFactory.createTextMessage("lost").create());
        // The conversation is written in the background. Polls up to 50 times 100 ms, about 5 s.
        // If it never appears, null is returned.
        for (int i = 0; i < 50 && ConversationDbOperator.getConversation("conv-1001") == null; i++) {
            Thread.sleep(100);
        }
        // Gives the conv-404 message time to be handled. Nothing is polled for it, as it is
        // expected to stay unknown.
        Thread.sleep(300);
        System.out.println("conv-404 known: " + ConversationDbOperator.getConversation("conv-404"));
        ConversationImpl conversation = ConversationDbOperator.getConversation("conv-1001");
        return conversation;
    }
}
