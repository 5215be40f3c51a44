/*
 * Builds a dialog of one or two share actions from the arguments given to newInstance, then runs
 * the chosen one asynchronously. onCreate reads text, url and image URL and precomputes the
 * message, and onCreateDialog rebuilds the items into a ListView. A tap goes through onItemClick,
 * which picks the action by title, loads the image with Glide when needed, writes it to MediaStore
 * and opens a chooser or the wallpaper prompt. isSharing is set when an action starts and cleared
 * when it ends, when permission is denied or when the image fails to load.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.model.YLShareItem

/**
 * 共有メニュー
 *
 * 他のアプリへ渡す (システムの共有画面。画像があれば画像も) と、画像を端末に保存する
 * (保存後に壁紙に設定するかを尋ねる) の二つを並べる。
 */
@AndroidEntryPoint
class YLShareMenuDialog : Hilt_YLShareMenuDialog() {

    /**
     * 項目が押されたことを知らせる。value は url、text、imageUrl の最初の空でない値。
     */
    interface OnShareItemClickListener {
        /**
         * Called after a tap has started its action; value is empty when url, text and imageUrl
         * are all empty.
         */
        fun onItemClick(value: String, title: String)
    }

    @Inject
    lateinit var permissionManager: PermissionManager

    var onShareItemClickListener: OnShareItemClickListener? = null

    /**
     * Rebuilt on each onCreateDialog; the adapter reads this list directly, so its order matches
     * the list positions.
     */
    val items = ArrayList<YLShareItem>()

    var text = ""
    var url = ""
    var imageUrl = ""
    var message = ""
    /**
     * Derived from imageUrl in onCreate; only when it is true is the save item offered and an
     * image sent when sharing.
     */
    var hasImage = false

    /** 共有・保存を始めてから終わるまで true (二度押しで二回始めないため) */
    var isSharing = false

    /** 画像の保存中 */
    var isSaving = false

    /** 画像を保存する項目を出すか (保存の権限が得られなければ false) */
    var secondaryEnabled = true

    /**
     * Missing arguments become empty strings, so a dialog made without newInstance has no image
     * and an empty message.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        text = args?.getString(ARGS_TEXT).orEmpty()
        url = args?.getString(ARGS_URL).orEmpty()
        imageUrl = args?.getString(ARGS_IMAGE_URL).orEmpty()
        hasImage = imageUrl.isNotEmpty()
        message = buildShareText()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        items.clear()
        items.add(YLShareItem(R.drawable.ic_share_menu_other_app, context.getString(R.string.share_menu_other_app)))
        // secondaryEnabled is turned off by a denied permission, but the list is built only here,
        // so the change shows only the next time the dialog is created.
        if (hasImage && secondaryEnabled) {
            items.add(YLShareItem(R.drawable.ic_share_menu_camera, context.getString(R.string.share_menu_camera)))
        }
        val listView = ListView(context).apply {
            adapter = object : ArrayAdapter<YLShareItem>(context, android.R.layout.simple_list_item_1, items) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    // The root of simple_list_item_1 is a TextView, so the cast holds; the title
                    // and a leading icon are set on it for each position.
                    val view = super.getView(position, convertView, parent) as TextView
                    val item = items[position]
                    view.text = item.title
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
                    return view
                }
            }
            setOnItemClickListener { _, _, position, _ -> onItemClick(position) }
        }
        return AlertDialog.Builder(context)
            .setTitle(R.string.share_menu_title)
            .setView(listView)
            .create()
    }

    /**
     * 共有する文章 (テキストと URL を改行でつなぐ。空のものは入れない)
     */
    fun buildShareText(): String = listOf(text, url).filter { it.isNotEmpty() }.joinToString("\n")

