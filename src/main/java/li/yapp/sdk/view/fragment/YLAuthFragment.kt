/*
 * Runs an authentication screen with a login form, a forgot-ID/password form and a mail-sent
 * notice. It feeds all visibility, alpha, margin and text values to properties of the nullable
 * viewModel and never touches those views directly. onCreateView gives every property its
 * splash-state value, registers this fragment as the view model's loginCallback, and binds the
 * view model to the layout. The LoginCallback overrides below each crossfade two containers with a
 * ValueAnimator. The three screen switches first drop focus and the keyboard, and they clear
 * shouldBlock only when their animation ends.
 */
package li.yapp.sdk.view.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentAuthBinding
import li.yapp.sdk.viewmodel.activity.YLAuthViewModel
import common.util.resources.color.ResourceColors

class YLAuthFragment : Fragment(),
                       YLAuthViewModel.LoginCallback {

    private lateinit var binding: FragmentAuthBinding

    /**
     * Must be assigned before onCreateView runs. When it is null, no observers are registered, no
     * initial values are passed and no callback is set, and every later animation update does
     * nothing.
     */
    var viewModel: YLAuthViewModel? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentAuthBinding>(
                inflater,
                R.layout.fragment_auth,
                container,
                false
        ).apply {

            // 入力値の反映
            this@YLAuthFragment.viewModel?.apply {
                inputId?.observe(viewLifecycleOwner, { binding.idInput.setSelection(it.length) })
                inputPassword?.observe(viewLifecycleOwner, { binding.passwordInput.setSelection(it.length) })
                inputEmail?.observe(viewLifecycleOwner, { binding.emailInput.setSelection(it.length) })
            }

            // bindingを経由して画面を初期化

            // 連続するアニメーションでのマージン位置のベースのため、最初のlogoのマージンだけ取得
            val logoMarginTop: Int = resources.getDimensionPixelSize(R.dimen.auth_logo_margin_top)

            // splashを全面に、splash以外を透明に
            this@YLAuthFragment.viewModel?.apply {
                // Starting frame for startInitAnimation: the splash is visible and opaque, while
                // every form container is given GONE or a zero alpha.
                splashContainerVisibility?.m(View.VISIBLE)
                splashContainerAlpha?.m(1f)
                inputContainerVisibility?.m(View.GONE)
                inputContainerAlpha?.m(0f)

                // relative for logo
                logoText?.m("")
                // The this. qualifier is needed because the local logoMarginTop, which holds the
                // dimen in pixels, shadows the view model property of the same name.
                this.logoMarginTop?.m(0)
                // Each form margin is passed lowered by the logo margin, so the whole stack starts
                // shifted up. With a logo margin of 200 px and an ID label dimen of 300 px, the
                // label starts at 100 px. startInitAnimation adds the 200 px back.
                idLabelMarginTop?.m(resources.getDimensionPixelSize(R.dimen.auth_id_label_margin_top) - logoMarginTop)
                inputId?.m("")
                idDeleteVisibility?.m(View.GONE)
                idInputMarginTop?.m(resources.getDimensionPixelSize(R.dimen.auth_id_input_margin_top) - logoMarginTop)
                idUnderlineMarginTop?.m(resources.getDimensionPixelSize(R.dimen.auth_id_underline_margin_top) - logoMarginTop)
                idVisibility?.m(View.VISIBLE)
                passwordLabelMarginTop?.m(resources.getDimensionPixelSize(R.dimen.auth_password_label_margin_top) - logoMarginTop)
                inputPassword?.m("")
                passwordDeleteVisibility?.m(View.GONE)
                passwordInputMarginTop?.m(resources.getDimensionPixelSize(R.dimen.auth_password_input_margin_top) - logoMarginTop)
                passwordUnderlineMarginTop?.m(resources.getDimensionPixelSize(R.dimen.auth_password_underline_margin_top) - logoMarginTop)
                passwordVisibility?.m(View.VISIBLE)
                loginButtonColor?.m(0)
                loginEnabled?.m(false)
                inputAlpha?.m(0f)

                forgetContainerVisibility?.m(View.GONE)
                forgetContainerAlpha?.m(0f)
                sendMailContainerVisibility?.m(View.VISIBLE)
                sendMailContainerAlpha?.m(1f)
                inputEmail?.m("")
                emailDeleteVisibility?.m(View.GONE)
                sendEnabled?.m(false)
                sendButtonColor?.m(0)

                sendMailCompleteContainerVisibility?.m(View.GONE)
                sendMailCompleteContainerAlpha?.m(0f)

                loadingVisibility?.m(View.GONE)

                // Starts in LOGIN mode. showForgetIdPassword switches it to FORGET, and showLogin
                // switches it back.
                mode = YLAuthViewModel.Mode.LOGIN

                // textColor
                loginButtonTextColor?.let { ResourceColors.applyColor(resources, R.color.auth_login_button_disabled_text, null, it) }
                // Both button texts get the disabled text color, in line with loginEnabled and
                // sendEnabled both starting false.
                sendButtonTextColor?.let { ResourceColors.applyColor(resources, R.color.auth_login_button_disabled_text, null, it) }

                // Gives the view model a reference to this fragment as its LoginCallback. This is
                // skipped when viewModel is null.
                loginCallback = this@YLAuthFragment
            }

            // The left side is the binding's variable and the right side is the fragment's
            // property. It is assigned only after all the initial values above.
            viewModel = this@YLAuthFragment.viewModel
            // The binding is scoped to the hosting activity, while the observers above use
            // viewLifecycleOwner.
            lifecycleOwner = activity
        }.apply {
            // The first apply's receiver is the binding itself. This line stores it in the
            // fragment field that the observers and animation methods read.
            this@YLAuthFragment.binding = this
        }

        return binding.root
    }

    // ログイン⇔パスワード再設定の切り替え
    override fun releaseFocus() {
        // フォーカスを外す
        binding.container.requestFocus()
        // キーボードをしまう
        hideSoftwareKeyboard()
    }

    /**
     * Crossfades from the forgot form back to the login form over 200 ms: the input container
     * alpha goes from 0 to 1 while the forget container alpha goes from 1 to 0.
     */
    override fun showLogin() {
        releaseFocus()

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            interpolator = LinearInterpolator()
            addUpdateListener { valueAnimator ->
                (valueAnimator.animatedValue as? Float)?.run {
                    viewModel?.inputContainerAlpha?.m(this)
                    viewModel?.forgetContainerAlpha?.m(1 - this)
                }
            }
            addListener(object : AnimatorListenerAdapter(){
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)

                    viewModel?.inputContainerVisibility?.m(View.VISIBLE)
                }

                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // Once the forgot form is hidden, the send-mail containers get the same values
                    // as in onCreateView. A later showForgetIdPassword therefore shows the mail
                    // form again rather than the completion notice.
                    viewModel?.forgetContainerVisibility?.m(View.GONE)
                    viewModel?.sendMailContainerVisibility?.m(View.VISIBLE)
                    viewModel?.sendMailContainerAlpha?.m(1f)
                    viewModel?.sendMailCompleteContainerVisibility?.m(View.GONE)
                    viewModel?.sendMailCompleteContainerAlpha?.m(0f)
                    viewModel?.mode = YLAuthViewModel.Mode.LOGIN
                    // shouldBlock is cleared only here, at the end of the animation, and never at
                    // its start.
                    viewModel?.shouldBlock = false
                }
            })
            start()
        }
    }

    /**
     * Mirror of showLogin. The forgot container is made visible at the start and the input
     * container hidden at the end. The send-mail containers are left untouched.
     */
    override fun showForgetIdPassword() {
        releaseFocus()

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            interpolator = LinearInterpolator()
            addUpdateListener { valueAnimator ->
                (valueAnimator.animatedValue as? Float)?.run {
                    viewModel?.inputContainerAlpha?.m(1 - this)
                    viewModel?.forgetContainerAlpha?.m(this)
                }
            }
            addListener(object : AnimatorListenerAdapter(){
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)

                    viewModel?.forgetContainerVisibility?.m(View.VISIBLE)
                }

                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    viewModel?.inputContainerVisibility?.m(View.GONE)
                    // mode becomes FORGET only after the crossfade has finished.
                    viewModel?.mode = YLAuthViewModel.Mode.FORGET
                    viewModel?.shouldBlock = false
                }
            })
            start()
        }
    }

    /**
     * Within the forgot screen, fades the mail form out and the completion notice in over 200 ms.
     * mode is left unchanged, and showLogin later restores the mail form.
     */
    override fun showSendMailComplete() {
        releaseFocus()

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            interpolator = LinearInterpolator()
            addUpdateListener { valueAnimator ->
                (valueAnimator.animatedValue as? Float)?.run {
                    viewModel?.sendMailContainerAlpha?.m(1 - this)
                    viewModel?.sendMailCompleteContainerAlpha?.m(this)
                }
            }
            addListener(object : AnimatorListenerAdapter(){
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)

                    viewModel?.sendMailCompleteContainerVisibility?.m(View.VISIBLE)
                }

                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    viewModel?.sendMailContainerVisibility?.m(View.GONE)
                    viewModel?.shouldBlock = false
                }
            })
            start()
        }
    }

    /**
     * Plays the splash-to-form intro as two steps in sequence, a fade and then a downward slide of
     * the form. It does not call releaseFocus.
     */
    override fun startInitAnimation() {
        // After a 1000 ms delay, fades the splash alpha from 1 to 0 and the input container alpha
        // from 0 to 1 over 1000 ms. The input container is shown at the start and the splash is
        // hidden at the end.
        val animatorFade = ValueAnimator.ofFloat(0f, 1f).apply {
            startDelay = 1000
            duration = 1000
            interpolator = LinearInterpolator()
            addUpdateListener { valueAnimator ->
                (valueAnimator.animatedValue as? Float)?.run {
                    viewModel?.splashContainerAlpha?.m(1 - this)
                    viewModel?.inputContainerAlpha?.m( this)
                }
            }
            addListener(object : AnimatorListenerAdapter(){
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)

                    viewModel?.inputContainerVisibility?.m(View.VISIBLE)
                }

                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    viewModel?.splashContainerVisibility?.m(View.GONE)
                }
            })
        }

        // The slide distance equals the logo margin, so each base below is its dimen minus that
        // distance. This matches the shifted values from onCreateView, and logoMarginBase always
        // works out to 0.
        val animationRange = resources.getDimensionPixelSize(R.dimen.auth_logo_margin_top)
        val logoMarginBase = resources.getDimensionPixelSize(R.dimen.auth_logo_margin_top) - animationRange
        val idLabelMarginBase = resources.getDimensionPixelSize(R.dimen.auth_id_label_margin_top) - animationRange
        val idInputMarginBase = resources.getDimensionPixelSize(R.dimen.auth_id_input_margin_top) - animationRange
        val idUnderlineMarginBase = resources.getDimensionPixelSize(R.dimen.auth_id_underline_margin_top) - animationRange
        val passwordLabelMarginBase = resources.getDimensionPixelSize(R.dimen.auth_password_label_margin_top) - animationRange
        val passwordInputMarginBase = resources.getDimensionPixelSize(R.dimen.auth_password_input_margin_top) - animationRange
        val passwordUnderlineMarginBase = resources.getDimensionPixelSize(R.dimen.auth_password_underline_margin_top) - animationRange

        // 移動するinputContainerを非表示に
        viewModel?.inputAlpha?.m(0f)

        // 各GUIの位置を設定
        ValueAnimator.ofFloat(0f, animationRange.toFloat()).apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { valueAnimator ->
                (valueAnimator.animatedValue as? Float)?.run {
                    // rate is the slide's progress from 0 to 1; for example, 100 px into a 200 px
                    // range gives 0.5. Each margin is passed its base plus the current offset. An
                    // ID label base of 100 px plus an offset of 200 px gives back its 300 px dimen
                    // at the end.
                    val rate = this / animationRange

                    viewModel?.logoMarginTop?.m(logoMarginBase + this.toInt())

                    viewModel?.idLabelMarginTop?.m(idLabelMarginBase + this.toInt())
                    viewModel?.idInputMarginTop?.m(idInputMarginBase + this.toInt())
                    viewModel?.idUnderlineMarginTop?.m(idUnderlineMarginBase + this.toInt())
                    viewModel?.passwordLabelMarginTop?.m(passwordLabelMarginBase + this.toInt())
                    viewModel?.passwordInputMarginTop?.m(passwordInputMarginBase + this.toInt())
                    viewModel?.passwordUnderlineMarginTop?.m(passwordUnderlineMarginBase + this.toInt())

                    // 少しタイミングをずらしてからinputContainerを表示
                    if (rate >= 0.9f) {
                        // inputAlpha gets no new value until rate reaches 0.9, so it stays at the
                        // 0 passed above. After that it ramps linearly to 1; for example, rate
                        // 0.95 gives (0.95 - 0.9) * 10, about 0.5.
                        val thisRate = (rate - 0.9f) * 10
                        viewModel?.inputAlpha?.m(thisRate)
                    }
                }
            }
        }.also { animatorMove ->
            AnimatorSet().apply {
                // The slide starts only after the fade ends, so the whole intro takes about 3000
                // ms, counting the fade's start delay.
                playSequentially(animatorFade, animatorMove)
            }.also { it.start() }
        }
    }

    /**
     * Does nothing when the fragment has no context or the input method service cannot be cast to
     * InputMethodManager.
     */
    override fun hideSoftwareKeyboard() {
        context?.run {
            // 対象が存在しない場合もなくはないので、nullの場合も無視する
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
                hideSoftInputFromWindow(binding.idInput.windowToken, 0)
                hideSoftInputFromWindow(binding.passwordInput.windowToken, 0)
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so viewModel must still be assigned on the returned instance before
         * its view is created.
         */
        fun newInstance(): YLAuthFragment {
            return YLAuthFragment()
        }

        /**
         * Nullable because KClass.simpleName returns String?.
         */
        val TAG = YLAuthFragment::class.simpleName
    }
}
