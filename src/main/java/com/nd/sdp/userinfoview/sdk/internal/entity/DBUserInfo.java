/*
 * Immutable record for one displayed item of a user, an avatar or a name, with its styling, its
 * order in the user's list and the extra-parameter text it was fetched under.
 */
package com.nd.sdp.userinfoview.sdk.internal.entity;

/**
 * 一个信息项：头像（AVATAR）或昵称（NAME）
 */
public class DBUserInfo {
    public static final String TYPE_AVATAR = "AVATAR";
    public static final String TYPE_NAME = "NAME";

    /**
     * Null for items built from a service reply.
     */
    private final Long mId;
    /**
     * Index of the item within its user's list, counted from 0 in reply order.
     */
    private final int mPosition;
    /**
     * Data status value; items from the service carry Const.DataStatus.NORMAL.
     */
    private final int mStatus;
    private final String mComponentKey;
    private final long mUid;
    private final String mType;
    private final String mText;
    private final String mUrl;
    /**
     * Boxed so that null can mean no font size was given, unlike mSize, where 0 plays that part.
     */
    private final Integer mFontSize;
    private final int mSize;
    private final String mFontColor;
    private final String mBgColor;
    private final String mMask;
    private final boolean mBold;
    private final boolean mItalic;
    /**
     * Milliseconds since the epoch when the reply was parsed; every item of one query shares it.
     */
    private final long mUpdateTime;
    /**
     * Extra parameters flattened by UIVSUtil.flat, so equal maps give equal text.
     */
    private final String mExtParamsString;

    /**
     * @param text      昵称文字
     * @param url       头像地址
     * @param fontSize  字号（sp），null为默认
     * @param size      头像边长（dp），0为默认
     * @param fontColor 文字颜色，如 #333333
     * @param bgColor   背景颜色
     * @param mask      头像形状
     */
    public DBUserInfo(Long id, int position, int status, String componentKey, long uid, String type, String text,
                      String url, Integer fontSize, int size, String fontColor, String bgColor, String mask,
                      boolean bold, boolean italic, long updateTime, String extParamsString) {
        mId = id;
        mPosition = position;
        mStatus = status;
        mComponentKey = componentKey;
        mUid = uid;
        mType = type;
        mText = text;
        mUrl = url;
        mFontSize = fontSize;
        mSize = size;
        mFontColor = fontColor;
        mBgColor = bgColor;
        mMask = mask;
        mBold = bold;
        mItalic = italic;
        mUpdateTime = updateTime;
        mExtParamsString = extParamsString;
    }

    public String getComponentKey() {
        return mComponentKey;
    }

    public long getUid() {
        return mUid;
    }

    public String getType() {
        return mType;
    }

    public String getText() {
        return mText;
    }

    public String getUrl() {
        return mUrl;
    }

    public Integer getFontSize() {
        return mFontSize;
    }

    public int getSize() {
        return mSize;
    }

    public String getFontColor() {
        return mFontColor;
    }

    public String getBgColor() {
        return mBgColor;
    }

    public boolean isBold() {
        return mBold;
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }

    public String getExtParamsString() {
        return mExtParamsString;
    }
}
