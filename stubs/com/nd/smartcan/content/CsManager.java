// Stand-in for the maker's content-service manager: the server's avatar sizes and the urls of content
// files (static files under ${ContentBaseUrl}static/<service>/<path>; a path starts with its service).
package com.nd.smartcan.content;

import com.nd.smartcan.accountclient.dao.UserAvatarDao;
import com.nd.smartcan.frame.dao.GlobalHttpConfig;

public class CsManager {

    public enum CS_FILE_SIZE {
        SIZE_80(80), SIZE_120(120), SIZE_160(160), SIZE_480(480), SIZE_640(640);

        private final int mSize;

        CS_FILE_SIZE(int size) {
            mSize = size;
        }

        public int getSize() {
            return mSize;
        }

        @Override
        public String toString() {
            return String.valueOf(mSize);
        }
    }

    /**
     * @return the url of the (current) user's avatar at the size, as the account client builds it
     */
    public static String getRealAvatar(long uid, String realm, int size) {
        return new UserAvatarDao().getAvatar(uid, realm, size);
    }

    public static String getDownCsUrlByStatic(String path, String ext, String size, String a, String b, String c) {
        return GlobalHttpConfig.getArgument("ContentBaseUrl") + "static" + path + (size == null ? "" : "?size=" + size);
    }

    public static String getRealUrl(String dentryId, String path, String ext, String size, String a, String b, String c) {
        return getDownCsUrlByStatic(path, ext, size, a, b, c);
    }
}
