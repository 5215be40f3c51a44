package li.yapp.sdk.features.auth.data

/**
 * The look of the login screen and its analytics names, as the login content gives them.
 */
data class Auth(
    val logoImageUrl: String,
    val logoText: String,
    val backgroundImageUrl: String,
    val backgroundVideoUrl: String,
    val buttonColor: Int?,
    val feedId: String,
    val screenName: String,
    val category: String,
)
