/*
 * Tests that UnknownMessagePool holds messages for conversation ids that have no saved
 * conversation, and that UnknownContactProcessor resolves those ids through a P2P entity group
 * lookup run on the io scheduler. setUp points every io scheduler at one TestScheduler, so the
 * queued lookups run only when a test calls triggerActions. This lets each test check the state
 * both before and after a lookup. Tests register entity groups with P2PEntityGroupCom before
 * messages arrive, then read the outcome back through ConversationDbOperator. Failures and dropped
 * requests are checked by searching the log output for the tag chatLogUnknownContactProcessor.
 */
package nd.sdp.android.im.core.im.messagePool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.defaultfactorybusiness.SystemEventCom;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import nd.sdp.android.im.core.IMSDKInstanceHolder;
import nd.sdp.android.im.core.agent.AgentUser;
import nd.sdp.android.im.core.agent.AgentUserManager;
import nd.sdp.android.im.core.im.UnknownMessagePool;
import nd.sdp.android.im.core.im.conversation.ConversationDbOperator;
import nd.sdp.android.im.core.im.conversation.ConversationImpl;
import nd.sdp.android.im.core.p2PEntityGroup.P2PEntityGroup;
import nd.sdp.android.im.core.p2PEntityGroup.P2PEntityGroupCom;
import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import nd.sdp.android.im.sdk.im.message.MessageFactory;
import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The IM stand-in delivers messages for conversations this side does not know; the lookups run on
 * the io scheduler, which a TestScheduler replaces so each test says when they run.
 */
@RunWith(RobolectricTestRunner.class)
public class UnknownContactProcessorTest {

    /**
     * A uid inside the inclusive range that agentUidRangeIsInclusive checks, so isAgentUser
     * accepts it for this partner.
     */
    private static final String AGENT = String.valueOf(0x0001_0000_0000_0001L);

    /**
     * The clock of a TestScheduler moves only with triggerActions, so every io action the pool
     * queues waits until a test releases it.
     */
    private final TestScheduler io = new TestScheduler();
    /**
     * Taken from IMSDKInstanceHolder when the test instance is built, so each test feeds messages
     * into that holder's pool.
     */
    private final UnknownMessagePool pool = IMSDKInstanceHolder.INSTANCE.getUnknownMessagePool();

