package li.yapp.sdk.core.presentation.view

/** Sends the email when the stored email address is not empty */
internal suspend fun YLMainActivity.SendEmailCoroutine() {
    // Null and empty both end here without a send, so sendEmail only ever gets a non-empty
    // address.
    val email = authenticationManager.getEmail().takeIf { it.isNullOrEmpty().not() } ?: return
    authRepository.sendEmail(email)
}
