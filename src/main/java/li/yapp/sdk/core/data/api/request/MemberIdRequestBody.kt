package li.yapp.sdk.core.data.api.request

import com.google.gson.annotations.SerializedName

/**
 * The external member id to link with this device; null unlinks it.
 */
data class MemberIdRequestBody(
    @SerializedName("member_id") val memberId: String?,
)
