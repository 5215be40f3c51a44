/*
 * Wraps one Fragment and turns navigation requests into calls on its host activity: finishing it,
 * returning a result, logging out, starting other activities or intents, and swapping the fragment
 * shown in R.id.content. Most methods go through fragment.activity and do nothing when it is null.
 * finishForResult is the exception, since it asserts the activity with !!. Both fragment-swapping
 * methods push onto the back stack with no name, so Back returns to the previous content.
 */
package li.yapp.sdk.view.helper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import li.yapp.sdk.R
import li.yapp.sdk.YLSplashActivity
import li.yapp.sdk.config.YLActivationCodeManager
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.view.fragment.YLBarcodeReaderHistoryFragment
import li.yapp.sdk.core.presentation.view.YLFragment

class YLFragmentNavigator(private val fragment: Fragment) {

	fun finishActivity() {
		fragment.activity?.finishAfterTransition()
	}

	fun finishForResult(intent: Intent) {
		// Unlike the other methods, this throws a NullPointerException when the fragment is not
		// attached to an activity.
		val activity = fragment.activity!!
		activity.setResult(Activity.RESULT_OK, intent)
		activity.finish()
	}

	fun logout() {
		fragment.activity?.let {
			// The activation code is cleared before the splash screen starts, and the current
			// activity is then finished so it does not remain under the splash.
			YLActivationCodeManager.getInstance(it).clear()
			fragment.startActivity(Intent(it, YLSplashActivity::class.java))
			it.finish()
		}
	}

	fun navigateToBarcodeReaderHistory(completion: String) {
		fragment.activity?.let {
			val transaction = it.supportFragmentManager.beginTransaction()
			val nextFragment = YLBarcodeReaderHistoryFragment.newInstance(completion)
			transaction.replace(R.id.content, nextFragment)
			transaction.setTransition(FragmentTransaction.TRANSIT_NONE)
			transaction.addToBackStack(null)
			transaction.commit()
		}
	}

	/**
	 * Acts only when the wrapped fragment is a YLBaseFragment; for any other fragment this is a
	 * no-op.
	 */
	fun redirect(link: YLLink) {
		(fragment as? YLBaseFragment)?.apply {
			YLRedirectConfig.from(this).fakeEntry(link).redirect(requireActivity())
		}
	}

	fun replaceFragment(nextFragment: YLFragment?, contentTitle: String? = null) {
		nextFragment?.let {
			// A null or empty title leaves the fragment's existing navigationTitle untouched.
			if (!contentTitle.isNullOrEmpty()) {
				it.navigationTitle = contentTitle
			}

			fragment.activity?.apply {
				val transaction = supportFragmentManager.beginTransaction()
				transaction.replace(R.id.content, it)
				transaction.setTransition(FragmentTransaction.TRANSIT_NONE)
				transaction.addToBackStack(null)
				transaction.commit()
			}
		}
	}

	fun showPhotoLibrary(requestCode: Int) {
		val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
		intent.addCategory(Intent.CATEGORY_OPENABLE)
		intent.type = "image/*"

		fragment.startActivityForResult(Intent.createChooser(intent, fragment.getString(R.string.photo_frame_title_library)), requestCode)
	}

	fun startActivity(nextActivityClass: Class<*>) {
		fragment.startActivity(Intent(fragment.activity, nextActivityClass))
	}

	fun startActivityWithActionView(uri: Uri) {
		fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
	}
}
