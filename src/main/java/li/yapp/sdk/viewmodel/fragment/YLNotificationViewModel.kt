/*
 * Backs a notification list screen: reloadData fetches cells for requestUrl, plus the optional
 * tabUrl, through the use case on an IO thread and publishes them in cells on the main thread.
 * Each loaded cell gets this view model as its callback, so taps on a cell come back here. Links
 * and external URIs go to the navigator, and analytics, snackbar and network-warning events go to
 * the screen-side Callback. requestUrl must be set before reloadData is called, and a null
 * callback drops the UI events without error.
 */
package li.yapp.sdk.viewmodel.fragment

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.InvocationTargetException
import java.util.Date

import li.yapp.sdk.model.data.YLNotificationCell
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.usecase.fragment.YLNotificationUseCase
import li.yapp.sdk.util.YLNetworkUtil
import li.yapp.sdk.view.helper.YLFragmentNavigator

class YLNotificationViewModel(
    private val navigator: YLFragmentNavigator,
    private val useCase: YLNotificationUseCase
) : ViewModel(), YLNotificationCell.YLNotificationViewModelCallback {

    companion object {
        private val TAG: String = YLNotificationViewModel::class.java.simpleName
    }

    class Factory(
        private val navigator: YLFragmentNavigator,
        private val useCase: YLNotificationUseCase
    ) : ViewModelProvider.NewInstanceFactory() {

        companion object {
            val TAG: String = Factory::class.java.simpleName
        }

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom is true for YLNotificationViewModel or a subclass of it, and such a
            // class must have a public (navigator, useCase) constructor or the lookup fails. Any
            // other class falls through to the no-argument creation in NewInstanceFactory.
            return if (YLNotificationViewModel::class.java.isAssignableFrom(modelClass)) {
                try {
                    val constructor = modelClass.getConstructor(
                        YLFragmentNavigator::class.java,
                        YLNotificationUseCase::class.java
                    )
                    constructor.newInstance(navigator, useCase) as T
                } catch (e: NoSuchMethodException) {
                    // Every reflection failure is rethrown unchecked with the requested class in
                    // the message, so a wrong constructor signature fails when the view model is
                    // first requested.
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                }
            } else {
                super.create(modelClass)
            }
        }
    }

    interface Callback {
        fun sendEventForNotificationDetail(summary: String?, date: Date)

        fun sendEventForNotificationOpen(summary: String?, date: Date)

        fun sendScreen(id: String, title: String)

        fun showErrorSnackbar()

        fun showNetworkWarning()
    }

    var cells: MutableLiveData<List<YLNotificationCell>> = MutableLiveData()
    var requestUrl: String? = null
    var tabUrl: String? = null

    var callback: Callback? = null

    override fun redirect(link: YLLink) {
        navigator.redirect(link)
    }

    fun reloadData(context: Context?) {
        // Connectivity is read once, before the request starts. The warning is shown only after a
        // successful load, so an offline load that fails shows just the error snackbar.
        val isNetworkOnline = context != null && YLNetworkUtil.isOnline(context)
        // With a null requestUrl nothing is loaded and no callback fires.
        requestUrl?.also {
            useCase.reloadData(it, tabUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (!isNetworkOnline) {
                            this.callback?.showNetworkWarning()
                        }
                        // Cells must point back to this view model before they are published, or
                        // their link, URI and analytics actions would go nowhere.
                        for (cell in it.cells) {
                            cell.also { it.callback = this }
                        }
                        // Setting value directly is allowed here only because observeOn moved this
                        // handler to the main thread.
                        cells.value = it.cells
                        this.callback?.sendScreen(it.id, it.title)
                    },
                    {
                        Log.e(TAG, "[reloadData][error] error.message=${it.message}", it)
                        this.callback?.showErrorSnackbar()
                    }
                )
        }
    }

    override fun sendEventForNotificationDetail(summary: String?, date: Date) {
        callback?.sendEventForNotificationDetail(summary, date)
    }

    /**
     * The open event is reported only the first time for a given id. The read flag is checked
     * first; for an unread notification the event fires and the id is then marked read. For one
     * already read, Single.just(false) ends the chain with no event.
     */
    override fun sendEventForNotificationOpen(id: String, summary: String?, date: Date) {
        useCase.isReadNotification(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { isRead ->
                if (!isRead) {
                    // This runs on the main thread because observeOn comes before flatMap.
                    callback?.sendEventForNotificationOpen(summary, date)
                    useCase.setReadNotification(id)
                } else {
                    Single.just(false)
                }
            }
            .subscribe(
                {
                    // Nothing to do once the notification is marked as read
                },
                {
                    // Failures from either the read check or the mark-read step end up here and
                    // are only logged.
                    Log.e(TAG, "[sendEventForNotificationOpen][isReadNotification][error] error.message=${it.message}", it)
                }
            )
    }

    override fun startActivityWithActionView(uri: Uri) {
        navigator.startActivityWithActionView(uri)
    }
}
