package li.yapp.sdk.features.checkin.presentation.view

/** What the negative button of a check-in error dialog does. */
fun interface NegativeClickListener {
    fun onClick()
}
