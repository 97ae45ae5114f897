// Stand-in for the Rong IM SDK's PushNotificationMessage (not served by any registry): the tapped IM push, handed on as an intent extra.
package io.rong.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app only passes it along and checks it for null, so it carries no fields.
 */
public class PushNotificationMessage implements Parcelable {

    public static final Creator<PushNotificationMessage> CREATOR = new Creator<PushNotificationMessage>() {
        @Override
        public PushNotificationMessage createFromParcel(Parcel source) {
            return new PushNotificationMessage();
        }

        @Override
        public PushNotificationMessage[] newArray(int size) {
            return new PushNotificationMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
