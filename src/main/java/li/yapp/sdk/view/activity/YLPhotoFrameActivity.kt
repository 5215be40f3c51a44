package li.yapp.sdk.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import li.yapp.sdk.databinding.ActivityPhotoFrameBinding
import li.yapp.sdk.view.fragment.YLPhotoFrameFragment

/**
 * The photo frame screen's own activity: it shows [YLPhotoFrameFragment] for the frame feed at
 * the link it was started with; the fragment closes it.
 */
class YLPhotoFrameActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    companion object {
        const val EXTRA_REQUEST_URL = "BUNDLE_REQUEST_URL"

        @JvmStatic
        fun start(activity: Activity, requestUrl: String) {
            activity.startActivity(Intent(activity, YLPhotoFrameActivity::class.java).putExtra(EXTRA_REQUEST_URL, requestUrl))
        }
    }

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener {
            (generatedComponent() as YLPhotoFrameActivity_GeneratedInjector).injectYLPhotoFrameActivity(this)
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPhotoFrameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            val fragment = YLPhotoFrameFragment.newInstance(intent.getStringExtra(EXTRA_REQUEST_URL).orEmpty())
            supportFragmentManager.beginTransaction().replace(binding.content.id, fragment).commit()
        }
    }

    /**
     * The router's screen for photo frame links: the photo frame is an activity of its own, so
     * this starts it for the link and takes itself off the back stack.
     */
    class Opener : Fragment() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState == null) {
                start(requireActivity(), requireArguments().getString(EXTRA_REQUEST_URL).orEmpty())
            }
            requireActivity().supportFragmentManager.popBackStack()
        }
    }
}
