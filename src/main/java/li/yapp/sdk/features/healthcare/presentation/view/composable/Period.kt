package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.annotation.StringRes
import li.yapp.sdk.R

/**
 * The span of the step history graph: [value] is the number of most recent days shown and
 * [stringRes] the label of its segment button.
 */
enum class Period(val value: Int, @StringRes val stringRes: Int) {
    WEEK(7, R.string.healthcare_period_week),
    MONTH(30, R.string.healthcare_period_month),
}
