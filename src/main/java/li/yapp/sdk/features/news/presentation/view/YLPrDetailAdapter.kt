package li.yapp.sdk.features.news.presentation.view

import android.content.Context
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.telretor.data.YLBioLikeCell
import li.yapp.sdk.features.telretor.view.YLBioAdapter
import li.yapp.sdk.features.telretor.view.YLBioViewHolder

/**
 * The cells of a news detail page: the free-layout cells, whose like button hands its taps to
 * [onLikeClick] with its position.
 */
class YLPrDetailAdapter(
    context: Context,
    exoPlayerInstancePool: ExoPlayerInstancePool,
    callback: YLBioViewHolder.Callback,
    private val onLikeClick: (YLBioLikeCell, Int) -> Unit,
) : YLBioAdapter(context, exoPlayerInstancePool, callback) {

    override fun onBindViewHolder(holder: YLBioViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        if (item is YLBioLikeCell) {
            holder.itemView.setOnClickListener {
                val current = holder.bindingAdapterPosition
                if (current >= 0) onLikeClick(getItem(current) as YLBioLikeCell, current)
            }
        }
    }

    companion object {
        /** The payload of a like button whose count or state changed. */
        const val PAYLOAD_LIKE = "like"
    }
}
