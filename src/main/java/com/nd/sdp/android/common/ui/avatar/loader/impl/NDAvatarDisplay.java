/*
 * Loads a user's avatar into an ImageView through a chained builder whose settings are inherited
 * from NDAvatarLoader. into() builds the transformation list, picking the circle crop unless
 * noCircle() was called. It picks a server size from the view's width, or from the forced size,
 * and waits for layout when the width is still zero. innerLoad() fetches the URL from the url
 * factory and tags the view with the factory id. listenOnResume() reads that tag, so for the
 * signed-in user's own avatar it hooks a shared ListenerFragment that reloads the image each time
 * the activity resumes.
 */
package com.nd.sdp.android.common.ui.avatar.loader.impl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nd.sdp.android.common.res.utils.CommonSkinUtils;
import com.nd.sdp.android.common.ui.avatar.R;
import com.nd.sdp.android.common.ui.avatar.compat.ListenerFragment;
import com.nd.sdp.android.common.ui.avatar.loader.NDAvatarLoader;
import com.nd.sdp.android.common.ui.avatar.transformation.AvatarTransformation;
import com.nd.sdp.android.common.ui.avatar.urlfactory.UrlFactory;
import com.nd.sdp.android.common.ui.avatar.urlfactory.UserAvatarUrlFactory;
import com.nd.sdp.android.common.ui.avatar.utils.SizeUtils;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.UCManager;

public class NDAvatarDisplay extends NDAvatarLoader<NDAvatarDisplay> {

    /**
     * Defaults to the current skin's circular avatar drawable, set in the constructor;
     * placeHolder() replaces it.
     */
    private Drawable mPlaceHolder;
    private boolean mNoCircle = false;
    /**
     * Decides whether into() installs a click handler at all; it stays true even when
     * clickListener() was given null.
     */
    private boolean isSetClickListener = false;
    private OnAvatarClickListener mOnClickListener = null;
    private static final String TAG_SDP_AVATAR_FRAGMENT = "sdp_avatar_fragment";

