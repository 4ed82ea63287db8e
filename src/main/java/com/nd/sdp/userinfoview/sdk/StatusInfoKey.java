/*
 * Represents an immutable pairing of an InfoKey with an int data status, for use as a hash key and
 * for passing through a Parcel. Both fields are final, so the hash is computed once when the
 * object is built and cached. Equality compares the status first and then the InfoKey, treating
 * two null keys as equal.
 */
package com.nd.sdp.userinfoview.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class StatusInfoKey implements Parcelable {

    private final InfoKey mInfoKey;

    private final int mDataStatus;

    /**
     * This cached hash must be set after both fields are assigned, and both constructors do so. It
     * is not parcelled.
     */
    private int mHashCode;

    public static final Creator<StatusInfoKey> CREATOR = new Creator<StatusInfoKey>() {
        @Override
        public StatusInfoKey createFromParcel(Parcel in) {
            return new StatusInfoKey(in);
        }

        @Override
        public StatusInfoKey[] newArray(int size) {
            return new StatusInfoKey[size];
        }
    };

    public StatusInfoKey(InfoKey infoKey, int dataStatus) {
        mInfoKey = infoKey;
        mDataStatus = dataStatus;
        mHashCode = hashCodeInternal();
    }

    /**
     * InfoKey
     * @return InfoKey
     */
    public InfoKey getInfoKey(){
        return mInfoKey;
    }

    /**
     * 数据状态
     * @return 数据状态
     */
    public int getDataStatus(){
        return mDataStatus;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;

        StatusInfoKey that = (StatusInfoKey) other;

        if (mDataStatus != that.mDataStatus) return false;
        // Null-tolerant: two null InfoKeys count as equal, consistent with the hash treating null
        // as 0.
        return mInfoKey != null ? mInfoKey.equals(that.mInfoKey) : that.mInfoKey == null;

    }

    @Override
    public int hashCode() {
        return mHashCode;
    }

    private int hashCodeInternal() {
        int result = mInfoKey != null ? mInfoKey.hashCode() : 0;
        // For example, an InfoKey hash of 5 and status 2 give 31 × 5 + 2 = 157.
        result = 31 * result + mDataStatus;
        return result;
    }

    private StatusInfoKey(Parcel in) {
        // Fields are read in the order writeToParcel writes them: the InfoKey first, then the
        // status.
        mInfoKey = in.readParcelable(InfoKey.class.getClassLoader());
        mDataStatus = in.readInt();
        // The hash is recomputed from the fields just read instead of being read from the parcel.
        mHashCode = hashCodeInternal();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mInfoKey, flags);
        dest.writeInt(mDataStatus);
    }
}
