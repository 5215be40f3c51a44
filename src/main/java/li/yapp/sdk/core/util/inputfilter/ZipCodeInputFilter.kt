package li.yapp.sdk.core.util.inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps a Japanese zip code to its form: at most seven digits and one hyphen after the third
 * digit (123-4567 or 1234567).
 */
class ZipCodeInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        return if (ZIP_CODE_PREFIX.matches(result)) null else ""
    }

    companion object {
        private val ZIP_CODE_PREFIX = Regex("^(\\d{0,3}|\\d{3}-?\\d{0,4}|\\d{4,7})$")
    }
}
