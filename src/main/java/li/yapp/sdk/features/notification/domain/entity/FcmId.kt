/*
 * Carries a received FCM message id through an Intent as a Parcelable, written to and read back
 * from the parcel as a single string.
 */
package li.yapp.sdk.features.notification.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * FCMで受信したメッセージのID
 * インテントのextraで受け渡せるようにParcelableにしている
 */
data class FcmId(val value: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FcmId> = object : Parcelable.Creator<FcmId> {
            // A null string becomes an empty id, which findByFcmId treats as matching nothing.
            override fun createFromParcel(source: Parcel): FcmId = FcmId(source.readString() ?: "")

            override fun newArray(size: Int): Array<FcmId?> = arrayOfNulls(size)
        }
    }
}
