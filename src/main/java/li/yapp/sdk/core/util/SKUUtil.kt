/*
 * Reports whether the configured SKU exactly equals one fixed value.
 */
package li.yapp.sdk.core.util

import javax.inject.Inject
import li.yapp.sdk.config.YLDefaultManager

class SKUUtil @Inject constructor(
    private val defaultManager: YLDefaultManager
){
    fun isQAApp(): Boolean {
        return defaultManager.sku == "2C418401"
    }
}
