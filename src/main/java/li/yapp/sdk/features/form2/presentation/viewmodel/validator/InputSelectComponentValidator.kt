package li.yapp.sdk.features.form2.presentation.viewmodel.validator

import android.app.Application
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo

/**
 * Checks a choice: a required one needs at least one chosen option.
 */
class InputSelectComponentValidator(private val application: Application) {

    fun validate(info: SelectComponentInfo): List<String> =
        if (info.required && !info.hasValue()) {
            listOf(application.getString(R.string.form2_error_required, info.name))
        } else {
            emptyList()
        }
}
