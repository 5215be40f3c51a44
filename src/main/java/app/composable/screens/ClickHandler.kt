/*
 * Routes a click to one of many screens or cells through a single View.OnClickListener class. The
 * constructor's Int picks a branch, and that branch casts the stored target to the type it
 * expects, so a target paired with the wrong number fails with ClassCastException on the click,
 * not when the listener is built. Most branches forward to one method on the target; only the
 * branches for 8 and 26 read the clicked view, by id and by tag. Any number without its own
 * branch, negatives included, reaches the scroll fragment reload.
 */
package app.composable.screens

import E3.q_2
import E3.v_2
import K2.F_2
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.media3.ui.PlayerView
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.extension.startAppDetailsSettings
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.databinding.ItemForm2InputDateComponentBinding
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFragment
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment
import li.yapp.sdk.features.atom.presentation.view.AtomFragment
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment
import li.yapp.sdk.features.form2.presentation.view.Form2ListFragment
import li.yapp.sdk.features.form2.presentation.view.item.input.InputShopSelectComponentItem
import li.yapp.sdk.features.telretor.data.YLBioDividedCell
import li.yapp.sdk.features.telretor.data.YLBioNormalCell
import li.yapp.sdk.features.telretor.data.YLBioPrDividedCell
import li.yapp.sdk.features.notification.presentation.entity.YLNotificationCell
import li.yapp.sdk.features.notification.presentation.view.YLNotificationDialogFragment
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell
import li.yapp.sdk.features.shop.presentation.view.YLGPSDialog
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.features.shop.presentation.view.YLShopListFragment
import li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoFragment
import li.yapp.sdk.features.weldetor.presentation.view.YLScrollWeldetorFragment

