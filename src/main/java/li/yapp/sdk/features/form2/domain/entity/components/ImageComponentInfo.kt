/*
 * Describes an image component of a form layout and turns it into an Android Parcel so it can
 * travel inside a Bundle. The outer writeToParcel writes widthPercent, then imageUrl, and then
 * hands off to Appearance, which writes its margin, width and align name. Each CREATOR reads those
 * values back in that same order, so a change to one side must be matched on the other.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance

data class ImageComponentInfo(
    override val widthPercent: Float,
    val imageUrl: String,
    val appearance: Appearance
): ComponentInfo, Parcelable {

    data class Appearance(
        val margin: MarginAppearance,
        val width: Float,
        val align: Align
    ): Parcelable {

        /**
         * Each alignment carries the Gravity constant used to place the image; the absolute LEFT
         * and RIGHT values are used instead of start and end, hence the suppressed RtlHardcoded
         * lint warning.
         */
        @SuppressLint("RtlHardcoded")
        enum class Align(
            val viewGravity: Int
        ) {
            Left(Gravity.LEFT),
            Right(Gravity.RIGHT),
            Center(Gravity.CENTER_HORIZONTAL);
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            margin.writeToParcel(dest, flags)
            dest.writeFloat(width)
            // Stored by enum name and restored with valueOf, which throws IllegalArgumentException
            // for a name that matches no constant.
            dest.writeString(align.name)
        }

        companion object CREATOR: Parcelable.Creator<Appearance> {
            override fun createFromParcel(source: Parcel): Appearance {
                // Reads in exactly the order writeToParcel wrote: the margin through its own
                // creator first, then width, then the align name.
                return Appearance(
                    margin = MarginAppearance.CREATOR.createFromParcel(source),
                    width = source.readFloat(),
                    align = Align.valueOf(source.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<Appearance?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(widthPercent)
        dest.writeString(imageUrl)
        appearance.writeToParcel(dest, flags)
    }

    companion object CREATOR: Parcelable.Creator<ImageComponentInfo> {
        override fun createFromParcel(source: Parcel): ImageComponentInfo {
            // A null imageUrl in the parcel makes the !! throw NullPointerException.
            return ImageComponentInfo(
                widthPercent = source.readFloat(),
                imageUrl = source.readString()!!,
                appearance = Appearance.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<ImageComponentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
