/*
 * Shared avatar behaviour for the concrete managers. displayAvatar builds an NDAvatarLoader
 * request from the placeholder drawable and a size, applies the subclass hooks (getUrlFactory,
 * getAvatarTransformation, isForceRefresh, getDefaultAvatarSize), then loads into the ImageView.
 * getAvatarBitmap fetches a circular bitmap synchronously. removeCache invalidates the cached
 * avatar, keyed through the subclass's UrlFactory when there is one. In all three paths an
 * exception is logged and not rethrown.
 */
package com.nd.module_im.viewInterface.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.nd.module_im.AvatarConfig;
import com.nd.sdp.android.common.ui.avatar.loader.NDAvatarLoader;
import com.nd.sdp.android.common.ui.avatar.loader.impl.NDAvatarDisplay;
import com.nd.sdp.android.common.ui.avatar.loader.impl.NDAvatarGet;
import com.nd.sdp.android.common.ui.avatar.transformation.AvatarTransformation;
import com.nd.sdp.android.common.ui.avatar.urlfactory.UrlFactory;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.content.CsManager.CS_FILE_SIZE;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public abstract class AbstractAvatarManager implements IAvatarManager {
	/**
	 * Drawable resource id used as the loading placeholder and as the target of
	 * getDefaultDisplayUri.
	 */
	protected int defaultAvatarRes;

	public AbstractAvatarManager(int defaultAvatarRes) {
		this.defaultAvatarRes = defaultAvatarRes;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public void displayAvatar(String uri, ImageView imageView, boolean isCircle) {
		// Passes a null file size, so the full overload falls back to getDefaultAvatarSize.
		displayAvatar(uri, imageView, isCircle, null);
	}

	@Override
	public void displayAvatar(String uid, ImageView imageView, boolean isCircle, DisplayImageOptions defaultOptions) {
		displayAvatar(uid, imageView, isCircle, null, defaultOptions);
	}

	@Override
	public void displayAvatar(String uid, ImageView imageView, boolean isCircle, CS_FILE_SIZE fileSize, DisplayImageOptions defaultOptions) {
		try {
			Context appContext = AppFactory.instance().getApplicationContext();
			Drawable placeHolder = ContextCompat.getDrawable(appContext, defaultAvatarRes);
			// Chooses the size. A null fileSize takes the subclass default (SIZE_80 here, SIZE_120
			// in GroupAvatarManager); otherwise the caller's constant wins.
			int defaultAvatarPixelSize = getDefaultAvatarSize().getSize();
			int avatarSize;
			if (fileSize == null) {
				avatarSize = defaultAvatarPixelSize;
			} else {
				avatarSize = fileSize.getSize();
			}
			// Each call before into() only adjusts this request; into() starts the load.
			NDAvatarDisplay avatarDisplay = NDAvatarLoader.with(appContext)
				.placeHolder(placeHolder)
				.forceSize(avatarSize)
				.uid(uid);

			AvatarTransformation avatarTransformation = getAvatarTransformation();
			if (avatarTransformation != null) {
				avatarDisplay.transform(avatarTransformation);
			}

			// Only the non-circle case calls noCircle; a circle request leaves the builder
			// untouched.
			if(!isCircle) {
				avatarDisplay.noCircle();
			}

			// When a subclass returns true, every display bypasses the cached image.
			if(isForceRefresh()) {
				avatarDisplay.invalidateCache();
			}

			// A null factory, as UserAvatarManager returns, leaves the loader to resolve the uid
			// by itself.
			UrlFactory urlFactory = getUrlFactory();
			if (urlFactory != null) {
				avatarDisplay.urlFactory(urlFactory);
			}
			avatarDisplay.into(imageView);

		} catch (Exception e) {
			Logger.e("AbstractAvatarManager", "displayAvatar error : " + e.toString());
		}
	}

	protected abstract UrlFactory getUrlFactory();

	protected CS_FILE_SIZE getDefaultAvatarSize() {
		return CS_FILE_SIZE.SIZE_80;
	}

	protected AvatarTransformation getAvatarTransformation() {
		return null;
	}

	protected boolean isForceRefresh() {
		return false;
	}

	/**
	 * Maps a pixel count to the first CS_FILE_SIZE constant whose getSize() equals it. A count
	 * matching no constant, such as an arbitrary measured view size, falls back to
	 * getDefaultAvatarSize. The UrlFactory classes rely on this to turn the loader's requested
	 * size into a size for getDisplayUri.
	 */
	public CS_FILE_SIZE getCSFileSize(int pixelSize) {
		CS_FILE_SIZE[] sizes = CS_FILE_SIZE.values();
		for (CS_FILE_SIZE fileSize:sizes) {
			if (fileSize.getSize() == pixelSize) {
				return fileSize;
			}
		}
		return getDefaultAvatarSize();
	}

	/**
	 * No-op by default; the group and user managers override it.
	 */
	@Override
	public void clickAvatar(Context activity, String uid, Bundle bundle) {
	}

	@Override
	public Bitmap getAvatarBitmap(Context context, String userUri) {
		Bitmap bitmap = null;
		try {
			// Blocks the calling thread. It always invalidates the cache, always uses
			// AvatarConfig.AVATAR_BITMAP_SIZE and always applies the circle transformation,
			// ignoring getAvatarTransformation.
			NDAvatarGet avatarGet = NDAvatarLoader.withSync(context)
					.uid(userUri)
					.invalidateCache()
					.forceSize(AvatarConfig.AVATAR_BITMAP_SIZE)
					.transform(NDAvatarLoader.getCircleTransformation(context));

			UrlFactory urlFactory = getUrlFactory();
			if (urlFactory != null) {
				avatarGet.urlFactory(urlFactory);
			}

			bitmap =  avatarGet.get();

		} catch (Exception e) {
			// On failure the method returns null.
			Logger.e("AbstractAvatarManager", "getAvatarBitmap error : " + e.toString());
		}
		return bitmap;
	}

	@Override
	public void removeCache(String uid) {
		try {
			Context appContext = AppFactory.instance().getApplicationContext();
			UrlFactory urlFactory = getUrlFactory();
			// With a factory, the cache entry is identified by the uid together with that factory;
			// without one, the plain user-avatar entry is invalidated.
			if (urlFactory != null) {
				NDAvatarLoader.invalidateAvatar(appContext, uid, urlFactory);
			} else {
				NDAvatarLoader.invalidateUserAvatar(appContext, uid);
			}
		} catch (Exception e) {
			Logger.e("AbstractAvatarManager", "removeCache error : " + e.toString());
		}
	}

	@Override
	public void clearCache() {
		// is unsupported operation
	}

	protected String getDefaultDisplayUri() {
		return "drawable://" + defaultAvatarRes;
	}
}