class ClickHandler(private val `target`: Any, private val switching_field: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.switching_field) {
            0 -> {
                (target as YLNotificationDialogFragment).viewModel.onClickContent()
            }
            1 -> {
                (target as YLNotificationFragment).reloadData()
            }
            2 -> {
                (target as YLNotificationCell).onClick()
            }
            3 -> {
                (target as YLHomeFragment).reloadData()
            }
            4 -> {
                // q_2.a receives the target itself as its only argument.
                q_2.a(target as q_2)
            }
            5 -> {
                // Cases 5 and 7 run the same sequence, and only when f1 is set and b(29) returns
                // true: the parameters read with C() are copied into a W2.h_2 builder, changed,
                // built with W2.i_2 and written back with R. Otherwise nothing happens, not even
                // the dismiss.
                val controlView = (target as E3.g_2).e0
                val player = controlView.f1
                if (player != null && (player as D2.h_2).b(29)) {
                    val parameters = (controlView.f1 as F_2).C()
                    val currentPlayer = controlView.f1
                    val builder = W2.h_2(parameters)
                    builder.a(1)
                    builder.e(1)
                    val updatedParameters = W2.i_2(builder)
                    (currentPlayer as F_2).R(updatedParameters)
                    // After the parameters are written back, this resource string is stored at
                    // index 1 of g0.c0 before l0 is dismissed; case 7 skips this store.
                    val string = controlView.resources.getString(2131820812)
                    controlView.g0.c0[1] = string
                    controlView.l0.dismiss()
                }
            }
            6 -> {
                val holder = target as E3.l_2
                // Position 0 passes h0 and position 1 passes j0 to f, each with the anchor A0; any
                // other position, such as -1, only dismisses l0.
                val adapterPosition = holder.adapterPosition
                val controlView = holder.w
                val anchor = controlView.A0
                if (adapterPosition == 0) {
                    // A0 must be non-null on these two paths, or the !! throws
                    // NullPointerException.
                    controlView.f(controlView.h0, anchor!!)
                } else if (adapterPosition == 1) {
                    controlView.f(controlView.j0, anchor!!)
                } else {
                    controlView.l0.dismiss()
                }
            }
            7 -> {
                val controlView = (target as E3.g_2).e0
                val player = controlView.f1
                if (player != null && (player as D2.h_2).b(29)) {
                    val parameters = (controlView.f1 as F_2).C()
                    val currentPlayer = controlView.f1
                    val builder = W2.h_2(parameters)
                    // This differs from case 5: it calls a(3) instead of a(1) and sets u to -3
                    // directly instead of calling e(1).
                    builder.a(3)
                    builder.u = -3
                    val updatedParameters = W2.i_2(builder)
                    (currentPlayer as F_2).R(updatedParameters)
                    controlView.l0.dismiss()
                }
            }
            8 -> {
                val animator = target as v_2
                // g() runs on every click before the id check; an id that matches neither constant
                // starts neither q nor r.
                animator.g()
                if (view.id == 2131362182) {
                    animator.q.start()
                } else if (view.id == 2131362181) {
                    animator.r.start()
                }
            }
            9 -> {
                LogInstrumentation.d(YLARCoreAugmentedImageFragment.TAG, "[onCloseClick]")
                val activity = (target as YLARCoreAugmentedImageFragment).activity
                // finish() is skipped when the fragment is detached and activity is null.
                activity?.finish()
            }
            10 -> {
                val activity = target as YLPdfJsReaderActivity
                // Passes the activity's own apiUrl again, so the same request is repeated.
                activity.viewModel.loadData(activity.apiUrl)
            }
            11 -> {
                (target as AtomFragment).viewModel.event(AtomInterface.Event.ReloadContent)
            }
            12 -> {
                (target as Form2Fragment).viewModel.retryLoadingLayout()
            }
            13 -> {
                (target as Form2ListFragment).viewModel.moveToPrevScreen(true)
            }
            14 -> {
                val binding = target as ItemForm2InputDateComponentBinding
                // Move focus to the first visible input when the container has none
                if (!binding.editContainer.hasFocus()) {
                    val editContainer = binding.editContainer
                    // b_2 is called with the container and 3; filterIsInstance keeps only EditText
                    // results, and when none is visible, editText is null and focus stays where it
                    // was.
                    val editText = Ia.b_2(editContainer, 3)
                        .filterIsInstance<EditText>()
                        .firstOrNull { it.visibility == View.VISIBLE }
                    editText?.requestFocus()
                }
            }
            15 -> {
                (target as InputShopSelectComponentItem).activity.startAppDetailsSettings()
            }
            16 -> {
                (target as YLBioPrDividedCell).onClick()
            }
            17 -> {
                (target as YLBioDividedCell).onClick()
            }
            18 -> {
                (target as YLBioNormalCell).onClick()
            }
            19 -> {
                val playerView = target as PlayerView
                val player = playerView.player
                // The player is read again before each call, and each call is skipped on its own
                // when the view has no player: h(5, 0L) runs first, then P(true).
                if (player != null) {
                    (player as D2.h_2).h(5, 0L)
                }
                val player1 = playerView.player
                if (player1 != null) {
                    (player1 as F_2).P(true)
                }
            }
            20 -> {
                (target as YLGPSDialog).dismiss()
            }
            21 -> {
                // Opens the system location settings by action string; startActivity throws
                // ActivityNotFoundException if no activity handles that action.
                val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                (target as YLShopFragment).startActivity(intent)
            }
            22 -> {
                (target as YLShopListFragment).viewModel.onCancelClick()
            }
            23 -> {
                (target as YLShopListCell).onShopCellClick()
            }
            24 -> {
                (target as YLBaseFragment).reloadData()
            }
            25 -> {
                val activity = target as YLMainActivity
                YLRouter.restartApp(activity)
                // The snackbar gets b(3) after the restart call, and then the field is cleared, so
                // a later click finds null and skips b.
                activity.snackbar?.b(3)
                activity.snackbar = null
            }
            26 -> {
                // The button tag must turn into a decimal integer string: a tag of "2" selects tab
                // index 2, with false as the second argument, while any other text makes toInt
                // throw NumberFormatException.
                val index = (view as Button).tag.toString().toInt()
                (target as YLRootFragment).selectTab(index, false)
            }
            // When callBack is null, this click does nothing.
            27 -> {
                (target as YLPhotoFragment).callBack?.onClick()
            }
            // Any Function0 works as the target here, and its result is discarded.
            28 -> {
                (target as Function0<*>).invoke()
            }
            else -> {
                (target as YLScrollWeldetorFragment).reloadData()
            }
        }
    }

}
