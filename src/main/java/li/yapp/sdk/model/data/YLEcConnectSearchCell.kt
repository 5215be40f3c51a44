/*
 * Immutable row model holding a type code, a value, two colours and a click handler.
 */
package li.yapp.sdk.model.data

import android.view.View

data class YLEcConnectSearchCell(
        val type: Int,
        val refineTypeColor: Int,
        val value: String,
        val refineValueColor: Int,
        val callback: (View) -> Unit
)
