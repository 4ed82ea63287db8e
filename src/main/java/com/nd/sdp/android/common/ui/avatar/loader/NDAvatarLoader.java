/*
 * Base class for fluent avatar requests. Each setter records the uid, size, transformations, cache
 * invalidation or URL factory and returns mInstance typed as T, so a chain stays on the subclass
 * type. The static with and withSync methods start display and direct-get requests. The static
 * invalidate methods drop the cached image at every CsManager file size for one uid.
 */
package com.nd.sdp.android.common.ui.avatar.loader;

import android.content.Context;
import android.support.annotation.NonNull;

import com.nd.sdp.android.common.ui.avatar.imageloader.AvatarImageLoaderInstance;
import com.nd.sdp.android.common.ui.avatar.imageloader.IAvatarImageLoader;
import com.nd.sdp.android.common.ui.avatar.loader.impl.NDAvatarDisplay;
import com.nd.sdp.android.common.ui.avatar.loader.impl.NDAvatarGet;
import com.nd.sdp.android.common.ui.avatar.transformation.AvatarTransformation;
import com.nd.sdp.android.common.ui.avatar.urlfactory.UrlFactory;
import com.nd.sdp.android.common.ui.avatar.urlfactory.UserAvatarUrlFactory;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.content.CsManager;

import java.util.ArrayList;
import java.util.Collections;

public class NDAvatarLoader<T extends NDAvatarLoader> {

    protected final IAvatarImageLoader mAvatarImageLoader;
    protected String mUid;
    protected boolean mInvalidateCache;
    protected UrlFactory mUrlFactory;
    /**
     * Stays 0 until forceSize is called.
     */
    protected int mForceSize;
    protected final Context mContext;
    /**
     * Collects the transformations added across all transform calls.
     */
    protected ArrayList<AvatarTransformation> mTransformations;
    private T mInstance;

    protected NDAvatarLoader(Context context) {
        mContext = context;
        mInvalidateCache = false;
        mUrlFactory = new UserAvatarUrlFactory();
        mTransformations = new ArrayList<>();
        mAvatarImageLoader = AvatarImageLoaderInstance.getInstance(context).getAvatarImageLoader();
        // This unchecked cast lets the setters return the subclass type, and it relies on each
        // subclass declaring itself as T.
        mInstance = (T) this;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public T forceSize(int forceSize) {
        mForceSize = forceSize;
        return mInstance;
    }

    public T uid(@NonNull String uid) {
        // @NonNull is only an annotation, so this check enforces the rule when the code runs.
        if (uid == null) {
            throw new IllegalArgumentException("UID cannot be null");
        }
        mUid = uid;
        return mInstance;
    }

    public T uid(long uid) {
        mUid = String.valueOf(uid);
        return mInstance;
    }

    public T transform(AvatarTransformation... transformations) {
        // Each call appends to the existing transformations; earlier ones are never cleared.
        Collections.addAll(mTransformations, transformations);
        return mInstance;
    }

    public T invalidateCache() {
        mInvalidateCache = true;
        return mInstance;
    }

    public T urlFactory(UrlFactory urlFactory) {
        // A null factory is ignored, which keeps the previous one, by default
        // UserAvatarUrlFactory.
        if (urlFactory != null) {
            mUrlFactory = urlFactory;
        }
        return mInstance;
    }

    /**
     * 加载头像
     * @param context 上下文
     * @return 返回{@link NDAvatarDisplay}
     */
    public static NDAvatarDisplay with(Context context) {
        return new NDAvatarDisplay(context);
    }

    /**
     * 直接获取头像
     * @param context 上下文
     * @return {@link NDAvatarGet}
     */
    public static NDAvatarGet withSync(Context context) {
        return new NDAvatarGet(context);
    }

    /**
     * 清除当前用户头像的缓存
     * @param context {@link Context}
     */
    public static void invalidateCurrentUserAvatar(Context context) {
        UserAvatarUrlFactory userAvatarUrlFactory = new UserAvatarUrlFactory();
        // Uses the current account's id together with the default user factory.
        long currentUserId = UCManager.getInstance().getCurrentUserId();
        forceInvalidateCache(context, String.valueOf(currentUserId), userAvatarUrlFactory);
    }

    /**
     * 清除某一个用户头像的缓存
     * @param context {@link Context}
     * @param uid {@link String}
     */
    public static void invalidateUserAvatar(Context context, @NonNull String uid) {
        if (uid == null) {
            throw new IllegalArgumentException("UID cannot be null");
        }
        UserAvatarUrlFactory userAvatarUrlFactory = new UserAvatarUrlFactory();
        forceInvalidateCache(context, uid, userAvatarUrlFactory);
    }

    /**
     * 清除某一个用户头像的缓存
     * @param context {@link Context}
     * @param uid user id
     */
    public static void invalidateUserAvatar(Context context, long uid) {
        // The long form becomes a decimal string, for example 12345 becomes "12345", so it
        // produces the same URLs as the string form.
        invalidateUserAvatar(context, String.valueOf(uid));
    }

    /**
     * 清除头像的缓存
     * @param context {@link Context}
     * @param uid {@link String}
     * @param urlFactory {@link UrlFactory}
     */
    public static void invalidateAvatar(Context context, @NonNull String uid, @NonNull UrlFactory urlFactory) {
        if (uid == null) {
            throw new IllegalArgumentException("UID cannot be null");
        }
        if (urlFactory == null) {
            throw new IllegalArgumentException("UrlFactory cannot be null");
        }
        forceInvalidateCache(context, uid, urlFactory);
    }

    /**
     * 清除头像的缓存
     * @param context {@link Context}
     * @param uid user id
     * @param urlFactory {@link UrlFactory}
     */
    public static void invalidateAvatar(Context context, long uid, @NonNull UrlFactory urlFactory) {
        invalidateAvatar(context, String.valueOf(uid), urlFactory);
    }

    public static AvatarTransformation getCircleTransformation(Context context) {
        // The circle crop comes from the shared loader, so it matches the backend in use.
        return AvatarImageLoaderInstance.getInstance(context).getAvatarImageLoader().getCircleCropTransformation();
    }

    protected static void forceInvalidateCache(Context context, String uId, UrlFactory urlFactory) {
        // Cached images are keyed by URL and each size has its own URL, so one invalidCache call
        // is made per size. Clearing only one size would leave the other sizes cached.
        for (CsManager.CS_FILE_SIZE value : CsManager.CS_FILE_SIZE.values()) {
            String url = urlFactory.getUrl(uId, value.getSize());
            AvatarImageLoaderInstance.getInstance(context).getAvatarImageLoader().invalidCache(url);
        }
    }

}
