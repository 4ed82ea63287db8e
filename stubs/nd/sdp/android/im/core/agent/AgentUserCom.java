// Stand-in for the IM SDK's agent users: where an agent's avatar lies on the content service (the IM
// component's AGENT_AVATAR_SERVICE).
package nd.sdp.android.im.core.agent;

import com.nd.smartcan.appfactory.AppFactory;

public class AgentUserCom {

    public static String getAgentAvatarPath(String uid) {
        String service = AppFactory.instance().getConfigManager().getComponentConfigBean("com.nd.social.im")
                .getProperty("AGENT_AVATAR_SERVICE", "product_content_im_agent_avata");
        return "/" + service + "/avatar/" + uid + ".jpg";
    }
}
