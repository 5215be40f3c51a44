package li.yapp.sdk.core.data.api.response

/**
 * Response of the member id sync: whether the app must take the server's [memberId] as its own.
 */
data class MemberIdSyncJSON(
    val isSyncNeeded: Boolean = false,
    val memberId: String? = null,
)
