package li.yapp.sdk.features.auth.data.firebase

/**
 * The outcome of a call to the login module; a failure may come without an exception.
 */
sealed class YLFirebaseResponse {
    object Success : YLFirebaseResponse()

    data class Failed(val e: Exception?) : YLFirebaseResponse()
}
