package li.yapp.sdk.features.ecconnect.domain.entity

import com.google.gson.annotations.SerializedName
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.AppearanceInfo

// appearance APIのレスポンス
data class AppearanceResponse(
    @SerializedName("list_view") val listViewAppearance: AppearanceInfo,
    @SerializedName("detail_view") val detailViewAppearance: AppearanceInfo
)
