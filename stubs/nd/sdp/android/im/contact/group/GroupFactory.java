// Stand-in for the IM SDK's group factory: where a group's avatar lies on the content service (the IM
// component's GROUP_AVATAR_SERVICE).
package nd.sdp.android.im.contact.group;

import com.nd.smartcan.appfactory.AppFactory;

public class GroupFactory {

    public static String getGroupAvatarPath(String gid) {
        String service = AppFactory.instance().getConfigManager().getComponentConfigBean("com.nd.social.im")
                .getProperty("GROUP_AVATAR_SERVICE", "im_group_file");
        return "/" + service + "/avatar/" + gid + ".jpg";
    }
}
