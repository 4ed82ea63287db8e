/*
 * Value key for one user-info request: component, uid and extra parameters, compared and hashed by
 * content and passed between Android components as a Parcelable. writeToParcel and the private
 * Parcel constructor must handle the fields in the same order.
 */
package com.nd.sdp.userinfoview.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户信息的请求键：组件、uid与扩展参数，按值比较
 */
public class InfoKey implements Parcelable {

    private final String mComponent;

    private final long mUid;

    private final Map<String, String> mExtraParams;

    public static final Creator<InfoKey> CREATOR = new Creator<InfoKey>() {
        @Override
        public InfoKey createFromParcel(Parcel in) {
            return new InfoKey(in);
        }

        @Override
        public InfoKey[] newArray(int size) {
            return new InfoKey[size];
        }
    };

    public InfoKey(String component, long uid, Map<String, String> extraParams) {
        mComponent = component;
        mUid = uid;
        // A null map becomes an empty one, so equals and hashCode never need a null check on it.
        mExtraParams = extraParams == null ? Collections.<String, String>emptyMap() : extraParams;
    }

    private InfoKey(Parcel in) {
        mComponent = in.readString();
        mUid = in.readLong();
        HashMap<String, String> map = new HashMap<>();
        // The map comes back as a HashMap; map equality is by content, so a key read from a parcel
        // still equals the one written.
        in.readMap(map, String.class.getClassLoader());
        mExtraParams = map;
    }

    public String getComponent() {
        return mComponent;
    }

    public long getUid() {
        return mUid;
    }

    public Map<String, String> getExtraParams() {
        return mExtraParams;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match: a subclass instance never equals an InfoKey.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InfoKey that = (InfoKey) o;
        return mUid == that.mUid
                && (mComponent == null ? that.mComponent == null : mComponent.equals(that.mComponent))
                && mExtraParams.equals(that.mExtraParams);
    }

    @Override
    public int hashCode() {
        int result = mComponent != null ? mComponent.hashCode() : 0;
        // Folds the 64-bit uid into an int the way Long.hashCode does; uid 1 gives 1.
        result = 31 * result + (int) (mUid ^ (mUid >>> 32));
        return 31 * result + mExtraParams.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mComponent);
        dest.writeLong(mUid);
        dest.writeMap(mExtraParams);
    }
}
