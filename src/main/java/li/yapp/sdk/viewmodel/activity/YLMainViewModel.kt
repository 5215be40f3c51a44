/*
 * Runs two background jobs of YLMainUseCase on the io scheduler without exposing any result to
 * observers; failures are only logged. The returned subscriptions are not stored. The nested
 * Factory builds this ViewModel reflectively so that the use case can be passed in through its
 * constructor.
 */
package li.yapp.sdk.viewmodel.activity

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.InvocationTargetException
import li.yapp.sdk.usecase.activity.YLMainUseCase

class YLMainViewModel /* Constructor Injection */ constructor(
        val useCase: YLMainUseCase
) : ViewModel() {

    companion object {
        private val TAG = YLMainViewModel::class.java.simpleName
    }

    @SuppressLint("CheckResult")
    fun changeOverFavorite() {

        // Success is ignored; only an error is logged.
        useCase.changeOverFavorite()
               .subscribeOn(Schedulers.io())
               .subscribe(
                       { },
                       { error ->
                           Log.e(TAG, "[changeOverFavorite][error] error.message=${error.message}", error)
                       }
               )
    }

    @SuppressLint("CheckResult")
    fun shareCoupon() {
        useCase.shareCouponData()
                .retry(5)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { idList ->
                            Log.d(TAG, "[shareCoupon][success] idList=$idList")
                            // Local coupons are deleted only for the ids the share returned, so an
                            // empty list skips the delete call. The delete is its own
                            // subscription, started from inside the success callback.
                            if (idList.isNotEmpty()) {
                                useCase
                                        .deletesLocalCoupon(idList)
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(
                                                { },
                                                { error ->
                                                    Log.e(TAG, "[shareCoupon][deletesLocalCoupon][error] error.message=${error.message}", error)
                                                }
                                        )
                            }
                        },
                        { error ->
                            Log.e(TAG, "[shareCoupon][error] error.message=${error.message}", error)
                        }
                )
    }

    /**
     * Handed to ViewModelProvider so that the ViewModel is created with the injected use case
     * instead of a no-argument constructor.
     */
    class Factory /* Constructor Injection */ constructor(
            private val useCase: YLMainUseCase
    ) : ViewModelProvider.NewInstanceFactory() {

        companion object {
            private val TAG = Factory::class.java.simpleName
        }

        override fun <T: ViewModel?> create(modelClass: Class<T>): T {
            Log.d(TAG, "[create] modelClass=$modelClass")
            // isAssignableFrom also accepts subclasses, and each must expose a public constructor
            // taking exactly one YLMainUseCase. Any other class falls through to
            // NewInstanceFactory, which uses a no-argument constructor.
            if (YLMainViewModel::class.java.isAssignableFrom(modelClass)) {
                @Suppress("UNCHECKED_CAST")
                try {
                    return modelClass.getConstructor(YLMainUseCase::class.java)
                                      .newInstance(useCase)
                } catch (e: NoSuchMethodException) {
                    // Each of the four reflection failures is rethrown as a RuntimeException that
                    // carries the class name and the original cause.
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                }
            }

            return super.create(modelClass)
        }
    }
}
