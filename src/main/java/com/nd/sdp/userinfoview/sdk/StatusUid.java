/*
 * Represents an immutable pair of a data status and a uid that can be parcelled. Its Builder
 * copies the uid from an existing instance, so a new StatusUid with a different status can be
 * created while the original stays unchanged.
 */
package com.nd.sdp.userinfoview.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class StatusUid implements Parcelable {

    private final int mDataStatus;

    private final long mUid;

    public static final Creator<StatusUid> CREATOR = new Creator<StatusUid>() {
        @Override
        public StatusUid createFromParcel(Parcel in) {
            return new StatusUid(in);
        }

        @Override
        public StatusUid[] newArray(int size) {
            return new StatusUid[size];
        }
    };

    public StatusUid(int dataStatus, long uid) {
        mDataStatus = dataStatus;
        mUid = uid;
    }

    /**
     * 数据状态
     * @return 数据状态
     */
    public int getDataStatus(){
        return mDataStatus;
    }

    /**
     * 获取uid
     * @return uid
     */
    public long getUid(){
        return mUid;
    }

    private StatusUid(Parcel in) {
        // The read order, status then uid, must match writeToParcel.
        mDataStatus = in.readInt();
        mUid = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mDataStatus);
        dest.writeLong(mUid);
    }

    public static class Builder {
        private int mStatus;
        private long mUid;

        /**
         * Only the uid is copied. The status stays 0, the value of DataStatus.NO_CACHE, unless
         * setStatus is called. A null argument throws NullPointerException.
         */
        public Builder(StatusUid statusUid) {
            mUid = statusUid.mUid;
        }

        public Builder setStatus(int status) {
            mStatus = status;
            return this;
        }

        /**
         * Each call returns a new instance, and the source StatusUid is never modified.
         */
        public StatusUid createStatusUid() {
            return new StatusUid(mStatus, mUid);
        }
    }
}
