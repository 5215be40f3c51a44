/*
 * Drives the served form screen of a launched app under Robolectric, with a new session started
 * before each test. The router opens api/tab/form2/1, then the test fills the visible text fields
 * by position, taps Next and reads the screen texts. It checks the error messages, the
 * confirmation items and the server's recorded requests, in the order a user would meet them.
 */
package li.yapp.sdk.features.form2

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.run.AppRule
import li.yapp.sdk.run.AppSession
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * From the app's start: the served form opens; an invalid mail address is held back with the
 * code's message, and valid input goes through the pages and the confirmation to the server.
 */
@RunWith(RobolectricTestRunner::class)
class Form2JourneyTest {
    @get:Rule
    val run = AppRule()
    private lateinit var session: AppSession

    @Before
    fun start() {
        session = run.launch()
    }

    /**
     * Walks the view tree depth first; a view that is not VISIBLE is skipped with its whole
     * subtree, so hidden fields never shift the indexes fill relies on.
     */
    private fun editTexts(view: View, into: MutableList<EditText> = mutableListOf()): List<EditText> {
        if (view.visibility != View.VISIBLE) return into
        if (view is EditText) into.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) editTexts(view.getChildAt(i), into)
        return into
    }

    private fun fill(vararg values: String) {
        val fields = editTexts(session.current().window.decorView)
        // The first value goes to the first visible field, and so on; more values than fields
        // would throw.
        values.forEachIndexed { i, value -> fields[i].setText(value) }
        session.settle()
    }

    @Test
    fun invalidInputShowsTheErrorAndValidInputIsSent() {
        val app = RuntimeEnvironment.getApplication()
        // The More item "Contact" links to api/tab/form2/1; the app's router opens its screen.
        (app as BaseApplication).router.startActivity(session.current(), "api/tab/form2/1")
        session.settle()
        assertTrue(run.awaitText("Your details").toString(), session.texts().contains("Please fill in the form."))

        // The second value lands in the field the confirmation later shows as Mail.
        fill("Taro", "not-a-mail")
        session.tap("Next")
        val mailError = app.getString(R.string.form2_error_email)
        val rejected = session.texts()
        assertTrue(rejected.toString(), rejected.contains(mailError))
        // The rejected input keeps the first page in view.
        assertTrue(rejected.contains("Your details"))

        fill("Taro", "taro@example.com")
        session.tap("Next")
        run.awaitText("Your question")
        session.tap("Next")
        // The topic is required.
        assertTrue(session.texts().contains(app.getString(R.string.form2_error_required, "Topic")))
        // Picking this choice fills the required Topic, which the confirmation then lists.
        session.tap("Question")
        session.tap("Next")
        val confirm = run.awaitText("Send")
        assertTrue(confirm.toString(), confirm.contains(app.getString(R.string.form2_confirm_item, "Mail", "taro@example.com")))
        assertTrue(confirm.toString(), confirm.contains(app.getString(R.string.form2_confirm_item, "Topic", "Question")))
        // Reaching the confirmation sends nothing; only Send posts the form.
        assertFalse(run.server().requests().contains("POST /api/tab/form2/1/send"))

        session.tap("Send")
        val done = run.awaitText("Sent.")
        assertTrue(done.toString(), done.contains("Thank you"))
        assertTrue(run.server().requests().toString(), run.server().requests().contains("POST /api/tab/form2/1/send"))
    }
}
