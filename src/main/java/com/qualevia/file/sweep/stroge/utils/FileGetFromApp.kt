/*
 * Walks a directory tree, keeps the entries that fit one scan category, counts them in shared
 * counters and hands each one to a callback. For a file shown in a list, it loads a thumbnail or
 * type icon into an ImageView through Coil, and on a tap it opens the file in a viewer. The type
 * string that getHarborItems stores on each HarborFileData (an extension, "file_type_folder" or
 * "file_type_no") is the key that showFileIcon and addClickToItem both dispatch on. Both check for
 * a name ending in "log.txt" before any type test, and both use first-match-wins chains, so branch
 * order settles overlaps. Each external viewer is reached through a FileProvider content URI and
 * an ACTION_VIEW intent, with failures swallowed.
 */
package com.qualevia.file.sweep.stroge.utils

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.core.content.FileProvider
import coil.Coil
import coil.decode.VideoFrameDecoder
import coil.request.ImageRequest
import com.qualevia.file.sweep.stroge.R
import com.qualevia.file.sweep.stroge.activity.base.HarborImageActivity
import com.qualevia.file.sweep.stroge.data.HarborFileData
import com.qualevia.file.sweep.stroge.other.ActivityLifecycleDeal
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Counters are plain vars on a singleton, so every caller shares them. Nothing here resets them,
 * so they keep growing across scans unless a caller zeroes them first. Folder scans run
 * concurrently, so each count is raised under this object's lock, or increments are lost.
 */
object FileGetFromApp {
    /**
     * Each counter is raised once per entry that passes its own scan type's filter in
     * getHarborItems. A "download_scan_type" scan raises none of them.
     */
    var LISTENER_TYPE_EMPTY_COUNT = 0
    var LISTENER_TYPE_LOG_COUNT = 0
    var LISTENER_TYPE_IMAGE_COUNT = 0
    var LISTENER_TYPE_DOCUMENT_COUNT = 0
    var LISTENER_TYPE_MEDIA_COUNT = 0
    var LISTENER_COUNT = 0
    var deleteFileList: MutableList<HarborFileData> = mutableListOf()

    /**
     * Recursive depth-first walk that reports each matching entry through listenerValue. Pass
     * isRoot = true only for the root; child calls always pass false. Recursion depth follows
     * directory depth.
     */
    fun getHarborItems(file: File, isRoot: Boolean, scope: CoroutineScope, scanType: String, listenerCount:(Int)->Unit, listenerValue:(HarborFileData)->Unit){
        // This is checked on every call, so after cancellation each remaining child call returns
        // at once and the walk unwinds without reporting more entries.
        if (!scope.isActive) return
        // Non-empty directories are walked; empty ones are reported as entries unless they are the scan root
        if (file.isDirectory) {
            // listFiles returns null for an unreadable directory or an I/O error. isNullOrEmpty
            // treats that the same as an empty listing, so such a directory below the root is
            // reported as an empty folder.
            val fileList = file.listFiles()
            if (!fileList.isNullOrEmpty()) {
                fileList.forEach {
                    getHarborItems(it, false, scope, scanType, listenerCount, listenerValue)
                }
                // A directory with children is never reported itself; only files and empty
                // directories reach the matching code below.
                return
            }
            if (isRoot){
                return
            }
        }
        // A root that is a plain file rather than a directory also falls through to here and is
        // judged like any other entry.
        val fileData = HarborFileData(file)
        fileData.emptyFolder = file.isDirectory
        fileData.fileName = file.name
        // Extension case is kept, so "photo.JPG" gets "JPG" and matches only a FileType set
        // holding that exact string. A name such as "a.tar.gz" gets "gz".
        fileData.fileType = if (file.isDirectory) "file_type_folder" else splitFileNameType(fileData.fileName)
        // A scanType that matches none of these strings reports and counts nothing.
        when(scanType) {
            "empty_file_scan_type" -> {
                if (fileData.emptyFolder) {
                    synchronized(this) { LISTENER_TYPE_EMPTY_COUNT += 1 }
                    listenerValue(fileData)
                }
            }
            "images_scan_type" -> {
                if (FileType.mHarborTypeImage.contains(fileData.fileType)) {
                    synchronized(this) { LISTENER_TYPE_IMAGE_COUNT += 1 }
                    listenerValue(fileData)
                }
            }
            "document_scan_type" -> {
                // Names ending in "log.txt" are left for the log scan, so "catalog.txt" (type
                // "txt") is counted as a log and not as a document.
                if (FileType.mHarborTypeDocument.contains(fileData.fileType) && !fileData.fileName.endsWith("log.txt")) {
                    synchronized(this) { LISTENER_TYPE_DOCUMENT_COUNT += 1 }
                    listenerValue(fileData)
                }
            }
            "media_scan_type" -> {
                if (FileType.mHarborTypeMedia.contains(fileData.fileType)) {
                    synchronized(this) { LISTENER_TYPE_MEDIA_COUNT += 1 }
                    listenerValue(fileData)
                }
            }
            "log_files_scan_type" -> {
                // Either test is enough: "app.log" matches by its type "log", and "run_log.txt"
                // matches by its name.
                if (fileData.fileName.endsWith("log.txt") || fileData.fileType == "log") {
                    synchronized(this) { LISTENER_TYPE_LOG_COUNT += 1 }
                    listenerValue(fileData)
                }
            }
            "download_scan_type" ->{
                // Every reported entry passes here, empty folders and typeless files included, and
                // no counter is raised.
                listenerValue(fileData)
            }
        }
    }

