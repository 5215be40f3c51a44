/*
 * Room entity holding a coupon's usage state and timestamps, with conversion both ways to the
 * model-layer coupon of the same simple name, which is built from this row's fields and the given
 * manager.
 */
package li.yapp.sdk.model.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import li.yapp.sdk.model.YLCouponManager

@Entity
class YLCoupon {
    @PrimaryKey(autoGenerate = true) var id: Long = 0
    var couponId: String = ""
    var used: Boolean = false
    var lastUsedDate: Long = 0
    var updatedDate: Long = 0

    fun convert(manager: YLCouponManager):li.yapp.sdk.model.YLCoupon {
        val coupon = li.yapp.sdk.model.YLCoupon(manager, couponId, used, lastUsedDate, updatedDate, true)
        return  coupon
    }

    companion object {
        fun convertTable(oldCoupon:li.yapp.sdk.model.YLCoupon): YLCoupon {
            val newCoupon = YLCoupon()
            // The model's id becomes couponId, while the row id stays 0 so Room generates a new
            // key on insert.
            newCoupon.couponId = oldCoupon.id
            newCoupon.used = oldCoupon.isUsed
            newCoupon.lastUsedDate = oldCoupon.lastUsedDate
            newCoupon.updatedDate = oldCoupon.updatedDate
            return newCoupon
        }
    }
}
