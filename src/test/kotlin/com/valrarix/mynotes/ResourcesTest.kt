/*
 * Pins generated resource ids to fixed values and checks that each resolves to a resource of the
 * expected kind. The resources checked are a string reading Notes, a drawable loaded as a bitmap,
 * a style, and two ids from AndroidX libraries. Any change that moves one of these ids makes an
 * equality check fail.
 */
package com.valrarix.mynotes

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    @Test fun pinnedIdsResolveThroughTheBuiltTable() {
        assertEquals(0x7f0e0054, R.string.kind_text_notes)
        assertEquals("Notes", context.getString(0x7f0e0054))
        assertEquals(R.drawable.ic_back, 0x7f06008a)
        assertTrue(context.getDrawable(0x7f06008a) is BitmapDrawable)
        assertEquals(0x7f0f00a3, R.style.PickerDialogDark)
        assertEquals("style", context.resources.getResourceTypeName(0x7f0f00a3))
        assertEquals(0x7f080133, androidx.savedstate.R.id.view_tree_saved_state_registry_owner)
        assertEquals(0x7f080134, androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner)
    }
}
