package li.yapp.sdk.features.auth.data.api

import com.google.gson.annotations.SerializedName

/**
 * Relates this device to the signed-in user.
 */
data class CreateDeviceRelationRequestBody(
    @SerializedName("user_email") val userEmail: String,
)
