/*
 * A no-argument function for Form2InputPagerFragment whose result depends on kind. Kind 0 returns
 * the InputScreenAppearance stored under "appearance" in the fragment's arguments. Kind 1 returns
 * the parent Form2Fragment's view model. Any other kind closes the fragment's own view model and
 * returns Unit.
 */
package app.form2

import android.os.Build
import android.os.Parcelable

import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment

/**
* Form2InputPagerFragmentのArgument・ViewModelの取得と終了処理をまとめるFunction
* */
class InputPagerSource(
    val fragment: Form2InputPagerFragment,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val args = fragment.arguments
                if (args != null) {
                    // API 33 and above use the typed getParcelable. Older versions use the
                    // deprecated untyped call followed by a safe cast.
                    val appearance = if (Build.VERSION.SDK_INT >= 33) {
                        args.getParcelable("appearance", InputScreenAppearance::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        args.getParcelable<Parcelable>("appearance") as? InputScreenAppearance
                    }
                    if (appearance != null) {
                        return appearance
                    }
                }
                // Reached when there are no arguments, no "appearance" entry, or an entry of
                // another type.
                throw IllegalStateException()
            }
            1 -> {
                // Throws ClassCastException if the parent is not a Form2Fragment.
                val fragment = fragment.parentFragment as Form2Fragment
                return fragment.viewModel
            }
            else -> {
                fragment.viewModel.close()
                return Unit
            }
        }
    }
}
