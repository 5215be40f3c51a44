/*
 * Turns a video's URI and MIME type into a playable media source. The video's use is attached as
 * the media item's tag, so it stays with the item.
 */
package li.yapp.sdk.support

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource

/**
 * ExoPlayerのヘルパークラス
 */
class YLExoPlayer {
    companion object {

        /**
         * 動画の使われ方
         *
         * @property volume 再生するときの音量
         */
        enum class VideoType(val volume: Float) {
            /** 画面の中に埋め込んで、音を出さずに再生する動画 */
            EmbedVideo(0f),
        }

        /**
         * 動画のURLと MIME type から MediaSource を作る
         *
         * @param videoType 動画の使われ方 (再生の音量は [VideoType.volume] を使う)
         */
        fun createMediaSource(
            context: Context,
            uri: Uri,
            mimeType: String,
            videoType: VideoType,
        ): MediaSource {
            // Setting the MIME type lets the default factory choose the stream format, for example
            // HLS or DASH, without relying on the URI's extension.
            val mediaItem = MediaItem.Builder()
                .setUri(uri)
                .setMimeType(mimeType)
                .setTag(videoType)
                .build()
            return DefaultMediaSourceFactory(context).createMediaSource(mediaItem)
        }
    }
}
