package com.nd.smartcan.accountclient.dao;

import android.text.TextUtils;
import android.util.Log;

import com.nd.smartcan.accountclient.UCEnv;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.utils.UcExceptionReporterHelper;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.content.base.authorize.IGetSession;
import com.nd.smartcan.content.base.bean.Dentry;
import com.nd.smartcan.content.obj.CSClient;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.dao.GlobalHttpConfig;
import com.nd.smartcan.frame.util.AppContextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 获取用户头像
 *
 */
public class UserAvatarDao {

    private static final String TAG = "UserAvatarDao";
    private static final String KEY_PATH = "path";
    private static final String KEY_SESSION = "session";
    private static final String KEY_FILE_PATH = "filePath";
    /**
     * 获取上传的session
     * @return json数据
     * @throws ResourceException
     * @throws JSONException
     */
    private JSONObject requestSession()throws ResourceException, JSONException {
        // Asks the session service for an upload session; the reply must carry "session" and
        // "path", or getString throws JSONException.
        String url = "${CSSessionUrl}csession/avatar";
        ClientResource cr = new ClientResource(url);
        try {
            return new JSONObject(cr.get());
        }catch (ResourceException e){
            // Server errors are reported with the request's trace id, then rethrown to the caller.
            UcExceptionReporterHelper.reportException(cr.getTraceId(), e);
            throw e;
        }
    }

    /**
     * 设置头像图片
     * @param userid 用户id
     * @param isrc 字节数据
     * @param realm 用户域
     * @return   对应文件的path
     * @throws ResourceException
     * @throws JSONException
     */
    public final String setAvatar(final long userid, final byte[] isrc, final String realm) throws ResourceException, JSONException {
        String path = "";
        JSONObject object = requestSession();
        final String session = object.getString(KEY_SESSION);
        String csserverpath = object.getString(KEY_PATH);
        // Target object path is serverPath/realm/userid.jpg, with the realm part left out when
        // realm is empty, e.g. "/p/12.jpg" or "/p/r/12.jpg".
        String cspath = csserverpath + "/" + (TextUtils.isEmpty(realm) ? "" : (realm + "/")) + userid + ".jpg";
        // A temp file of this call's own, so concurrent uploads keep their own bytes; it is deleted
        // after the upload.
        String filename = AppContextUtils.getContext().getCacheDir() + File.separator + "upload_tmp_" + UUID.randomUUID() + ".jpg";
        // When the bytes cannot be written, nothing is uploaded and the empty path is returned.
        if (getFileFromBytes(isrc, filename) == null) {
            new File(filename).delete();
            return path;
        }

        IGetSession csession = new IGetSession() {
            @Override
            public UUID getSession() {
                // Parsed on each call, so a malformed session string throws inside the upload and
                // is caught below.
                return UUID.fromString(session);
            }
        };
        try {
            Dentry dentry = CSClient.uploadSync(getAvatarServerName(UCManager.getInstance().getEnv()), filename, cspath, "", 1, null, csession);
            if (dentry != null) {
                path = dentry.getPath();
            }
        } catch (Exception e) {
            Logger.w(TAG, "setAvatar:" + e.getMessage());
        } finally {
            new File(filename).delete();
        }
        return path;
    }


    /**
     * 当前环境下,获取当前用户的用户头像地址
     * @param userId    用户ID
     * @param realm     域
     * @param size      尺寸
     * @return 返回当前环境下头像地址
     */
    public String getAvatar(final long userId, final String realm, final int size) {
        String avatarServerName = getAvatarServerName(UCManager.getInstance().getEnv());
        return getAvatar(avatarServerName, userId, realm, size);
    }

    /**
     * 获取指定服务名下的用户头像地址
     * @param avatarServerName 头像服务名
     * @param userId  用户ID
     * @param realm   域
     * @param size    尺寸
     * @return 头像地址
     */
    private String getAvatar(final String avatarServerName, final long userId, final String realm, final int size){
        // The download base when the ContentDownBaseUrl argument is set, else the content base.
        String url = GlobalHttpConfig.getArgument("ContentDownBaseUrl") == null ?  "${ContentBaseUrl}":
                "${ContentDownBaseUrl}";
        url = url + "static/" + avatarServerName + "/avatar/";
        return uniteUrl(url, userId, realm, size);
    }


    /**
     * 获取生产环境用户头像地址
     * @param userId 用户ID
     * @param realm      域
     * @param size    尺寸   参数不大于0时不带尺寸参数
     * @return     返回生产环境头像地址
     */
    @Deprecated
    public String getAvatarInEnvProduct(final long userId, final String realm, final int size) {
        String avatarServerName = getAvatarServerName(UCEnv.Product);
        return getAvatar(avatarServerName, userId, realm, size);
    }


    /**
     * 获取AWS环境下的用户头像地址
     * @param userId 用户ID
     * @param realm      域
     * @param size    尺寸   参数不大于0时不带尺寸参数
     * @return     返回AWS环境下的头像地址
     */
    @Deprecated
    public String getAvatarInEnvAws(final long userId, final String realm, final int size) {
        String avatarServerName = getAvatarServerName(UCEnv.AWS);
        return getAvatar(avatarServerName, userId, realm, size);
    }

    /**
     * 获取partyhome环境下的用户头像地址
     * @param userId 用户ID
     * @param realm      域
     * @param size    尺寸   参数不大于0时不带尺寸参数
     * @return     返回partyhome环境下的头像地址
     */
    @Deprecated
    public String getAvatarInEnvPartyHome(final long userId, final String realm, final int size) {
        String avatarServerName = getAvatarServerName(UCEnv.PartyHome);
        return getAvatar(avatarServerName, userId, realm, size);
    }


