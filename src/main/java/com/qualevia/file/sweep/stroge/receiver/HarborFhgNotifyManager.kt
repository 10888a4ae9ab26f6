/*
 * Posts one custom notification that cycles through five file categories: empty folder, media,
 * image, log file and document. A saved counter chooses the category. When that category's count
 * in FileGetFromApp is non-zero, the small layout shows the number; otherwise the big layout shows
 * general text. harborNotify first clears the app's notifications and makes sure the channel
 * exists. It then fills the RemoteViews and attaches intents to HarborInitSideActivity for both
 * the body and the button. Last it posts under id 1 and, only if that works, moves the counter on.
 */
package com.qualevia.file.sweep.stroge.receiver

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Spanned
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat

import com.qualevia.file.sweep.stroge.R
import com.qualevia.file.sweep.stroge.activity.other.HarborInitSideActivity
import com.qualevia.file.sweep.stroge.data.DataCollectionFhg
import com.qualevia.file.sweep.stroge.data.DataInOutApp
import com.qualevia.file.sweep.stroge.utils.FileGetFromApp
import com.qualevia.file.sweep.stroge.utils.FileHarborUtils

import java.util.Random

object HarborFhgNotifyManager {
    /**
     * Encoded text; after FileHarborUtils.decodeStr, every "Harbor" in it becomes "lear", and the
     * result fills the RE++ placeholder.
     */
    const val TEXT_JBL: String = "Q0hhcmJvcg=="