    @Before
    public void setUp() {
        // Every call for the io scheduler now gets io. The hook must be set before any
        // receiveMessage so that the lookup is queued on the test scheduler.
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return io;
            }
        });
    }

    @After
    public void tearDown() {
        // Removes the io hook so code run after this test gets the normal io scheduler again.
        RxJavaHooks.reset();
    }

    /**
     * Null means no conversation with this id has been stored yet.
     */
    private static ConversationImpl saved(String conversationId) {
        return ConversationDbOperator.getConversation(conversationId);
    }

    /**
     * Partner 20001 with entity group 300001 and a partner read cursor of 7 are set up before the
     * message arrives. The message is held, with nothing saved, until the lookup runs; after that,
     * a later message goes straight into the saved conversation's list.
     */
    @Test
    public void personConversationIsResolvedOnIoSavedAndGetsHeldMessagesAndReadCursor() {
        P2PEntityGroupCom.addP2PEntityGroup(new P2PEntityGroup("c-person", "20001", 300001L));
        _IMManager.instance.getCoreOperator().setPartnerReadCursor("c-person", "20001", 7);
        pool.receiveMessage("c-person", text("hello"));
        assertNull(saved("c-person"));

        io.triggerActions();
        ConversationImpl conversation = saved("c-person");
        assertEquals("20001", conversation.getChatterURI());
        assertEquals(EntityGroupType.P2P, conversation.getEntityGroupType());
        assertEquals(MessageEntity.PERSON, conversation.getEntity());
        assertEquals("300001", conversation.getEntityGroupId());
        assertEquals("[text:hello]", conversation.getMessages().toString());
        assertEquals(7, conversation.getPartnerReadCursor());
        pool.receiveMessage("c-person", text("again"));
        assertEquals("[text:hello, text:again]", conversation.getMessages().toString());
    }

    /**
     * A conversation for partner 20002 was opened with a null id. The lookup gives that same
     * object the id c-cached and the group 300002 instead of creating a second conversation.
     */
    @Test
    public void cachedP2PConversationOfThePartnerIsToldItsId() {
        ConversationImpl opened = (ConversationImpl) IMSDKInstanceHolder.INSTANCE.getConversationManager()
                .createNewConversation(null, "20002", EntityGroupType.P2P, MessageEntity.PERSON);
        P2PEntityGroupCom.addP2PEntityGroup(new P2PEntityGroup("c-cached", "20002", 300002L));
        pool.receiveMessage("c-cached", text("hi"));
        io.triggerActions();
        assertSame(opened, saved("c-cached"));
        assertEquals("c-cached", opened.getConversationId());
        assertEquals("300002", opened.getEntityGroupId());
        assertEquals("[text:hi]", opened.getMessages().toString());
    }

    /**
     * Both partners have uids in the agent range, but only AGENT is added to AgentUserManager, so
     * only c-agent is saved. Its read cursor stays at -1 even though 5 was set.
     */
    @Test
    public void agentIsResolvedOnlyWhenTheAgentUserIsKnownAndAsksNoReadCursor() {
        String unknownAgent = String.valueOf(0x0001_0000_0000_0002L);
        P2PEntityGroupCom.addP2PEntityGroup(new P2PEntityGroup("c-agent", AGENT, 300003L));
        P2PEntityGroupCom.addP2PEntityGroup(new P2PEntityGroup("c-no-agent", unknownAgent, 300004L));
        AgentUserManager.addAgentUser(new AgentUser(AGENT));
        _IMManager.instance.getCoreOperator().setPartnerReadCursor("c-agent", AGENT, 5);
        pool.receiveMessage("c-agent", text("ask"));
        pool.receiveMessage("c-no-agent", text("ask too"));
        io.triggerActions();

        ConversationImpl conversation = saved("c-agent");
        assertEquals(MessageEntity.APP_AGENT, conversation.getEntity());
        assertEquals("300003", conversation.getEntityGroupId());
        assertEquals("[text:ask]", conversation.getMessages().toString());
        assertEquals(-1, conversation.getPartnerReadCursor());
        assertNull(saved("c-no-agent"));
    }

    /**
     * With no group registered, the first lookup logs a 404 and keeps the message. The second
     * receiveMessage starts a new lookup, which shows the id was released after the failure; both
     * messages then arrive in order.
     */
    @Test
    public void failedLookupLeavesMessagesHeldAndLetsTheIdBeRequestedAgain() {
        pool.receiveMessage("c-late", text("first"));
        io.triggerActions();
        assertNull(saved("c-late"));
        assertTrue(logged("doRequestP2PEntityGroup error:404 entity group not found: c-late"));

        P2PEntityGroupCom.addP2PEntityGroup(new P2PEntityGroup("c-late", "20005", 300005L));
        pool.receiveMessage("c-late", text("second"));
        io.triggerActions();
        assertEquals("[text:first, text:second]", saved("c-late").getMessages().toString());
    }

    /**
     * The second message comes while the first lookup is still queued, so it is only logged and
     * held; the single lookup delivers both messages.
     */
    @Test
    public void secondRequestForARunningIdIsDropped() {
        P2PEntityGroupCom.addP2PEntityGroup(new P2PEntityGroup("c-twice", "20006", 300006L));
        pool.receiveMessage("c-twice", text("one"));
        pool.receiveMessage("c-twice", text("two"));
        assertTrue(logged("getP2PConversationOnReceived:request is running:c-twice"));
        io.triggerActions();
        assertEquals("[text:one, text:two]", saved("c-twice").getMessages().toString());
    }

    /**
     * Runnable::run makes the app factory run tasks on the calling thread, so the logout is
     * handled before triggerActions. The queued lookup then saves nothing, the held message
     * survives, and a message after login starts a fresh lookup.
     */
    @Test
    public void clearCancelsPendingLookupsAndForgetsRunningIds() {
        P2PEntityGroupCom.addP2PEntityGroup(new P2PEntityGroup("c-logout", "20007", 300007L));
        pool.receiveMessage("c-logout", text("before logout"));
        // the logout event reaches the IM component, which clears the pending lookups
        AppFactory.instance().getApfConfig().mTaskExecutor = Runnable::run;
        ((SystemEventCom) AppFactory.instance().getComponent(AppFactory.SYSTEM_EVENT_COM_ID)).sentLogOutEvent(null, null);
        io.triggerActions();
        assertNull(saved("c-logout"));

        pool.receiveMessage("c-logout", text("after login"));
        io.triggerActions();
        assertEquals("[text:before logout, text:after login]", saved("c-logout").getMessages().toString());
    }

    /**
     * A direct doRequestPspInfo saves no conversation but frees c-psp, so the next receiveMessage
     * can start its own lookup.
     */
    @Test
    public void pspInfoRequestResolvesNothingAndReleasesItsId() {
        P2PEntityGroupCom.addP2PEntityGroup(new P2PEntityGroup("c-psp", "20008", 300008L));
        UnknownContactProcessor.INSTANCE.doRequestPspInfo("c-psp");
        io.triggerActions();
        assertNull(saved("c-psp"));

        pool.receiveMessage("c-psp", text("hi"));
        io.triggerActions();
        assertEquals("[text:hi]", saved("c-psp").getMessages().toString());
    }

    /**
     * The bounds are decimal strings one below, at, and one above each end of the range; a
     * non-numeric string gives false instead of throwing.
     */
    @Test
    public void agentUidRangeIsInclusive() {
        assertFalse(UnknownContactProcessor.isAgentUser(String.valueOf(0x0001_0000_0000_0000L - 1)));
        assertTrue(UnknownContactProcessor.isAgentUser(String.valueOf(0x0001_0000_0000_0000L)));
        assertTrue(UnknownContactProcessor.isAgentUser(String.valueOf(0x000F_0000_0000_0000L)));
        assertFalse(UnknownContactProcessor.isAgentUser(String.valueOf(0x000F_0000_0000_0000L + 1)));
        assertFalse(UnknownContactProcessor.isAgentUser("bot"));
    }

    /**
     * The assertions compare lists by toString, where a message built here prints as "text:"
     * followed by its text.
     */
    private static ISDPMessage text(String text) {
        return MessageFactory.createTextMessage(text).create();
    }

    /**
     * Matches by substring against Robolectric's captured items for that tag, so text around the
     * message does not matter.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("chatLogUnknownContactProcessor")) {
            if (item.msg.contains(message)) {
                return true;
            }
        }
        return false;
    }
}
