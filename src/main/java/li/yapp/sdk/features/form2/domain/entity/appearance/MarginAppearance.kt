/*
 * Holds a component's margins in pixels and writes them to and reads them from a Parcel by hand,
 * using the same field order in both directions.
 */
package li.yapp.sdk.features.form2.domain.entity.appearance

import android.os.Parcel
import android.os.Parcelable

/**
 * Margins around a form component, in pixels.
 */
data class MarginAppearance(
    val top: Int,
    val right: Int,
    val bottom: Int,
    val left: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order top, right, bottom, left must match createFromParcel, because a Parcel is read
     * back in the order it was written. Swapping two lines here would exchange margins without any
     * error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(top)
        dest.writeInt(right)
        dest.writeInt(bottom)
        dest.writeInt(left)
    }

    /**
     * The companion is named CREATOR so that it is exposed as the static creator field that
     * Parcelable reading looks up.
     */
    companion object CREATOR : Parcelable.Creator<MarginAppearance> {
        override fun createFromParcel(source: Parcel): MarginAppearance {
            return MarginAppearance(
                top = source.readInt(),
                right = source.readInt(),
                bottom = source.readInt(),
                left = source.readInt(),
            )
        }

        override fun newArray(size: Int): Array<MarginAppearance?> {
            return arrayOfNulls(size)
        }
    }
}
