/*
 * Shows a title and a description text in a scroll view, and closes in two ways: by pressing BACK,
 * or by pulling the content down past a pixel threshold. Both ways call
 * `Callback.closeDescription` and then pop the back stack. `newInstance` must fill `title`,
 * `description` and `callback` before `onCreateView`, which reads them. `isClosing` keeps the
 * over-scroll path from closing more than once.
 */
package li.yapp.sdk.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentEcConnectDescriptionBinding
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollUpdateListener
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.ScrollViewOverScrollDecorAdapter

/**
 * 詳細確認画面
 */
class YLEcConnectDescriptionFragment :
    YLBaseFragment() {

    companion object {

        private val TAG = YLEcConnectDescriptionFragment::class.java.simpleName

        /**
         * リスナーを設定してインスタンス取得
         * @param title タイトル
         * @param description 詳細情報
         * @param callback リスナー
         */
        fun newInstance(
            title: String,
            description: String,
            callback: Callback
        ): YLEcConnectDescriptionFragment {
            return YLEcConnectDescriptionFragment().apply {
                this.title = title
                this.description = description
                this.callback = callback
            }
        }
    }

    lateinit var binding: FragmentEcConnectDescriptionBinding

    /** タイトル*/
    private lateinit var title: String
    /** 詳細情報*/
    private lateinit var description: String
    /** リスナー*/
    private lateinit var callback: Callback

    /** ポップ判定の閾値*/
    private var popBackThreshold = 0
    /** 処理中のフラグ*/
    private var isClosing = false

    /**
     * オーバースクロールリスナー
     */
    private val overScrollListener = object : IOverScrollUpdateListener {
        override fun onOverScrollUpdate(decor: IOverScrollDecor?, state: Int, offset: Float) {
            // Closes as soon as the over-scroll offset passes the threshold. Offsets at or below
            // it just bounce back.
            if (popBackThreshold < offset && !isClosing) {
                // 閾値を超えていたら閉じる処理をする
                isClosing = true
                callback.closeDescription()
                fragmentManager?.popBackStack()
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG, "[onCreateView] inflater=$inflater, container=$container, savedInstanceState=$savedInstanceState")

        // This is read before the decorator is attached, so the listener never compares against
        // the initial 0.
        popBackThreshold = resources.getDimensionPixelSize(R.dimen.ec_connect_detail_pop_back_threshold)


        val layout = DataBindingUtil.inflate(inflater, R.layout.fragment_ec_connect_description, container, false) as FragmentEcConnectDescriptionBinding
        binding = layout

        // The decorator attaches itself to the scroll view and is not stored; only its update
        // listener is kept. Because `isInAbsoluteEnd` always returns false, bottom over-scroll
        // never engages, so only a top pull can close the screen.
        VerticalOverScrollBounceEffectDecorator(object : ScrollViewOverScrollDecorAdapter(layout.scrollView) {
            override fun isInAbsoluteEnd(): Boolean {
                return false
            }
        }, 1.0f, 1.0f, -2.0f).setOverScrollUpdateListener(overScrollListener)


        layout.root.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, i: Int, keyEvent: KeyEvent? ->
                when (i) {
                    KeyEvent.KEYCODE_BACK -> {
                        when (keyEvent?.action) {
                            KeyEvent.ACTION_DOWN -> {
                                // The BACK path does not check `isClosing`. It sets it so that a
                                // later over-scroll event cannot close a second time.
                                isClosing = true
                                callback.closeDescription()
                                fragmentManager?.popBackStack()
                                return@setOnKeyListener true
                            }

                            else -> return@setOnKeyListener false
                        }
                    }
                    else -> {
                        return@setOnKeyListener false
                    }
                }
            }

        }

        // These fields come from `newInstance`; a fragment built any other way would fail here on
        // an uninitialised `lateinit`.
        layout.descriptionTitle.text = title
        layout.descriptionBody.text = description

        return layout.root
    }

    /** 詳細画面を閉じたときのリスナー*/
    interface Callback {

        /**
         * 詳細画面を閉じるイベント
         */
        fun closeDescription()
    }
}
