// Stand-in for the RongCloud IM SDK (io.rong.message.ContactNotificationMessage), called members only.
package io.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.MessageContent;

/**
 * A friend request notification; it travels in intent extras, so it is Parcelable.
 */
public class ContactNotificationMessage extends MessageContent implements Parcelable {

    private final String sourceUserId;
    private final String targetUserId;
    private final String message;

    /**
     * The SDK builds this with the static obtain, which also takes an operation string that this
     * stub lacks.
     */
    public ContactNotificationMessage(String sourceUserId, String targetUserId, String message) {
        this.sourceUserId = sourceUserId;
        this.targetUserId = targetUserId;
        this.message = message;
    }

    public String getSourceUserId() {
        return sourceUserId;
    }

    public String getTargetUserId() {
        return targetUserId;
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
        dest.writeString(sourceUserId);
        dest.writeString(targetUserId);
        dest.writeString(message);
        dest.writeString(getExtra());
    }

    public static final Creator<ContactNotificationMessage> CREATOR = new Creator<ContactNotificationMessage>() {
        @Override
        public ContactNotificationMessage createFromParcel(Parcel in) {
            ContactNotificationMessage m = new ContactNotificationMessage(in.readString(), in.readString(), in.readString());
            m.setExtra(in.readString());
            return m;
        }

        @Override
        public ContactNotificationMessage[] newArray(int size) {
            return new ContactNotificationMessage[size];
        }
    };
}
