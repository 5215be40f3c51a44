package li.yapp.sdk.features.checkin.presentation.view

/** What the positive button of a check-in error dialog does. */
fun interface PositiveClickListener {
    fun onClick()
}
