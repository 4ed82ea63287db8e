/*
 * Fallback manager for ids the caller could not handle. It stores the object that caused the
 * fallback and logs a call stack naming the uid and that object on each operation. Display and
 * bitmap calls still run through the base class with the default circle placeholder. Click and
 * cache removal only log. Both getDisplayUri overloads ignore the uid and return the placeholder
 * uri, so UnknownUrlFactory resolves every request to that drawable.
 */
package com.nd.module_im.viewInterface.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.nd.module_im.R;
import com.nd.sdp.android.common.ui.avatar.urlfactory.UrlFactory;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.content.CsManager.CS_FILE_SIZE;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import nd.sdp.android.im.core.utils.LogUtils;

public class UnknownAvatarManager extends AbstractAvatarManager {

	/**
	 * Used only in the log messages; a null value prints as "null".
	 */
	private Object errorObject;

	public UnknownAvatarManager(Object errorObject) {
		// The placeholder is fixed rather than taken from the caller.
		super(R.drawable.im_psp_default_circle);
		this.errorObject = errorObject;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public void displayAvatar(String uid, ImageView imageView, boolean isCircle) {
		// The base display runs first, so the log line is still written when the base method has
		// caught and logged an exception.
		super.displayAvatar(uid, imageView, isCircle);
		LogUtils.printInvokeStack("UnknownAvatarManager displayAvatar:" + uid + ",error object:" + errorObject, 20);
	}

	@Override
	public void displayAvatar(String uid, ImageView imageView, boolean isCircle, DisplayImageOptions defaultOptions) {
		super.displayAvatar(uid, imageView, isCircle, defaultOptions);
		LogUtils.printInvokeStack("UnknownAvatarManager displayAvatar:" + uid + ",error object:" + errorObject, 20);
	}

	@Override
	public void displayAvatar(String uid, ImageView imageView, boolean isCircle, CS_FILE_SIZE fileSize, DisplayImageOptions defaultOptions) {
		super.displayAvatar(uid, imageView, isCircle, fileSize, defaultOptions);
		LogUtils.printInvokeStack("UnknownAvatarManager displayAvatar:" + uid + ",error object:" + errorObject, 20);
	}

	@Override
	public void clickAvatar(Context activity, String uid, Bundle bundle) {
		// Logs only; no screen is opened.
		LogUtils.printInvokeStack("UnknownAvatarManager clickAvatar:" + uid + ",error object:" + errorObject, 20);
	}

	@Override
	public Bitmap getAvatarBitmap(Context context, String userUri) {
		// Logs, then fetches. The base fetch goes through UnknownUrlFactory, which resolves to the
		// placeholder uri.
		LogUtils.printInvokeStack("UnknownAvatarManager getAvatarBitmap:" + userUri + ",error object:" + errorObject, 20);
		return super.getAvatarBitmap(context, userUri);
	}

	@Override
	public void removeCache(String uid) {
		// Logs only; no cache entry is invalidated.
		LogUtils.printInvokeStack("UnknownAvatarManager removeCache:" + uid + ",error object:" + errorObject, 20);
	}

	@Override
	public String getDisplayUri(String uid) {
		LogUtils.printInvokeStack("UnknownAvatarManager getDisplayUri:" + uid + ",error object:" + errorObject, 20);
		// The uid does not affect the result.
		return getDefaultDisplayUri();
	}

	@Override
	public String getDisplayUri(String uid, CS_FILE_SIZE size) {
		LogUtils.printInvokeStack("UnknownAvatarManager getDisplayUri:" + uid + ",error object:" + errorObject, 20);
		return getDefaultDisplayUri();
	}

	@Override
	protected UrlFactory getUrlFactory() {
		return new UnknownUrlFactory(this);
	}
}
