/*
 * Parcelable creator for AgreedFriendRequestMessage. createFromParcel builds a message through the
 * message's Parcel constructor, and newArray allocates a typed array of the requested length. Both
 * Object-returning methods delegate to the typed helpers below.
 */
package com.campus.message;

import android.os.Parcel;
import android.os.Parcelable;

class AgreedFriendRequestMessageCreator implements Parcelable.Creator{
    AgreedFriendRequestMessageCreator(){}

    public Object createFromParcel(Parcel parcel) {
        return readMessage(parcel);
    }

    public Object[] newArray(int i) {
        return newMessageArray(i);
    }

    public AgreedFriendRequestMessage readMessage(Parcel parcel) {
        return new AgreedFriendRequestMessage(parcel);
    }

    public AgreedFriendRequestMessage[] newMessageArray(int i) {
        return new AgreedFriendRequestMessage[i];
    }
}
