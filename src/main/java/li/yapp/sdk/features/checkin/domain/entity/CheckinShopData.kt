/*
 * Domain record for one check-in shop, made Parcelable by hand so it can cross Android parcel
 * boundaries. The outer record writes its three strings and then hands off to the nested analytics
 * event. Each CREATOR reads the fields back in exactly that order.
 */
package li.yapp.sdk.features.checkin.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class CheckinShopData(
  val title: String,
  val transitionUrl: String,
  val address: String,
  val analytics: AnalyticsEvent
) : Parcelable {

  data class AnalyticsEvent(
    val category: String,
    val action: String,
    val label: String?,
    val value: Long?
  ) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
      writeString(category)
      writeString(action)
      writeString(label)
      // A leading int flag marks whether value is present: null writes only 0, while 42 writes 1
      // and then 42, so the reader knows whether a long follows.
      if (value == null) writeInt(0) else {
        writeInt(1)
        writeLong(value)
      }
    }

    companion object CREATOR : Parcelable.Creator<AnalyticsEvent> {
      /**
       * Fields are read in write order. Category and action are always written non-null, so the !!
       * assertions hold for parcels this class wrote.
       */
      override fun createFromParcel(source: Parcel): AnalyticsEvent =
        AnalyticsEvent(
          category = source.readString()!!,
          action   = source.readString()!!,
          label    = source.readString(),
          value    = if (source.readInt() == 0) null else source.readLong()
        )

      override fun newArray(size: Int): Array<AnalyticsEvent?> =
        arrayOfNulls(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(title)
    writeString(transitionUrl)
    writeString(address)
    // The event is written inline rather than as a nested Parcelable, so createFromParcel must
    // read it right after address.
    analytics.writeToParcel(dest, flags)
  }

  companion object CREATOR : Parcelable.Creator<CheckinShopData> {
    override fun createFromParcel(source: Parcel): CheckinShopData =
      CheckinShopData(
        title         = source.readString()!!,
        transitionUrl = source.readString()!!,
        address       = source.readString()!!,
        analytics     = AnalyticsEvent.CREATOR.createFromParcel(source)
      )

    override fun newArray(size: Int): Array<CheckinShopData?> =
      arrayOfNulls(size)
  }
}
