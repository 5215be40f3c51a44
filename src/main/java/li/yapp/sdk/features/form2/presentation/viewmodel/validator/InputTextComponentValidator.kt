package li.yapp.sdk.features.form2.presentation.viewmodel.validator

import android.app.Application
import android.util.Patterns
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo

/**
 * Checks a text input: required, length bounds (0 means unbounded), the format of its type, and
 * each regular expression of its regulation. An empty optional field passes every check.
 */
class InputTextComponentValidator(private val application: Application) {

    fun validate(info: InputTextComponentInfo): List<String> {
        val value = info.value
        if (value.isEmpty()) {
            return if (info.required) {
                listOf(application.getString(R.string.form2_error_required, info.name))
            } else {
                emptyList()
            }
        }
        val errors = mutableListOf<String>()
        val regulation = info.regulation
        if (regulation.minLength > 0 && value.length < regulation.minLength) {
            errors.add(application.getString(R.string.form2_error_min_length, regulation.minLength))
        }
        if (regulation.maxLength > 0 && value.length > regulation.maxLength) {
            errors.add(application.getString(R.string.form2_error_max_length, regulation.maxLength))
        }
        when (info.type) {
            is InputTextComponentInfo.Type.Email -> if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                errors.add(application.getString(R.string.form2_error_email))
            }
            is InputTextComponentInfo.Type.ZipCode -> if (!ZIP_CODE.matches(value)) {
                errors.add(application.getString(R.string.form2_error_zip_code))
            }
            else -> {}
        }
        regulation.regexps.forEach { rule ->
            val matches = try {
                Regex(rule.regexp).containsMatchIn(value)
            } catch (e: IllegalArgumentException) {
                // A rule that is not a valid pattern cannot be checked and does not block sending.
                true
            }
            if (!matches) {
                errors.add(rule.errorMessage)
            }
        }
        return errors
    }

    companion object {
        private val ZIP_CODE = Regex("^\\d{3}-?\\d{4}$")
    }
}
