// Stands in for the IM SDK's group members, as the IM server keeps them.
package nd.sdp.android.im.contact.group;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GroupMembers {

    private static final GroupMembers INSTANCE = new GroupMembers();

    private final Map<Long, List<String>> mMembers = new HashMap<Long, List<String>>();

    private GroupMembers() {
        mMembers.put(5001L, new ArrayList<String>(Arrays.asList("10001", "10002", "10003")));
    }

    public static GroupMembers getInstance() {
        return INSTANCE;
    }

    /**
     * @return the uids of the group's members, empty for an unknown group
     */
    public synchronized List<String> getMemberUids(long gid) {
        List<String> members = mMembers.get(gid);
        return members == null ? new ArrayList<String>() : new ArrayList<String>(members);
    }
}