    // Hidden files (leading dot) and names without an extension have no type
    private fun splitFileNameType(fileName: String):String{
        return if (!fileName.startsWith('.')){
            // substringAfterLast returns the default when there is no dot, so "README" gives
            // "file_type_no" while "a.b.txt" gives "txt".
            fileName.substringAfterLast('.', "file_type_no")
        }else{
            "file_type_no"
        }
    }

    /**
     * Each branch enqueues one Coil request on the shared image loader, targets imageView and
     * returns at once; the image appears when the request completes. Branches are tried in order
     * and the first match wins. So a folder gets the folder icon before any extension set is
     * consulted, and a type found in both the video and image sets would get a video frame.
     */
    fun showFileIcon(imageView: ImageView, fileType:String, file: File){
        // The name test runs before the type test, so "x_log.txt", whose type is "txt", shows the
        // log icon rather than the text icon.
        if (file.name.endsWith("log.txt")){
            val coverData = R.drawable.harbor_icon_type_log
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).data(coverData).target(imageView).build())
            return
        }
        when {
            fileType == "file_type_folder" -> {
                val coverData = R.drawable.harbor_icon_type_folder
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(coverData).target(imageView).build())
            }
            FileType.mHarborTypeVideo.contains(fileType) -> {
                getImageFromVideo(imageView, file)
            }
            // Image files are loaded from the file itself, so the view shows the picture rather
            // than an icon.
            FileType.mHarborTypeImage.contains(fileType) -> {
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(file).target(imageView).build()
                )
            }
            FileType.mHarborTypeAudio.contains(fileType) -> {
                val coverData = R.drawable.harbor_icon_type_audio
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(coverData).target(imageView).build()
                )
            }
            fileType == "log" -> {
                val coverData = R.drawable.harbor_icon_type_log
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(coverData).target(imageView).build()
                )
            }
            fileType == "txt" -> {
                val coverData = R.drawable.harbor_icon_type_txt
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(coverData).target(imageView).build()
                )
            }
            fileType == "pdf" -> {
                val coverData = R.drawable.harbor_icon_type_pdf
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(coverData).target(imageView).build()
                )
            }
            FileType.mHarborTypeXls.contains(fileType) -> {
                val coverData = R.drawable.harbor_icon_type_xls
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(coverData).target(imageView).build()
                )
            }
            FileType.mHarborTypeWord.contains(fileType) ->{
                val coverData = R.drawable.harbor_icon_type_word
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(coverData).target(imageView).build()
                )
            }
            FileType.mHarborTypePPT.contains(fileType) -> {
                val coverData = R.drawable.harbor_icon_type_ppt
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(coverData).target(imageView).build()
                )
            }
            FileType.mHarborTypeEBook.contains(fileType) -> {
                val coverData = R.drawable.harbor_icon_type_epub
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(coverData).target(imageView).build()
                )
            }
            FileType.mHarborTypeCompressed.contains(fileType) -> {
                val coverData = R.drawable.harbor_icon_type_zip
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(coverData).target(imageView).build()
                )
            }
            fileType == "json" -> {
                val coverData = R.drawable.harbor_icon_type_json
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(coverData).target(imageView).build()
                )
            }
            fileType == "xml" -> {
                val coverData = R.drawable.harbor_icon_type_xml
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(coverData).target(imageView).build()
                )
            }
            fileType == "apk" -> {
                val coverData = R.drawable.harbor_icon_type_apk
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(coverData).target(imageView).build()
                )
            }
            else ->{
                val coverData = R.drawable.harbor_icon_type_no
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(coverData).target(imageView).build()
                )
            }
        }
    }

    /**
     * The decoderFactory replaces Coil's usual decoder choice for this request, so
     * VideoFrameDecoder pulls a still frame from the video. The try covers only building and
     * enqueueing the request; decoding happens later inside Coil, and its failures are not caught
     * here.
     */
    private fun getImageFromVideo(imageView: ImageView, source:Any){
        try {
            val imageLoader = Coil.imageLoader(imageView.context)
            val request =
                ImageRequest.Builder(imageView.context)
                    .data(source)
                    .target(imageView)
                    .decoderFactory { result, options,_ ->
                        VideoFrameDecoder(result.source, options)
                    }
                    .build()
            imageLoader.enqueue(request)
        }catch (_:Exception){}
    }

    /**
     * Opens the file according to fileType, mostly by handing it to another app. The flag on
     * ActivityLifecycleDeal is set before any test, so it is set even when no branch matches, as
     * for folders, which open nothing.
     */
    fun addClickToItem(context: Context,file: File, fileType:String){
        ActivityLifecycleDeal.mStopInHarbor = true
        if (file.name.endsWith("log.txt")){
            clickTxtHarborItem(context, file)
            return
        }
        when {
            FileType.mHarborTypeVideo.contains(fileType) -> {
                clickMediaHarborItem(context, file, "video/*")
            }
            FileType.mHarborTypeImage.contains(fileType) -> {
                // Images stay inside the app: HarborImageActivity receives the absolute path under
                // the "fileFhgPath" extra rather than a content URI.
                context.startActivity(Intent(context, HarborImageActivity::class.java).also {
                    it.putExtra("fileFhgPath", file.absolutePath)
                })
            }
            FileType.mHarborTypeAudio.contains(fileType) -> {
                clickMediaHarborItem(context, file, "audio/*")
            }
            // Log, txt, json and xml files all go to the plain-text viewer.
            fileType == "log" -> {
                clickTxtHarborItem(context, file)
            }
            fileType == "txt" -> {
                clickTxtHarborItem(context, file)
            }
            fileType == "pdf" -> {
                clickPdfHarborItem(context, file)
            }
            FileType.mHarborTypeXls.contains(fileType) -> {
                clickXLSHarborItem(context, file)
            }
            FileType.mHarborTypeWord.contains(fileType) -> {
                clickDocHarborItem(context, file)
            }
            FileType.mHarborTypePPT.contains(fileType) -> {
                clickPPTHarborItem(context, file)
            }
            // Both e-book branches build their MIME type as "application/" plus the given suffix,
            // for example "application/epub+zip". A type in mHarborTypeEBook other than these two
            // matches no branch and opens nothing.
            fileType == "epub" -> {
                clickTypeHarborItem(context, file, "epub+zip")
            }
            fileType == "mobi" -> {
                clickTypeHarborItem(context, file, "x-mobipocket-ebook")
            }
            FileType.mHarborTypeCompressed.contains(fileType) -> {
                clickZipHarborItem(context, file)
            }
            fileType == "json" -> {
                clickTxtHarborItem(context, file)
            }
             fileType == "xml" -> {
                 clickTxtHarborItem(context, file)
             }
            fileType == "apk" -> {
                clickAPKHarborItem(context, file)
            }
        }
    }

    /**
     * This pattern is shared by every click helper below. getUriForFile needs a provider declared
     * with the authority "package name + .fileprovider" whose paths cover the file, and it throws
     * IllegalArgumentException otherwise. That exception, and ActivityNotFoundException when no
     * app handles the MIME type, are swallowed, so a failed tap does nothing visible.
     */
    private fun clickPdfHarborItem(
        context: Context,
        file:File
    ){
        try {
            Intent(Intent.ACTION_VIEW).also {

                val uri = FileProvider.getUriForFile(context,"${context.packageName}.fileprovider", file)

                // Without this grant, the receiving app cannot read the content URI.
                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // NEW_TASK starts the viewer in a task of its own, and CLEAR_TASK empties that
                // task first, so the viewer opens as its root activity.
                it.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK)

                it.setDataAndType(uri, "application/pdf")
                context.startActivity(it)
            }
        }catch (_:Exception){}
    }

    private fun clickTxtHarborItem(
        context: Context,
        file:File
    ){
        try {
            Intent(Intent.ACTION_VIEW).also {

                val uri = FileProvider.getUriForFile(context,"${context.packageName}.fileprovider", file)

                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                it.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK)

                // text/plain lets any text viewer take the file, whatever its real extension.
                it.setDataAndType(uri, "text/plain")
                context.startActivity(it)
            }
        }catch (_:Exception){}
    }

    private fun clickZipHarborItem(
        context: Context,
        file:File
    ){
        try {
            Intent(Intent.ACTION_VIEW).also {

                val uri = FileProvider.getUriForFile(context,"${context.packageName}.fileprovider", file)

                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                it.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK)

                // One MIME type is used for every type in mHarborTypeCompressed, whatever the
                // actual archive format.
                it.setDataAndType(uri, "application/x-zip-compressed")
                context.startActivity(it)
            }
        }catch (_:Exception){}
    }

    private fun clickDocHarborItem(
        context: Context,
        file:File
    ){
        try {
            Intent(Intent.ACTION_VIEW).also {

                val uri = FileProvider.getUriForFile(context,"${context.packageName}.fileprovider", file)

                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                it.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK)

                // Every type in mHarborTypeWord is sent as "application/msword".
                it.setDataAndType(uri, "application/msword")
                context.startActivity(it)
            }
        }catch (_:Exception){}
    }

    /**
     * A generic helper for MIME types under "application/"; type is the part after the slash.
     */
    private fun clickTypeHarborItem(
        context: Context,
        file:File,
        type:String
    ){
        try {
            Intent(Intent.ACTION_VIEW).also {

                val uri = FileProvider.getUriForFile(context,"${context.packageName}.fileprovider", file)

                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                it.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK)

                it.setDataAndType(uri, "application/$type")
                context.startActivity(it)
            }
        }catch (_:Exception){}
    }

    private fun clickXLSHarborItem(
        context: Context,
        file:File
    ){
        try {
            Intent(Intent.ACTION_VIEW).also {

                val uri = FileProvider.getUriForFile(context,"${context.packageName}.fileprovider", file)

                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                // Every type in mHarborTypeXls is sent with this one spreadsheet MIME type.
                it.setDataAndType(uri, "application/vnd.ms-excel")
                context.startActivity(it)
            }
        }catch (_:Exception){}
    }

    private fun clickPPTHarborItem(
        context: Context,
        file:File
    ){
        try {
            Intent(Intent.ACTION_VIEW).also {

                val uri = FileProvider.getUriForFile(context,"${context.packageName}.fileprovider", file)

                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                it.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK)

                // Every type in mHarborTypePPT is sent with this one presentation MIME type.
                it.setDataAndType(uri, "application/vnd.ms-powerpoint")
                context.startActivity(it)
            }
        }catch (_:Exception){}
    }

    private fun clickAPKHarborItem(
        context: Context,
        file:File
    ){
        try {
            Intent(Intent.ACTION_VIEW).also {

                val uri = FileProvider.getUriForFile(context,"${context.packageName}.fileprovider", file)

                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                it.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK)

                // This is the Android package archive MIME type, so the file goes to apps that
                // accept packages for installation.
                it.setDataAndType(uri, "application/vnd.android.package-archive")
                context.startActivity(it)
            }
        }catch (_:Exception){}
    }

    private fun clickMediaHarborItem(
        context: Context,
        file:File,
        type:String
    ){
        try {
            Intent(Intent.ACTION_VIEW).also {

                val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)

                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                it.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                it.setDataAndType(uri, type)
                context.startActivity(it)
            }
        }catch (_:Exception){}
    }

}
