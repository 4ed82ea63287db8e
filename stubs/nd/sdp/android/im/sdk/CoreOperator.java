// Stand-in for the IM SDK's link to its core service and the IM server's read cursors, in process:
// how far each partner has read in a conversation.
package nd.sdp.android.im.sdk;

import com.nd.sdp.core.aidl.PartnerInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nd.sdp.android.im.core.IMSDKInstanceHolder;
import nd.sdp.android.im.core.im.conversation.ConversationImpl;

public class CoreOperator {

    private final Map<String, Long> readCursors = new HashMap<String, Long>();

    /**
     * The IM server side: the partner has read the conversation up to this cursor.
     */
    public synchronized void setPartnerReadCursor(String conversationId, String uid, long cursor) {
        readCursors.put(conversationId + "/" + uid, cursor);
    }

    /**
     * Fetches the partners' read cursors and hands each one known to its conversation.
     */
    public void getPartnerReadCursorBatch(List<PartnerInfo> partners) {
        for (PartnerInfo partner : partners) {
            Long cursor;
            synchronized (this) {
                cursor = readCursors.get(partner.getConversationId() + "/" + partner.getUid());
            }
            ConversationImpl conversation = IMSDKInstanceHolder.INSTANCE.getConversationManager()
                    .getConversation(partner.getConversationId());
            if (cursor != null && conversation != null) {
                conversation.setPartnerReadCursor(cursor);
            }
        }
    }
}
