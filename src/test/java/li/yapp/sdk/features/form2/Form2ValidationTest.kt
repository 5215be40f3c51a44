/*
 * Runs the form's validators on components built the way the app builds them: each check parses a
 * one-component JSON string with the app's Gson, maps it into a component info with the matching
 * params mapper, sets the user's value, and validates it with the matching validator. The result
 * is a list of error messages, and an empty list means the value passes. Every assertion expects
 * at most one message, so the tests also pin which single error wins when a value breaks more than
 * one rule.
 */
package li.yapp.sdk.features.form2

import android.app.Application
import li.yapp.sdk.R
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.form2.data.api.Form2LayoutJSON
import li.yapp.sdk.features.form2.data.api.mapper.BottomSheetParamsMapper
import li.yapp.sdk.features.form2.data.api.mapper.DateParamsMapper
import li.yapp.sdk.features.form2.data.api.mapper.InputTextParamsMapper
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The form's checks per input kind, on components mapped from the served form JSON. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Form2ValidationTest {
    /**
     * The config sets a plain Application, so the tests resolve the app's string resources through
     * it, both for the validators and for the expected messages.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun json(text: String): Form2LayoutJSON.ComponentJSON =
        YLGsonUtil.gson().fromJson(text, Form2LayoutJSON.ComponentJSON::class.java)

    /**
     * A new mapper and validator are built on each call, so no state carries over between
     * assertions.
     */
    private fun text(component: String, value: String): List<String> {
        val info = InputTextParamsMapper(app).map(json(component))
        // The mapper builds the info from the JSON alone, so the value to check is set on the
        // mapped info afterwards.
        info.value = value
        return InputTextComponentValidator(app).validate(info)
    }

    private fun date(component: String, value: String): List<String> {
        val info = DateParamsMapper(app).map(json(component))
        info.value = value
        return InputDateComponentValidator(app).validate(info)
    }

    @Test
    fun textInputsCheckRequiredLengthsFormatAndRules() {
        val name = """{"type":"input_text","key":"name","name":"Name","required":true,"min_length":2,"max_length":4}"""
        // The empty required value yields only the required message, which carries the field's
        // name, even though its length of 0 is also below min_length 2.
        assertEquals(listOf(app.getString(R.string.form2_error_required, "Name")), text(name, ""))
        assertEquals(listOf(app.getString(R.string.form2_error_min_length, 2)), text(name, "A"))
        // "Alexander" has 9 characters, over max_length 4. "Taro" on the next line has exactly 4,
        // so the maximum itself is allowed.
        assertEquals(listOf(app.getString(R.string.form2_error_max_length, 4)), text(name, "Alexander"))
        assertEquals(emptyList<String>(), text(name, "Taro"))

        // An empty optional field passes every check.
        assertEquals(emptyList<String>(), text("""{"type":"input_text","key":"m","name":"Mail","input_type":"email"}""", ""))
        val mail = """{"type":"input_text","key":"m","name":"Mail","required":true,"input_type":"email"}"""
        // "taro@" has nothing after the at sign and gets the email message.
        assertEquals(listOf(app.getString(R.string.form2_error_email)), text(mail, "taro@"))
        assertEquals(emptyList<String>(), text(mail, "taro@example.com"))

        val zip = """{"type":"input_text","key":"z","name":"Zip","input_type":"zip_code"}"""
        assertEquals(emptyList<String>(), text(zip, "123-4567"))
        assertEquals(emptyList<String>(), text(zip, "1234567"))
        // "123-4567" and "1234567" pass, but moving the hyphen to after two digits gives the zip
        // code message.
        assertEquals(listOf(app.getString(R.string.form2_error_zip_code)), text(zip, "12-34567"))

        val member = """{"type":"input_text","key":"id","name":"Member","input_type":"number",
            "regexps":[{"regexp":"^M","error_message":"Starts with M"},{"regexp":"[","error_message":"never"}]}"""
        // "X123" breaks the "^M" rule, so that rule's own error_message comes back. The unusable
        // "[" rule adds nothing, and the number input type adds no message of its own.
        assertEquals(listOf("Starts with M"), text(member, "X123"))
        // A rule that is no valid pattern cannot be checked and blocks nothing.
        assertEquals(emptyList<String>(), text(member, "M123"))
    }

    @Test
    fun choicesNeedAnOptionWhenRequired() {
        // No option is selected after mapping, so the required check fails until a value is
        // chosen.
        val info: SelectComponentInfo = BottomSheetParamsMapper(app).map(json(
            """{"type":"select","key":"topic","name":"Topic","required":true,
                "options":[{"value":"1","label":"Question"},{"value":"2","label":"Other"}]}"""
        ))
        val validator = InputSelectComponentValidator(app)
        assertEquals(listOf(app.getString(R.string.form2_error_required, "Topic")), validator.validate(info))
        // Options are picked by their value. The display text checked below is the matching label,
        // "Other", not "2".
        info.selectedValues = listOf("2")
        assertEquals(emptyList<String>(), validator.validate(info))
        assertEquals("Other", info.getDisplayText(app))
    }

    @Test
    fun datesCheckTheirFormAndBounds() {
        val visit = """{"type":"date","key":"visit","name":"Visit","min_date":"2026-01-01","max_date":"2026-12-31"}"""
        // An empty optional date passes even though it has bounds.
        assertEquals(emptyList<String>(), date(visit, ""))
        assertEquals(listOf(app.getString(R.string.form2_error_date_format)), date(visit, "2026/05/01"))
        // "2026-02-30" matches the year-month-day layout but is not a real date, and it gets the
        // format message, not a bounds message.
        assertEquals(listOf(app.getString(R.string.form2_error_date_format)), date(visit, "2026-02-30"))
        // A date one day before min_date gets the min message, which quotes the bound as served. A
        // date one day after max_date gets the max message.
        assertEquals(listOf(app.getString(R.string.form2_error_date_min, "2026-01-01")), date(visit, "2025-12-31"))
        assertEquals(listOf(app.getString(R.string.form2_error_date_max, "2026-12-31")), date(visit, "2027-01-01"))
        assertEquals(emptyList<String>(), date(visit, "2026-05-01"))
        assertEquals(
            listOf(app.getString(R.string.form2_error_required, "Visit")),
            date("""{"type":"date","key":"visit","name":"Visit","required":true}""", ""),
        )
    }
}