    /**
     * 拼接UserAvatar地址
     * @param urlHead http head
     * @param userId    用户ID
     * @param realm     域
     * @param size       尺寸
     * @return 返回用户头像地址（url）
     */
    private String uniteUrl(final String urlHead,final long userId, final String realm, final int size) {
        // The userId appears twice: once as a directory and once as the file name, e.g.
        // head/12/r/12.jpg?size=80.
        String url = urlHead + userId +"/";
        url = !TextUtils.isEmpty(realm) ? url + realm + "/" : url;
        url = url + userId + ".jpg";
        // Size 0 or below adds no query parameter, which gives the original image.
        url = size > 0 ? url + "?size=" + size : url;
        ClientResource cr = new ClientResource(url);
        cr.bindArgument("UserId", userId);
        // getURI resolves the ${...} placeholders, so the base URL is filled in here.
        url = cr.getURI();
        return url;
    }

    /**
     * 当前环境下,获取真实头像地址
     * @param userId 用户ID
     * @param realm      域
     * @return 返回当前环境下,获取原始图片URL
     */
    public String getRealAvatar(final long userId,final String realm) {
        String avatarServerName = getAvatarServerName(UCManager.getInstance().getEnv());
        return getRealAvatar(avatarServerName, userId, realm);
    }
    /**
     * 获取预发环境下真实头像地址
     * @param userId 用户ID
     * @param realm    域
     * @return  返回预发环境下真实头像地址
     */
    @Deprecated
    public String getRealAvatarInEnvPreProduct(final long userId, final String realm) {
        String avatarServerName = getAvatarServerName(UCEnv.PreProduct);
        return getRealAvatar(avatarServerName, userId, realm);
    }


    /**
     * 生产环境获取原始图片URL
     * @param userId 用户id
     * @param realm    域
     * @return    返回生产环境获取原始图片URL
     */
    @Deprecated
    public String getRealAvatarInEnvProduct(final long userId, final String realm) {
        String avatarServerName = getAvatarServerName(UCEnv.Product);
        return getRealAvatar(avatarServerName, userId, realm);
    }

    /**
     * aws环境获取原始图片URL
     * @param userId 用户id
     * @param realm    域
     * @return    返回aws环境获取原始图片URL
     */
    @Deprecated
    public String getRealAvatarInEnvAws(final long userId, final String realm) {
        String avatarServerName = getAvatarServerName(UCEnv.AWS);
        return getRealAvatar(avatarServerName, userId, realm);
    }

    /**
     * partyhome环境获取原始图片URL
     * @param userId 用户id
     * @param realm    域
     * @return    返回partyhome环境获取原始图片URL
     */
    @Deprecated
    public String getRealAvatarInEnvPartyHome(final long userId, final String realm) {
        String avatarServerName = getAvatarServerName(UCEnv.PartyHome);
        return getRealAvatar(avatarServerName, userId, realm);
    }

    /**
     * 获取原始图片URL
     * @param userId 用户id
     * @param realm    域
     * @return 返回真实头像地址
     */
    private String getRealAvatar(final String avatarServerName, final long userId, final String realm) {
        // Starts with a server-relative path, with no ${ContentBaseUrl} prefix, unlike getAvatar.
        String url = "/" + avatarServerName + "/avatar/";
        try {
            // The whole path is URL-encoded, slashes included, so the result fits inside a query
            // parameter rather than serving as a usable URL by itself.
            return URLEncoder.encode(uniteUrl(url, userId, realm, 0), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.w(TAG, e.getMessage());
        }
        // Only reached if UTF-8 is unsupported, which the JVM always supports.
        return null;
    }


    /**
     * 获取对应环境下的服务器名
     * @param env UCenv对象
     * @return 对应的环境的服务名
     */
    private String getAvatarServerName(final UCEnv env) {
        // Only PreProduct maps to its own service name; every other env, and a null env, map to
        // "cscommon".
        return (null != env && env.equals(UCEnv.PreProduct) ? "preproduction_content_cscommon" : "cscommon");
    }

    /**
     * 将对应的字节转化为文件
     * @param b    字节数据
     * @param outputFile    文件路径
     * @return 转化好的文件, null when the bytes could not be written
     */
    public static File getFileFromBytes(final byte[] b, final String outputFile) {
        File ret = null;
        BufferedOutputStream stream = null;
        FileOutputStream fstream = null;
        try {
            ret = new File(outputFile);
            fstream = new FileOutputStream(ret);
            stream = new BufferedOutputStream(fstream);
            stream.write(b);
        } catch (FileNotFoundException fnfe) {
            ret = null;
            if(fnfe != null) {
                Log.e(TAG, Log.getStackTraceString(fnfe));
            }
        } catch (IOException ioe) {
            ret = null;
            if(ioe != null) {
                Log.e(TAG, Log.getStackTraceString(ioe));
            }
        } finally {
            if (stream != null) {
                try {
                    // Closing the buffered stream flushes and closes fstream as well; the second
                    // close below has no further effect.
                    stream.close();
                } catch (IOException e) {
                    ret = null;
                    if(e != null) {
                        Log.e(TAG, Log.getStackTraceString(e));
                    }
                }
            }
            if (fstream != null) {
                try {
                    fstream.close();
                } catch (IOException e) {
                    if(e != null) {
                        Log.e(TAG, Log.getStackTraceString(e));
                    }
                }
            }
        }
        return ret;
    }

}
