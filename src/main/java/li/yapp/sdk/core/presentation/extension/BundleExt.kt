/*
 * Reads Parcelable, Parcelable list and Serializable values from a Bundle. On API 33 and above it
 * uses the class-typed getters, and below that the older untyped ones.
 */
package li.yapp.sdk.core.presentation.extension

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

internal inline fun <reified T : Parcelable> Bundle.getParcelableApi33(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        getParcelable<T>(key)
    }
}

internal inline fun <reified T : Parcelable> Bundle.getParcelableArrayListApi33(key: String): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayList(key, T::class.java)
    } else {
        getParcelableArrayList<T>(key)
    }
}

internal inline fun <reified T : Serializable> Bundle.getSerializableApi33(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        // Because T is reified, this safe cast is checked, so a value of another type, or a
        // missing key, yields null instead of throwing.
        @Suppress("DEPRECATION")
        get(key) as? T
    }
}
