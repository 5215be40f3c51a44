/*
 * A no-argument function for Form2ListFragment whose result depends on kind. Kind 0 returns the
 * Mode stored under "mode" in the arguments. Kind 1 returns the ListScreenAppearance stored under
 * "appearance". Kind 2 returns the parent Form2Fragment's view model. Any other kind closes the
 * fragment's own view model and returns Unit. Kinds 0 and 1 throw IllegalStateException when their
 * argument is missing.
 */
package app.form2

import android.os.Build
import android.os.Parcelable

import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment
import li.yapp.sdk.features.form2.presentation.view.Form2ListFragment

/**
* Form2ListFragmentのArgument・ViewModelの取得と終了処理をまとめるFunction
* */
class ListFragmentSource(
    val fragment: Form2ListFragment,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val args = fragment.arguments
                if (args != null) {
                    // Mode is read as a Serializable. API 33 and above use the typed getter, while
                    // older versions use the deprecated untyped get with a safe cast.
                    val selected = if (Build.VERSION.SDK_INT >= 33) {
                        args.getSerializable("mode", Form2ListFragment.Mode::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        args.get("mode") as? Form2ListFragment.Mode
                    }
                    if (selected != null) {
                        return selected
                    }
                }
                // Thrown when there are no arguments or when "mode" is missing or not a Mode.
                throw IllegalStateException()
            }
            1 -> {
                val args = fragment.arguments
                if (args != null) {
                    // Uses the same version split as mode, but reads a Parcelable.
                    val appearance = if (Build.VERSION.SDK_INT >= 33) {
                        args.getParcelable("appearance", ListScreenAppearance::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        args.getParcelable<Parcelable>("appearance") as? ListScreenAppearance
                    }
                    if (appearance != null) {
                        return appearance
                    }
                }
                // Thrown when there are no arguments or when "appearance" is missing or not a
                // ListScreenAppearance.
                throw IllegalStateException()
            }
            2 -> {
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