    public NDAvatarDisplay(Context context) {
        super(context);
        mPlaceHolder = CommonSkinUtils.getDrawable(R.drawable.nd_cloudoffice_avatar_ic_circle_default);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 设置占位的drawable
     * @param d Drawable 待占位的图片
     * @return NDAvatarDisplay
     */
    public NDAvatarDisplay placeHolder(Drawable d) {
        mPlaceHolder = d;
        return this;
    }

    /**
     * 不使用圆形裁剪 默认使用圆形裁剪
     * @return NDAvatarDisplay
     */
    public NDAvatarDisplay noCircle() {
        mNoCircle = true;
        return this;
    }

    /**
     * 设置头像的点击监听
     * @param onClickListener 头像被点击的监听
     * @return NDAvatarDisplay
     */
    public NDAvatarDisplay clickListener(OnAvatarClickListener onClickListener) {
        mOnClickListener = onClickListener;
        isSetClickListener = true;
        return this;
    }

    /**
     * 加载Avatar到ImageView
     * @param imageView 目标ImageView
     */
    public void into(final ImageView imageView) {

        // Runs before any load is issued when the inherited mInvalidateCache flag is set.
        if (mInvalidateCache) {
            forceInvalidateCache(mContext, mUid, mUrlFactory);
        }

        if (!mNoCircle) {
            // Index 0 puts the circle crop ahead of every transformation the caller added.
            mTransformations.add(0, mAvatarImageLoader.getCircleCropTransformation());
        }

        // One array snapshot is shared by the first load, the layout callback and every resume
        // reload.
        final AvatarTransformation[] bitmapTransformations = mTransformations.toArray(new AvatarTransformation[mTransformations.size()]);

        if (imageView.getWidth() > 0) {
            // The forced size wins when positive; otherwise, for example, a width of 300 px gives
            // SIZE_160.
            int size = mForceSize <= 0
                    ? SizeUtils.getSizeFromWidth(imageView.getWidth()).getSize()
                    : mForceSize;
            innerLoad(size, bitmapTransformations, imageView);
            // Must follow innerLoad, because listenOnResume checks the view tag that innerLoad has
            // just set.
            listenOnResume(bitmapTransformations, imageView);
        } else {
            // Width not known yet: wait for layout before choosing the avatar size
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    int finalWidth = imageView.getWidth();
                    // Layout passes that still report zero width keep the listener registered; the
                    // first non-zero width removes it, so the load happens once.
                    if (finalWidth != 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        int size = mForceSize <= 0
                                ? SizeUtils.getSizeFromWidth(finalWidth).getSize()
                                : mForceSize;
                        innerLoad(size, bitmapTransformations, imageView);
                        listenOnResume(bitmapTransformations, imageView);
                    }
                }
            });
        }

        // Installed in both width branches; the handler reads mOnClickListener when the click
        // happens and skips a null listener.
        if (isSetClickListener) {
            imageView.setOnClickListener(new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onAvatarClick(v, mUid, mUrlFactory);
                    }
                }
            });
        }
    }

    private void innerLoad(int size, AvatarTransformation[] bitmapTransformations, ImageView imageView) {
        // The URL comes from the uid and the chosen size; the placeholder shows until the loader
        // delivers the image.
        mAvatarImageLoader.loadImage(mContext, mUrlFactory.getUrl(mUid, size), mPlaceHolder,
                imageView, bitmapTransformations);
        // The factory id stored here is what listenOnResume compares against
        // UserAvatarUrlFactory.ID.
        imageView.setTag(R.id.sdp_common_avatar_imageview_tag, mUrlFactory.getId());
    }

    // Reloads the current user's avatar whenever the hosting activity resumes
    private void listenOnResume(final AvatarTransformation[] bitmapTransformations,
                                final ImageView imageView) {
        // Both the tag and the uid must match, so only the signed-in user's avatar, built by
        // UserAvatarUrlFactory, gets the reload on resume.
        if (UserAvatarUrlFactory.ID.equals(imageView.getTag(R.id.sdp_common_avatar_imageview_tag)) &&
                mUid.equals(String.valueOf(UCManager.getInstance().getCurrentUserId()))) {
            // Only a support FragmentActivity can hold the listener fragment; in any other host the
            // avatar is shown without the reload on resume.
            Activity host = getActivityFromView(imageView);
            FragmentActivity activity = host instanceof FragmentActivity ? (FragmentActivity) host : null;
            if (activity != null) {
                ListenerFragment listenerFragment =
                        (ListenerFragment) activity.getSupportFragmentManager()
                                .findFragmentByTag(TAG_SDP_AVATAR_FRAGMENT);
                // Looking the fragment up by tag lets every avatar in one activity share a single
                // fragment attached to android.R.id.content.
                if (listenerFragment == null) {
                    listenerFragment = new ListenerFragment();
                    activity.getSupportFragmentManager()
                            .beginTransaction()
                            .add(android.R.id.content, listenerFragment, TAG_SDP_AVATAR_FRAGMENT)
                            .commit();
                }

                // Each call registers the view's callback on the shared fragment, replacing the one
                // an earlier call gave the same view, so each displayed view reloads on resume.
                listenerFragment.addOnFragmentResume(imageView, new ListenerFragment.OnFragmentResume() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onResume() {
                        // A view without a width (hidden or detached) and no forced size is
                        // skipped, as SizeUtils rejects zero; a later resume reloads it.
                        if (mForceSize <= 0 && imageView.getWidth() <= 0) {
                            return;
                        }
                        int size = mForceSize <= 0
                                ? SizeUtils.getSizeFromWidth(imageView.getWidth()).getSize()
                                : mForceSize;
                        innerLoad(size, bitmapTransformations, imageView);
                    }
                });
            }
        }
    }

    private Activity getActivityFromView(View view) {
        // Unwraps ContextWrapper layers until an Activity turns up; when the chain ends in a
        // non-wrapper such as a plain base context, the result is null.
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 头像被点击的监听
     */
    public interface OnAvatarClickListener {
        /**
         * @param view 被点击的View
         * @param uid 试图显示的uid
         * @param url 试图显示的头像的UrlFactory
         */
        void onAvatarClick(View view, String uid, UrlFactory url);
    }

}
