package com.campus.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.MessageContent;

/**
 * Tells a user that someone agreed to their friend request.
 */
public class AgreedFriendRequestMessage extends MessageContent implements Parcelable {

    public static final Parcelable.Creator CREATOR = new AgreedFriendRequestMessageCreator();

    private final String message;

    public AgreedFriendRequestMessage(String message) {
        this.message = message;
    }

    AgreedFriendRequestMessage(Parcel parcel) {
        this(parcel.readString());
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
    }
}
