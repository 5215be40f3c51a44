package li.yapp.sdk.features.animationlayout

import android.os.Looper
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.animationlayout.data.AnimationLayoutRepository
import li.yapp.sdk.features.animationlayout.data.AnimationRemoteDataSource
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.domain.usecase.AnimationLayoutUseCase
import li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeViewModel
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

/**
 * The animated home's load rule: a failure with nothing loaded yet is the error screen; a failed
 * reload keeps the loaded cells and reports the error as a snack bar.
 */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelReloadTest {

    /** The API answering the layout requests with [answers], one per request. */
    private fun service(answers: ArrayDeque<Response<YLHomeJSON>>, asked: MutableList<List<Any?>>): YLService =
        Proxy.newProxyInstance(YLService::class.java.classLoader, arrayOf(YLService::class.java)) { _, method, args ->
            check(method.name == "requestAnimationLayout") { method.name }
            asked += args.toList().dropLast(1)
            answers.removeFirst()
        } as YLService

    private fun viewModel(vararg answers: Response<YLHomeJSON>, asked: MutableList<List<Any?>> = mutableListOf()) =
        HomeViewModel(
            "7", "3", "sku1",
            AnimationLayoutUseCase(AnimationLayoutRepository(AnimationRemoteDataSource(service(ArrayDeque(answers.toList()), asked)))),
        )

    private fun serverError(): Response<YLHomeJSON> = Response.error(500, "".toResponseBody())

    @Test
    fun firstLoadFailureIsTheErrorScreenAndAFailedReloadKeepsTheCells() {
        // Nothing loaded before: the failure is the Error state.
        val failing = viewModel(serverError())
        failing.fetchLayoutJSON()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(failing.state.value.toString(), failing.state.value is HomeViewModel.State.Error)

        // Loaded, then a failed reload: the loaded cells stay and the error goes to the snack bar.
        val json = YLHomeJSON()
        val asked = mutableListOf<List<Any?>>()
        val model = viewModel(Response.success(json), serverError(), asked = asked)
        val snackBarErrors = mutableListOf<ErrorType>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { model.reloadSnackBarError.collect { snackBarErrors += it } }
        model.fetchLayoutJSON()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(json, (model.state.value as HomeViewModel.State.Loaded).homeJSON)
        model.fetchLayoutJSON()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(json, (model.state.value as HomeViewModel.State.Loaded).homeJSON)
        assertEquals(1, snackBarErrors.size)
        // Each request asks for the view model's function, animation id and sku.
        assertEquals(listOf(listOf("7", "3", "sku1"), listOf("7", "3", "sku1")), asked)
        scope.cancel()
    }
}
