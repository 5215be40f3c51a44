package li.yapp.sdk.features.ecconnect.domain.entity

import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo

// query_params API のレスポンス
data class QueryParamsResponse(
    val queryparams: QueryParamInfo,
)
