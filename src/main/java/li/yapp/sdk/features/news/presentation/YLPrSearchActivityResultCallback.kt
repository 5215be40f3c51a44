package li.yapp.sdk.features.news.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.model.gson.YLLink

/**
 * Receives the answer of the news search screen: when the user picked a result, the search
 * screen finishes with the result's link (as JSON under [EXTRA_LINK]) and the link is opened
 * through the router over the screen that started the search.
 */
class YLPrSearchActivityResultCallback(
    private val router: Router,
    @ApplicationCoroutineScope private val scope: CoroutineScope,
) : ActivityResultCallback<ActivityResult> {

    private var activityProvider: (() -> Activity?)? = null

    /**
     * Registers this callback on [caller] (before it is started); [activity] gives the screen the
     * link opens over when the answer arrives.
     */
    fun register(caller: ActivityResultCaller, activity: () -> Activity?): ActivityResultLauncher<Intent> {
        activityProvider = activity
        return caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this)
    }

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val json = result.data?.getStringExtra(EXTRA_LINK) ?: return
        val link = YLGsonUtil.gson().fromJson(json, YLLink::class.java) ?: return
        val activity = activityProvider?.invoke() ?: return
        scope.launch(Dispatchers.Main) {
            router.redirect(activity, Uri.parse(link._href), mimeType = link._type, title = link._title)
        }
    }

    companion object {
        const val EXTRA_LINK = "link"

        /** The answer the search screen finishes with when a result is picked. */
        fun resultIntent(link: YLLink): Intent =
            Intent().putExtra(EXTRA_LINK, YLGsonUtil.gson().toJson(link))
    }
}
