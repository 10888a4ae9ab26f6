/*
 * Checks the reminder that HarborReceiver posts on a power-connected broadcast: its layout, its
 * text, its tap intent and the category record that moves on after each reminder, plus each
 * condition that blocks it. The broadcast helper first clears posted notifications and zeroes the
 * last-shown time, so an earlier reminder cannot block the next one. It then advances time until a
 * notification appears or the step limit runs out.
 */
package com.qualevia.file.sweep.stroge.receiver

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.util.Base64
import android.widget.FrameLayout
import android.widget.TextView
import com.qualevia.file.sweep.stroge.AppHost
import com.qualevia.file.sweep.stroge.AppHost.app
import com.qualevia.file.sweep.stroge.R
import com.qualevia.file.sweep.stroge.activity.other.HarborInitSideActivity
import com.qualevia.file.sweep.stroge.data.DataInOutApp
import com.qualevia.file.sweep.stroge.other.ActivityLifecycleDeal
import com.qualevia.file.sweep.stroge.utils.FileGetFromApp
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HarborReceiverTest {
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @After
    fun close() = AppHost.closeAll()

    /** A system broadcast to the receiver the app registered; the notification it posts, if any. */
    private fun broadcast(steps: Long = 600): Notification? {
        app.getSystemService(NotificationManager::class.java).cancelAll()
        DataInOutApp.saveLongData(app, HarborReceiver.TIME_NOTIFY_SHOW, 0L)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        // Polls every 10 ms for up to steps × 10 ms. 600 steps is 6 s; 100 steps gives 1 s for the
        // cases expected to post nothing.
        AppHost.runUntil(Duration.ofMillis(10 * steps), Duration.ofMillis(10)) { notifications.allNotifications.isNotEmpty() }
        return notifications.allNotifications.firstOrNull()
    }

    /**
     * Applies the RemoteViews to a throwaway parent to read the description text the user would
     * see.
     */
    private fun shownText(notification: Notification) =
        notification.contentView.apply(app, FrameLayout(app)).findViewById<TextView>(R.id.tvHarborDes).text.toString()

    @Test
    fun aBroadcastInTheBackgroundPostsTheReminderOfTheNextCategory() {
        // Record 7 is expected to give the image category. After posting, the record moves on to
        // 8.
        DataInOutApp.saveLongData(app, "notify_show_type_record_harbor", 7L)
        // The image count shown in the text: 3 gives "3 image".
        FileGetFromApp.LISTENER_TYPE_IMAGE_COUNT = 3
        val notification = broadcast()!!
        assertEquals(R.layout.small_notify_layout_in_harbor, notification.contentView.layoutId)
        assertTrue(shownText(notification).contains("3 image"))
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HarborInitSideActivity::class.java.name, open.component!!.className)
        assertEquals("bb", open.getStringExtra("fromHarbor"))
        assertEquals(7L, open.getLongExtra("indexHarbor", -1))
        assertEquals(8L, DataInOutApp.getLongData(app, "notify_show_type_record_harbor", 0L))
    }

    @Test
    fun noReminderWhenBlockedSwitchedOffClosedOrTooSoon() {
        // Each blocking condition is set alone and then undone, so it is the only reason for the
        // missing notification.
        notifications.setNotificationsEnabled(false)
        assertNull(broadcast(steps = 100))
        notifications.setNotificationsEnabled(true)

        ActivityLifecycleDeal.mAppVisible = true
        assertNull(broadcast(steps = 100))
        ActivityLifecycleDeal.mAppVisible = false

        // "fhg_" must block the reminder; "fhg_as" lets it through again.
        DataInOutApp.saveStringData(app, "app_sd_fas", "fhg_")
        assertNull(broadcast(steps = 100))
        DataInOutApp.saveStringData(app, "app_sd_fas", "fhg_as")

        // The remote setting is base64 of ';'-separated key:value pairs. The status close_harbor
        // turns the reminder off even with a gap of 0.
        val closed = Base64.encodeToString("status:close_harbor;gapTimeLong:0".toByteArray(), Base64.DEFAULT)
        DataInOutApp.saveStringData(app, "notify_harbor_from_remote_fhg", closed)
        assertNull(broadcast(steps = 100))

        // With a 60000 ms gap the first broadcast posts. The second is sent directly rather than
        // through the helper, so the last-shown time stays set. One simulated second later it is
        // still inside the gap, so nothing is posted.
        val open = Base64.encodeToString("status:open_harbor;gapTimeLong:60000".toByteArray(), Base64.DEFAULT)
        DataInOutApp.saveStringData(app, "notify_harbor_from_remote_fhg", open)
        assertNotNull(broadcast())
        app.getSystemService(NotificationManager::class.java).cancelAll()
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        // The condition is always false, so this simply runs the full second.
        AppHost.runUntil(Duration.ofMillis(1000), Duration.ofMillis(10)) { false }
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun malformedConfigFallsBackTheRecordWrapsAndAnEmptyCategoryUsesTheBigLayout() {
        // Not base64, so the receiver must fall back to a setting that still posts.
        DataInOutApp.saveStringData(app, "notify_harbor_from_remote_fhg", "not base64 config")
        // After posting, the record is expected to be 0 rather than this value plus one.
        DataInOutApp.saveLongData(app, "notify_show_type_record_harbor", 2147473647L)
        // With no images, the big layout is used, and its text still names the image category.
        FileGetFromApp.LISTENER_TYPE_IMAGE_COUNT = 0
        val notification = broadcast()!!
        assertEquals(R.layout.big_notify_layout_in_harbor, notification.contentView.layoutId)
        assertTrue(shownText(notification).contains("image"))
        assertEquals(0L, DataInOutApp.getLongData(app, "notify_show_type_record_harbor", -1L))
    }
}
