/*
 * Checks a date field and returns its error messages, where an empty list means it passes. An
 * empty value fails only when required. Any other value must parse as a strict yyyy-MM-dd date,
 * and then the min and max bounds are checked separately against it.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel.validator

import android.app.Application
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo

/**
 * Checks a date: required, the yyyy-MM-dd form, and the min and max dates when set.
 */
class InputDateComponentValidator(private val application: Application) {

    fun validate(info: InputDateComponentInfo): List<String> {
        if (info.value.isEmpty()) {
            return if (info.required) {
                listOf(application.getString(R.string.form2_error_required, info.name))
            } else {
                emptyList()
            }
        }
        // A value that does not parse stops here with only the format error, so no bound errors
        // are reported for it.
        val date = parse(info.value)
            ?: return listOf(application.getString(R.string.form2_error_date_format))
        val errors = mutableListOf<String>()
        info.minDate?.let { min ->
            val minDate = parse(min)
            // A min date that cannot be parsed is skipped silently. Since before is strict, a
            // value equal to the min passes.
            if (minDate != null && date.before(minDate)) {
                errors.add(application.getString(R.string.form2_error_date_min, min))
            }
        }
        info.maxDate?.let { max ->
            val maxDate = parse(max)
            if (maxDate != null && date.after(maxDate)) {
                errors.add(application.getString(R.string.form2_error_date_max, max))
            }
        }
        return errors
    }

    private fun parse(value: String): Date? =
        try {
            // Non-lenient parsing rejects fields out of range, such as month 13, instead of
            // rolling them over. A new formatter is made for each call because SimpleDateFormat is
            // not thread-safe.
            SimpleDateFormat(DATE_FORMAT, Locale.US).apply { isLenient = false }.parse(value)
        } catch (e: ParseException) {
            null
        }

    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd"
    }
}
