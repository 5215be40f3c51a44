/*
 * Wraps the standard map fragment's view in a MapContainerView that is given this fragment, and
 * returns that container as the fragment's view. onCreate only calls super.
 * OnMapMoveGestureListener declares a single move callback, and nothing in this class calls it.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.SupportMapFragment

/**
 * マップフラグメント
 */
class YLSupportMapFragment : SupportMapFragment() {
    /**
     * 生成時処理
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * ビュー生成処理
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val parentView = super.onCreateView(inflater, container, savedInstanceState)
        // requireContext throws if the fragment is not attached; it is attached while onCreateView
        // runs.
        val mapContainerView = MapContainerView(this, requireContext())
        mapContainerView.addView(parentView)

        return mapContainerView
    }

    /**
     * マップ移動タッチリスナー
     */
    interface OnMapMoveGestureListener {
        /** マップ移動イベント */
        fun onMoveGesture()
    }
}
