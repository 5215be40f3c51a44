/*
 * Binds weldetor feed entries into grid cells, each with an optional background, stamp and badge
 * image loaded through Glide when its type is an image MIME type. Views are recycled by keeping a
 * ViewHolder in the root view's tag. Stamps at or after stampStartIndex show half-transparent with
 * a waiting animation until two seconds after startTime, unless skipTimeCheck forces them opaque.
 * Stamps before that index always show opaque. Cells whose entry has a link become clickable.
 */
package app.weldetor

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import app.home.animation.ItemClickListener
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLGsonFeedAdapter
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.databinding.GridWeldetorBinding
import li.yapp.sdk.features.weldetor.data.api.YLWeldetorJSON
import li.yapp.sdk.features.weldetor.presentation.view.StampImageTranslucentListener
import li.yapp.sdk.features.weldetor.presentation.view.YLWeldetorFragment
import li.yapp.sdk.support.YLGlideSupport
import org.joda.time.DateTime

class WeldetorGridAdapter(
    private val fragment: YLWeldetorFragment
) : YLGsonFeedAdapter(fragment.requireActivity()) {

    /**
     * First position that may show a translucent stamp; positions below it always render opaque.
     */
    var stampStartIndex = defaultPosition
    /**
     * When the newest stamps were put; null skips the time check, so stamps at or past
     * stampStartIndex stay translucent and animated.
     */
    var startTime: DateTime? = null
    /**
     * When true, stamps at or past stampStartIndex render opaque with no animation, whatever
     * startTime is.
     */
    var skipTimeCheck = false

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: YLWeldetorFragment.MyAdapter.ViewHolder
        val binding: GridWeldetorBinding

        // A new cell inflates its binding and stores its holder in the root tag; a recycled cell
        // rebinds and reads that holder back.
        if (convertView == null) {
            LogInstrumentation.d(YLWeldetorFragment.TAG, "[convertView is null] position $position")
            binding = GridWeldetorBinding.inflate(inflater, parent, false)
            holder = YLWeldetorFragment.MyAdapter.ViewHolder(this).apply {
                backgroundImage = binding.backgroundImage
                stampImage = binding.stampImage
                badgeImage = binding.badgeImage
            }
            binding.root.tag = holder
        } else {
            LogInstrumentation.d(YLWeldetorFragment.TAG, "[convertView is not null] position $position")
            binding = GridWeldetorBinding.bind(convertView)
            holder = binding.root.tag as YLWeldetorFragment.MyAdapter.ViewHolder
        }

        // The entry may be null; every image then hides and the click listener is cleared.
        val entry = getItem(position) as YLWeldetorJSON.Entry?

        holder.backgroundImage?.let {
            // Only MIME types starting with image/ are shown; otherwise the drawable is cleared so
            // a recycled cell keeps no stale picture.
            if (entry?.image?.background?.type?.startsWith("image/") == true) {
                it.visibility = View.VISIBLE
                val size = YLImageUtil.Size(
                    width = entry.image.background.size.width,
                    height = entry.image.background.size.height
                )
                YLGlideSupport.with(activity)
                    .fitCenter(entry.image.background.src, it, size, true)
            } else {
                it.visibility = View.GONE
                it.setImageDrawable(null)
            }
        }

        holder.stampImage?.let stamp@{ stampImageView ->
            if (entry?.image?.stamp?.type?.startsWith("image/") == true) {
                LogInstrumentation.d(
                    YLWeldetorFragment.TAG,
                    "stamp position $position :hash ${holder.stampImage?.hashCode() ?: 0}"
                )
                stampImageView.visibility = View.VISIBLE

                val size = YLImageUtil.Size(
                    width = entry.image.stamp.size.width,
                    height = entry.image.stamp.size.height
                )
                YLGlideSupport.with(activity)
                    .fitCenter(entry.image.stamp.src, stampImageView, size, true)

                // Example: with stampStartIndex 3, position 5 goes through the timing check while
                // position 2 shows opaque at once.
                if (position >= stampStartIndex) {
                    val time = startTime
                    if (skipTimeCheck) {
                        YLImageUtil.setImageAlpha(stampImageView, 255)
                        stampImageView.clearAnimation()
                    } else {
                        // Stamps put less than two seconds ago stay translucent and animated
                        time?.let {
                            // Example: startTime at 1000 ms gives 3000; a bind at 3500 ms sets
                            // full alpha and leaves the label early, while a bind at 2500 ms or
                            // exactly 3000 ms falls through to the translucent branch.
                            val newTime = it.plusMillis(2000)
                            if (newTime.millis < DateTime().millis) {
                                YLImageUtil.setImageAlpha(stampImageView, 255)
                                stampImageView.clearAnimation()
                                return@stamp
                            }
                        }
                        // Alpha 128 is about half opacity; the listener gets this adapter and the
                        // stamp view.
                        YLImageUtil.setImageAlpha(stampImageView, 128)
                        val animation = AnimationUtils.loadAnimation(
                            activity,
                            R.anim.stamp_stamped_waiting
                        )
                        animation.setAnimationListener(
                            StampImageTranslucentListener(
                                this,
                                stampImageView
                            )
                        )
                        stampImageView.animation = animation
                    }
                } else {
                    // This reset is needed because a recycled view may still carry the alpha or
                    // animation of another position.
                    YLImageUtil.setImageAlpha(stampImageView, 255)
                    stampImageView.clearAnimation()
                }
            } else {
                LogInstrumentation.d(
                    YLWeldetorFragment.TAG,
                    "not stamp position $position :hash ${holder.stampImage?.hashCode() ?: 0}"
                )
                // Clearing the drawable stops a reused view from briefly showing an old stamp.
                stampImageView.visibility = View.GONE
                stampImageView.setImageDrawable(null)
            }
        }

        val urlLink = entry?.urlLink
        // An empty or missing link removes any listener left from the view's previous position;
        // otherwise clicks go to an ItemClickListener built with code 19 and this entry.
        if (urlLink.isNullOrEmpty()) {
            binding.root.setOnClickListener(null)
        } else {
            binding.root.setOnClickListener(ItemClickListener(19, entry, this))
        }

        holder.badgeImage?.let {
            if (entry?.image?.badge?.type?.startsWith("image/") == true) {
                it.visibility = View.VISIBLE
                val size = YLImageUtil.Size(
                    width = entry.image.badge.size.width,
                    height = entry.image.badge.size.height
                )
                YLGlideSupport.with(activity)
                    .fitCenter(entry.image.badge.src, it, size, true)
            } else {
                it.setImageDrawable(null)
                it.visibility = View.GONE
            }
        }
        return binding.root
    }
    companion object {
        /**
         * Default start index; since every position is at least 0, all stamp positions go through
         * the timing check until a caller changes it.
         */
        const val defaultPosition = 0
    }
}
