/*
 * Checks that DataCollectionFhg logs its notify and click events with the given value under each
 * event's own key, and that blank or "test" values log nothing.
 */
package com.qualevia.file.sweep.stroge.data

import com.google.firebase.analytics.FirebaseAnalytics
import com.qualevia.file.sweep.stroge.AppHost
import com.qualevia.file.sweep.stroge.AppHost.app
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataCollectionFhgTest {
    @After
    fun close() = AppHost.closeAll()

    @Test
    fun eventsCarryTheirValueAndEmptyOrTestValuesAreDropped() {
        // These two calls must log nothing, so only the last two calls appear, in call order.
        DataCollectionFhg.fhgNotifyTotal(app, "")
        DataCollectionFhg.fhgNotifyClick(app, "test")
        DataCollectionFhg.fhgNotifyTotal(app, "fhg_show")
        DataCollectionFhg.fhgNotifyClick(app, "fhg_click")
        // The app's start logs fhg_abc_total events of its own in the background meanwhile.
        val events = FirebaseAnalytics.getInstance(app).loggedEvents.filter { it.first.startsWith("fhg_notify") }
        assertEquals(listOf("fhg_notify_event", "fhg_notify_click_event"), events.map { it.first })
        assertEquals("fhg_show", events[0].second.getString("fhg_notify"))
        assertEquals("fhg_click", events[1].second.getString("fhg_notify_click"))
    }
}
