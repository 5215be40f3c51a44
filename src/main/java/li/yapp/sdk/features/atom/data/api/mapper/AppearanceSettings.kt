package li.yapp.sdk.features.atom.data.api.mapper

import android.graphics.Color
import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.Sp

/**
 * Reads typed values from the appearance settings of an atom object (the key/value text of its
 * property record). A key is the setting's name under a prefix ("title" + "fontSize" reads
 * "title.fontSize"; an empty prefix reads the name alone). A missing or unreadable value gives the
 * default.
 */
internal class AppearanceSettings(private val values: Map<String, String>) {

    fun key(prefix: String, name: String): String = if (prefix.isEmpty()) name else "$prefix.$name"

    fun string(key: String): String? = values[key]?.trim()?.takeIf { it.isNotEmpty() }

    fun string(key: String, default: String): String = string(key) ?: default

    fun int(key: String, default: Int): Int = string(key)?.toIntOrNull() ?: default

    fun float(key: String, default: Float): Float = string(key)?.toFloatOrNull() ?: default

    /** "true"/"1" or "false"/"0". */
    fun boolean(key: String, default: Boolean): Boolean = when (string(key)?.lowercase()) {
        "true", "1" -> true
        "false", "0" -> false
        else -> default
    }

    fun dp(key: String, default: Dp = Dp(0f)): Dp = string(key)?.toFloatOrNull()?.let { Dp(it) } ?: default

    fun sp(key: String, default: Sp): Sp = string(key)?.toFloatOrNull()?.let { Sp(it) } ?: default

    /** A colour as "#RRGGBB" or "#AARRGGBB". */
    fun color(key: String, default: Int = Color.TRANSPARENT): Int = string(key)?.let {
        try {
            Color.parseColor(it)
        } catch (e: IllegalArgumentException) {
            null
        }
    } ?: default

    fun uri(key: String): Uri = string(key)?.let { Uri.parse(it) } ?: Uri.EMPTY

    /** A ratio as "width:height"; "auto" (or nothing) gives [default]. */
    fun ratio(key: String, default: Ratio = Ratio.AUTO): Ratio {
        val parts = string(key)?.split(":") ?: return default
        val width = parts.getOrNull(0)?.toFloatOrNull()
        val height = parts.getOrNull(1)?.toFloatOrNull()
        return if (width != null && height != null && width > 0f && height > 0f) Ratio(width, height) else default
    }

    /**
     * The four sides of a box: one value for all sides under [key], or one per side under
     * "[key].top", ".right", ".bottom" and ".left" (a side value wins over the shared one).
     */
    fun rectDp(key: String): RectDp {
        val all = dp(key)
        return RectDp(
            left = dp("$key.left", all),
            top = dp("$key.top", all),
            right = dp("$key.right", all),
            bottom = dp("$key.bottom", all),
        )
    }

    /** An enum constant by its name, ignoring case, "_" and "-" ("reserve_space" reads ReserveSpace). */
    inline fun <reified E : Enum<E>> enum(key: String, default: E): E {
        val name = string(key)?.replace("_", "")?.replace("-", "") ?: return default
        return enumValues<E>().firstOrNull { it.name.replace("_", "").equals(name, ignoreCase = true) } ?: default
    }

    companion object {
        /** The settings of several records, later records overriding earlier ones. */
        fun merge(records: Array<out Map<String, String>>): AppearanceSettings =
            AppearanceSettings(records.fold(emptyMap()) { merged, record -> merged + record })
    }
}
