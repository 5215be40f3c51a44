/*
 * Checks, under Robolectric with a plain Application, that the intro-displayed permission store
 * starts empty, holds what two additions put in, and is empty again after deletion.
 */
package li.yapp.sdk.core.data.datastore

import android.app.Application
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionDataStoreDataSourceTest {
    @Test
    fun displayedPermissionsMergeAndClear() = runBlocking {
        val source = PermissionDataStoreDataSource(RuntimeEnvironment.getApplication())
        assertEquals(emptyList<String>(), source.displayedAtIntroPermissions())
        source.addDisplayedAtIntroPermissions(listOf("location"))
        // The second call repeats location, and the later check compares as sets, so only
        // membership is asserted, not order or count.
        source.addDisplayedAtIntroPermissions(listOf("location", "push"))
        assertEquals(setOf("location", "push"), source.displayedAtIntroPermissions().toSet())
        source.deleteDisplayedAtIntroPermissions()
        assertEquals(emptyList<String>(), source.displayedAtIntroPermissions())
    }
}
