/*
 * Maps a square view's width in pixels to one of four server image sizes; zero or negative widths
 * are rejected.
 */
package com.nd.sdp.android.common.ui.avatar.utils;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.content.CsManager;

/**
 * 都是正方形 不考虑x，y
 */
public class SizeUtils {

    public SizeUtils() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 根据宽度计算头像尺寸
     * @param width 宽度
     * @return CS_FILE_SIZE 根据宽度计算出符合服务器的尺寸对象
     */
    public static CsManager.CS_FILE_SIZE getSizeFromWidth(int width) {
        if (width <= 0) {
            throw new IllegalArgumentException("ImageSize must be > 0");
        }
        // Examples: 100 px gives SIZE_80, 240 gives SIZE_160, 500 gives SIZE_480, and 960 or more
        // gives SIZE_640.
        return width < 240 ? CsManager.CS_FILE_SIZE.SIZE_80
                : width < 480 ? CsManager.CS_FILE_SIZE.SIZE_160
                : width < 960 ? CsManager.CS_FILE_SIZE.SIZE_480 : CsManager.CS_FILE_SIZE.SIZE_640;
    }
}