    private fun onItemClick(position: Int) {
        val activity = activity ?: return
        val item = items[position]
        // 共有・保存の途中では何もしない
        if (isSharing) return
        val title = item.title
        // The action is chosen by comparing the title with the same string resources used when the
        // items were built.
        if (title == activity.getString(R.string.share_menu_other_app)) {
            if (hasImage && imageUrl.isNotEmpty()) {
                isSharing = true
                val permissions = listOf(PermissionManager.Permission.WRITE_EXTERNAL_STORAGE)
                // Same version check as in saveWithPermission: from Q on, the image loads without
                // any permission check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                    permissionManager.checkPermissionStates(activity, permissions).allGranted
                ) {
                    loadBitmap(activity, imageUrl) { bitmap -> share(activity, bitmap) }
                } else {
                    permissionManager.requestPermissions(permissions) { result ->
                        if (result.allGranted) {
                            loadBitmap(activity, imageUrl) { bitmap -> share(activity, bitmap) }
                        } else {
                            // Only the guard is reset on denial here; unlike the save path, the
                            // save item stays offered.
                            isSharing = false
                        }
                    }
                }
            } else if (message.isNotEmpty()) {
                // Used when there is no image; the chooser starts synchronously, so the guard is
                // set and cleared around it.
                isSharing = true
                ShareCompat.IntentBuilder(activity)
                    .setType("text/plain")
                    .setText(buildShareText())
                    .setChooserTitle(activity.getText(R.string.share_menu_title))
                    .startChooser()
                isSharing = false
                dismissAllowingStateLoss()
            }
        } else if (title == activity.getString(R.string.share_menu_camera)) {
            isSharing = true
            saveWithPermission(activity)
        }
        // Reached for any item whose action started, and also for a text share with an empty
        // message where nothing started; it does not wait for the share or save to finish.
        onShareItemClickListener?.onItemClick(
            when {
                url.isNotEmpty() -> url
                text.isNotEmpty() -> text
                imageUrl.isNotEmpty() -> imageUrl
                else -> ""
            },
            title,
        )
    }

    /**
     * Android 9 以前は端末への書き込みに権限が要る。断られたら保存の項目を出さない。
     */
    private fun saveWithPermission(activity: Activity) {
        val permissions = listOf(PermissionManager.Permission.WRITE_EXTERNAL_STORAGE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            permissionManager.checkPermissionStates(activity, permissions).allGranted
        ) {
            loadBitmap(activity, imageUrl) { bitmap -> save(activity, bitmap) }
            return
        }
        permissionManager.requestPermissions(permissions) { result ->
            if (result.allGranted) {
                loadBitmap(activity, imageUrl) { bitmap -> save(activity, bitmap) }
            } else {
                // Affects only later dialog creations; the list currently shown keeps the save
                // item.
                secondaryEnabled = false
                isSharing = false
            }
        }
    }

    private fun loadBitmap(activity: Activity, imageUrl: String, onLoaded: (Bitmap) -> Unit) {
        // Glide delivers the bitmap on the main thread, so onLoaded and the MediaStore write that
        // follows also run there.
        Glide.with(activity).asBitmap().load(imageUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onLoaded(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                isSharing = false
            }

            // Nothing to release, because the bitmap is handed on at once and not kept.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * 画像を端末の写真に入れ、その画像と文章を他のアプリへ渡す
     */
    private fun share(activity: Activity, bitmap: Bitmap) {
        // The guard is cleared before the null check, so a failed insert leaves the dialog open
        // and tappable again.
        val uri = insertImage(activity, bitmap)
        isSharing = false
        if (uri == null) return
        ShareCompat.IntentBuilder(activity)
            .setType("image/jpeg")
            .setStream(uri)
            .setText(buildShareText())
            .setChooserTitle(activity.getText(R.string.share_menu_title))
            .startChooser()
        dismissAllowingStateLoss()
    }

    /**
     * 画像を端末の写真に保存し、壁紙にするかを尋ねる
     */
    private fun save(activity: Activity, bitmap: Bitmap) {
        // isSaving is true only during the synchronous insert and is false again before this
        // method returns.
        isSaving = true
        val uri = insertImage(activity, bitmap)
        isSaving = false
        isSharing = false
        if (uri != null) {
            showWallPaperAlert(activity, uri.toString())
        }
    }

    private fun insertImage(activity: Activity, bitmap: Bitmap): Uri? {
        val values = ContentValues().apply {
            // The time in milliseconds makes names differ between saves made at least a
            // millisecond apart.
            put(MediaStore.Images.Media.DISPLAY_NAME, "share_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        // Returns null when MediaStore does not create the row.
        val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        // Written as JPEG at quality 100; use closes the stream even if compress throws.
        activity.contentResolver.openOutputStream(uri, "w")?.use { stream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        }
        return uri
    }

    /**
     * 保存したことを知らせ、壁紙に設定するならその画面を開く
     */
    fun showWallPaperAlert(activity: Activity, uri: String) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.share_menu_saved_image)
            .setPositiveButton(R.string.share_menu_set_wallpaper) { _, _ ->
                val intent = Intent(Intent.ACTION_ATTACH_DATA)
                    .setDataAndType(Uri.parse(uri), "image/jpeg")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The read-permission flag set above lets whichever app is chosen open the saved
                // image's content uri.
                activity.startActivity(Intent.createChooser(intent, activity.getText(R.string.share_menu_set_wallpaper)))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {
        const val TAG = "YLShareMenuDialog"
        private const val ARGS_TEXT = "ARGS_TEXT"
        private const val ARGS_URL = "ARGS_URL"
        private const val ARGS_IMAGE_URL = "ARGS_IMAGE_URL"

        /**
         * imageUrl defaults to empty, which gives a text-only menu with a single item.
         */
        fun newInstance(text: String, url: String, imageUrl: String = "") = YLShareMenuDialog().apply {
            arguments = bundleOf(ARGS_TEXT to text, ARGS_URL to url, ARGS_IMAGE_URL to imageUrl)
        }
    }
}