    @SuppressLint("RemoteViewLayout")
    fun harborNotify(context: Context){
        // The counter picks the category and is also sent to HarborInitSideActivity as
        // indexHarbor.
        val record = DataInOutApp.getLongData(context, "notify_show_type_record_harbor", 0L)
        // All of the app's notifications are cancelled before posting; if the manager can't be
        // got, nothing is posted.
        val manager = cancelAllNotify(context) ?: return
        addHarborChannel(manager)
        val packName = context.packageName
        val remoteViews: RemoteViews
        val showContent: Spanned
        // The counter modulo 5 picks the category. For example, record 7 gives 2, the image
        // branch, and record 4 or 9 falls into else, the document branch.
        when(record % 5) {
            0L -> {
                // With a non-zero count, the template's RE++ is replaced by the decoded text, RE:
                // by the count and RE== by the category name, and the result is parsed as HTML.
                if (FileGetFromApp.LISTENER_TYPE_EMPTY_COUNT != 0) {
                    remoteViews = RemoteViews(packName, R.layout.small_notify_layout_in_harbor)
                    remoteViews.setImageViewResource(R.id.ivFileIcon, R.drawable.content_button_empty_folder)
                    showContent = HtmlCompat.fromHtml(
                        context.resources.getString(R.string.app_harbor_file_sweep_text)
                            .replace("RE++", FileHarborUtils.decodeStr(TEXT_JBL).replace("Harbor", "lear"))
                        .replace("RE:", FileGetFromApp.LISTENER_TYPE_EMPTY_COUNT.toString())
                        .replace("RE==", "empty folder"), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    remoteViews.setTextViewText(R.id.tvHarborDes, showContent)
                } else {
                    // With a zero count there is no number to show, so the other template fills
                    // only RE== and uses the big layout.
                    remoteViews = RemoteViews(packName, R.layout.big_notify_layout_in_harbor)

                    remoteViews.setImageViewResource(R.id.ivFileIcon, R.drawable.content_button_empty_folder)
                    showContent = HtmlCompat.fromHtml(
                        context.resources.getString(R.string.app_harbor_file_sweep_two_text)
                            .replace("RE==", "empty folder"), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    remoteViews.setTextViewText(R.id.tvHarborDes, showContent)
                }
            }

            1L -> {
                // Same pattern as the empty-folder branch, using the media count and icon.
                if (FileGetFromApp.LISTENER_TYPE_MEDIA_COUNT != 0) {
                    remoteViews = RemoteViews(packName, R.layout.small_notify_layout_in_harbor)
                    remoteViews.setImageViewResource(R.id.ivFileIcon, R.drawable.content_button_media)
                    showContent = HtmlCompat.fromHtml(
                        context.resources.getString(R.string.app_harbor_file_sweep_text)
                            .replace("RE++",FileHarborUtils.decodeStr(TEXT_JBL).replace("Harbor", "lear"))
                            .replace("RE:", FileGetFromApp.LISTENER_TYPE_MEDIA_COUNT.toString())
                            .replace("RE==", "media"), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    remoteViews.setTextViewText(R.id.tvHarborDes, showContent)
                } else {
                    remoteViews = RemoteViews(packName, R.layout.big_notify_layout_in_harbor)
                    remoteViews.setImageViewResource(R.id.ivFileIcon, R.drawable.content_button_media)

                    showContent = HtmlCompat.fromHtml(
                        context.resources.getString(R.string.app_harbor_file_sweep_two_text)
                            .replace("RE==", "media"), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    remoteViews.setTextViewText(R.id.tvHarborDes, showContent)
                }
            }

            2L -> {
                // Same pattern, using the image count and icon.
                if (FileGetFromApp.LISTENER_TYPE_IMAGE_COUNT != 0) {
                    remoteViews = RemoteViews(packName, R.layout.small_notify_layout_in_harbor)
                    remoteViews.setImageViewResource(R.id.ivFileIcon, R.drawable.content_button_image)
                    showContent = HtmlCompat.fromHtml(
                        context.resources.getString(R.string.app_harbor_file_sweep_text)
                            .replace("RE++", FileHarborUtils.decodeStr(TEXT_JBL).replace("Harbor", "lear"))
                            .replace("RE:", FileGetFromApp.LISTENER_TYPE_IMAGE_COUNT.toString())
                            .replace("RE==", "image"), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    remoteViews.setTextViewText(R.id.tvHarborDes, showContent)
                } else {
                    remoteViews = RemoteViews(packName, R.layout.big_notify_layout_in_harbor)
                    remoteViews.setImageViewResource(R.id.ivFileIcon, R.drawable.content_button_image)

                    showContent = HtmlCompat.fromHtml(
                        context.resources.getString(R.string.app_harbor_file_sweep_two_text)
                            .replace("RE==", "image"), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    remoteViews.setTextViewText(R.id.tvHarborDes, showContent)
                }
            }

            3L -> {
                // Same pattern, using the log file count and icon.
                if (FileGetFromApp.LISTENER_TYPE_LOG_COUNT != 0) {
                    remoteViews = RemoteViews(packName, R.layout.small_notify_layout_in_harbor)
                    remoteViews.setImageViewResource(R.id.ivFileIcon, R.drawable.content_button_log_file)

                    showContent = HtmlCompat.fromHtml(
                        context.resources.getString(R.string.app_harbor_file_sweep_text)
                            .replace("RE++", FileHarborUtils.decodeStr(TEXT_JBL).replace("Harbor", "lear"))
                            .replace("RE:", FileGetFromApp.LISTENER_TYPE_LOG_COUNT.toString())
                            .replace("RE==", "log file"), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    remoteViews.setTextViewText(R.id.tvHarborDes, showContent)
                } else {
                    remoteViews = RemoteViews(packName, R.layout.big_notify_layout_in_harbor)
                    remoteViews.setImageViewResource(R.id.ivFileIcon, R.drawable.content_button_log_file)
                    showContent = HtmlCompat.fromHtml(
                        context.resources.getString(R.string.app_harbor_file_sweep_two_text)
                            .replace("RE==", "log file"), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    remoteViews.setTextViewText(R.id.tvHarborDes, showContent)
                }
            }

            else -> {
                // Only remainder 4 reaches here while the counter stays non-negative, which holds
                // because it starts at 0 and only grows or resets to 0.
                if (FileGetFromApp.LISTENER_TYPE_DOCUMENT_COUNT != 0) {
                    remoteViews = RemoteViews(packName, R.layout.small_notify_layout_in_harbor)
                    remoteViews.setImageViewResource(R.id.ivFileIcon, R.drawable.content_button_document)

                    showContent = HtmlCompat.fromHtml(
                        context.resources.getString(R.string.app_harbor_file_sweep_text)
                            .replace("RE++", FileHarborUtils.decodeStr(TEXT_JBL).replace("Harbor", "lear"))
                            .replace("RE:", FileGetFromApp.LISTENER_TYPE_DOCUMENT_COUNT.toString())
                            .replace("RE==", "document"), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    remoteViews.setTextViewText(R.id.tvHarborDes, showContent)
                } else {
                    remoteViews = RemoteViews(packName, R.layout.big_notify_layout_in_harbor)
                    remoteViews.setImageViewResource(R.id.ivFileIcon, R.drawable.content_button_document)
                    showContent = HtmlCompat.fromHtml(
                        context.resources.getString(R.string.app_harbor_file_sweep_two_text)
                            .replace("RE==", "document"), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    remoteViews.setTextViewText(R.id.tvHarborDes, showContent)
                }
            }
        }
        // The button label is decoded the same way, with "Harbor" replaced by "lean".
        remoteViews.setTextViewText(R.id.tvDlNow, FileHarborUtils.decodeStr(
            "Q0hhcmJvciBOb3c="
        ).replace("Harbor", "lean"))
        // The button opens the same activity, with the same extras, as tapping the body.
        addDlClickEvent(context, record, remoteViews, R.id.tvDlNow)
        // The channel id must match the one made in addHarborChannel. The same RemoteViews serve
        // as the collapsed, expanded and heads-up views, and tapping the notification removes it.
        val builder = NotificationCompat.Builder(context, "File Harbor")
            .setSmallIcon(R.drawable.notify_icon_logo).setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCustomContentView(remoteViews).setCustomBigContentView(remoteViews)
            .setCustomHeadsUpContentView(remoteViews)
            .setCategory(Notification.CATEGORY_ALARM).setOnlyAlertOnce(false)
            .setContentIntent(notifyContent(context, record))
            .setStyle(NotificationCompat.BigPictureStyle())
            .setOngoing(false).setVisibility(Notification.VISIBILITY_PUBLIC)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL).setGroupSummary(false)

        try{
            // A fixed id, so a new post replaces the previous one instead of adding to it.
            manager.notify(1, builder.build())
            // The counter goes back to 0 once it reaches 2147473647 and otherwise grows by one. If
            // notify throws, nothing is saved, so the next attempt shows the same category.
            if(record >= 2147473647L){
                DataInOutApp.saveLongData(context, "notify_show_type_record_harbor", 0L)
            } else{
                DataInOutApp.saveLongData(context, "notify_show_type_record_harbor", record+1)
            }
            // Records the post only after the notify call has not thrown.
            DataCollectionFhg.fhgNotifyTotal(context, "fhg_crea")
        }catch (e: Exception){

        }
    }

    /**
     * Channels exist only from Android O on. Below O this does nothing, and the builder's priority
     * and defaults apply instead.
     */
    private fun addHarborChannel(notificationManager: NotificationManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val channel: NotificationChannel =
            NotificationChannel("File Harbor", "File Harbor", NotificationManager.IMPORTANCE_HIGH)
        // On O and later the channel decides the alert, so the notification is silent and doesn't
        // vibrate even though the builder asks for DEFAULT_ALL.
        channel.setSound(null, null)
        channel.setBypassDnd(true)
        channel.enableVibration(false)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Returns null when the service call throws, and harborNotify stops there.
     */
    private fun cancelAllNotify(context: Context): NotificationManager? {
        return try {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancelAll()
            manager
        }catch (e: Exception){
            null
        }
    }

    /**
     * The request code is random between 0 and 2199, so different posts usually get separate
     * PendingIntents. From Android S on a mutability flag is required, and FLAG_MUTABLE is the one
     * given; earlier versions use FLAG_UPDATE_CURRENT.
     */
    private fun notifyContent(context: Context, notifyFhgPosition: Long): PendingIntent {
        val intent = Intent(context, HarborInitSideActivity::class.java)
        intent.putExtra("indexHarbor", notifyFhgPosition)
        intent.putExtra("fromHarbor", "bb")
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return  PendingIntent.getActivity(context,
                Random().nextInt(2200), intent,PendingIntent.FLAG_MUTABLE)
        }
        return  PendingIntent.getActivity(context, Random().nextInt(2200), intent,PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun addDlClickEvent(
        context: Context,
        notifyFhgPosition: Long,
        remoteViews: RemoteViews,
        clickButton: Int
    ) {
        // Same target and extras as notifyContent, but the request code is offset by 11, giving 11
        // to 2210.
        val intent = Intent(context, HarborInitSideActivity::class.java)
        intent.putExtra("indexHarbor", notifyFhgPosition)
        intent.putExtra("fromHarbor", "bb")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            remoteViews.setOnClickPendingIntent(
                clickButton,
                PendingIntent.getActivity(
                    context,
                    Random().nextInt(2200)+11,
                    intent,
                    PendingIntent.FLAG_MUTABLE
                )
            )
        } else {
            remoteViews.setOnClickPendingIntent(
                clickButton,
                PendingIntent.getActivity(
                    context,
                    Random().nextInt(2200)+11,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT,
                )
            )
        }
    }
}
