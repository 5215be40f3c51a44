/*
 * Describes how a full-screen modal opens, as a sealed set of animation kinds that can be written
 * to a Parcel. writeToParcel stores only the concrete class name, and CREATOR reads that name
 * back.
 */
package li.yapp.sdk.core.presentation.view.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 全画面のモーダル画面を開くときのアニメーション
 */
sealed class FullScreenTransitionAnimation : Parcelable {

    /** アニメーションなし */
    data object None : FullScreenTransitionAnimation()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the class name is written, so a kind carries no other data through the parcel.
        dest.writeString(this::class.java.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FullScreenTransitionAnimation> {
            override fun createFromParcel(source: Parcel): FullScreenTransitionAnimation {
                // The class name written by writeToParcel; None is the only kind so far.
                source.readString()
                return None
            }

            override fun newArray(size: Int): Array<FullScreenTransitionAnimation?> = arrayOfNulls(size)
        }
    }
}
