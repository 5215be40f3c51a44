/*
 * Base fragment that, each time it resumes, pushes its navigationTitle to the host activity. It
 * also stores the trace object that the New Relic agent hands it through _nr_setTrace.
 */
package li.yapp.sdk.core.presentation.view

import androidx.fragment.app.Fragment

import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace

@Instrumented
open class YLFragment : Fragment(), TraceFieldInterface {

    public override fun onResume() {
        super.onResume()

        // When no title is set, nothing is pushed. The safe cast skips hosts that are not a
        // YLFragmentActivity.
        val navigationTitle = navigationTitle ?: return
        (activity as? YLFragmentActivity)?.setNavigationTitle(navigationTitle)
    }

    public var navigationTitle : String? = null
    public lateinit var _nr_trace:Trace

    override fun _nr_setTrace(trace: Trace) {
        _nr_trace = trace
    }
}
