/*
 * Runs a storage scan chosen by the "scanType" extra, collects matching files into mFileList on
 * background coroutines, then shows either a result list or an empty screen. Two nullable flags
 * gate showFhgAd: mScanFhgReady is set when the scan coroutine completes, and mFhgAdReady is set
 * by the ad request callbacks. Results therefore appear only after both have reported, in either
 * order. Depending on a stored boolean, results are shown directly or after a loading overlay and
 * a full-screen ad. The result list supports per-item and select-all toggling, and the sweep
 * button hands the list to HarborSweepSideActivity through a static field.
 */
package com.qualevia.file.sweep.stroge.activity.other

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Environment
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.qualevia.file.sweep.stroge.activity.base.BaseHarborAppActivity
import com.qualevia.file.sweep.stroge.adapter.ScanFileItemAdapter
import com.qualevia.file.sweep.stroge.adapter.TempFolderAdapter
import com.qualevia.file.sweep.stroge.ahfh.FhgAdConfig
import com.qualevia.file.sweep.stroge.ahfh.FhgManagerAdContent
import com.qualevia.file.sweep.stroge.data.DataInOutApp
import com.qualevia.file.sweep.stroge.data.HarborFileData
import com.qualevia.file.sweep.stroge.data.TempFolderData
import com.qualevia.file.sweep.stroge.databinding.ActivityHarborScanSideBinding
import com.qualevia.file.sweep.stroge.utils.FileGetFromApp

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HarborScanSideActivity : BaseHarborAppActivity<ActivityHarborScanSideBinding>() {
    /**
     * While true, back presses are ignored; it is set only during the two-second loading overlay
     * shown before the ad.
     */
    private var mNoBack = false
    /**
     * showFhgAd dereferences this with !! when results exist; mFileList can only fill through
     * getFileData, which runs only after this is set.
     */
    var mScanType:String?=null
    /**
     * Folders found at the storage root, shown as the first-stage list; each entry's select flag
     * is set once that folder's scan finishes.
     */
    var mTempListFolder=ArrayList<TempFolderData>()
    var mTempFolderAdapter:TempFolderAdapter?=null
    /**
     * Filled from IO coroutines under a lock on the activity, then sorted and displayed on Main
     * once scanning completes.
     */
    var mFileList=ArrayList<HarborFileData>()
    private var mScanFileItemAdapter:ScanFileItemAdapter?=null
    /**
     * Number of selected items shown on the sweep button, kept in step by the item toggle and both
     * select-all controls.
     */
    private var mSelectItems=0
    /**
     * Null means the ad request has not answered yet; true means an ad loaded, false means none.
     * Any non-null value lets results through.
     */
    private var mFhgAdReady:Boolean?=null
    /**
     * Null until a scan coroutine completes; only ever set to true.
     */
    private var mScanFhgReady:Boolean?=null
    override fun initBinding(): ActivityHarborScanSideBinding {
        return ActivityHarborScanSideBinding.inflate(layoutInflater)
    }

    /**
     * Both adapters are attached before the scan starts because the scan coroutines notify them as
     * data arrives. The ad request starts 220 ms later on Main.
     */
    override fun go() {
        mActivityBinding.sideTitle.ivPrevious.setOnClickListener {
            finish()
        }
        mTempFolderAdapter= TempFolderAdapter(this,mTempListFolder)
        mActivityBinding.scanOne.rvScanList.layoutManager= LinearLayoutManager(this)
        mActivityBinding.scanOne.rvScanList.adapter=mTempFolderAdapter


        // Receives the tapped position, flips that item's flag and moves the count by one. For
        // example, selecting two of five files gives "Sweep 2 items". The payload true requests a
        // partial rebind of that row.
        mScanFileItemAdapter= ScanFileItemAdapter(this,mFileList){
            mFileList[it].fileSelect=!mFileList[it].fileSelect
            if(mFileList[it].fileSelect){
                mSelectItems+=1
            }else{
                mSelectItems-=1
            }
            mActivityBinding.scanTwo.tvSweepFile.text = "Sweep " +mSelectItems+" items"
            mScanFileItemAdapter?.notifyItemChanged(it,true)
        }
        mActivityBinding.scanTwo.rvFileItems.layoutManager= LinearLayoutManager(this)
        mActivityBinding.scanTwo.rvFileItems.adapter=mScanFileItemAdapter

        // Without this extra no scan starts and mScanFhgReady stays null, so showFhgAd is never
        // reached.
        intent?.getStringExtra("scanType")?.let {
            mScanType=it
            getFileData(it)
        }
        init()
        lifecycleScope.launch(Dispatchers.Main){
            delay(220)
            getFhgAd()
        }
    }

    private fun init() {
        // The text label and the icon share the icon's selected state. Selecting sets the count to
        // the list size and clearing sets it to 0, so 12 files give "Sweep 12 items".
        mActivityBinding.scanTwo.tvAllFile.setOnClickListener {
            mActivityBinding.scanTwo.ivAllFile.isSelected = !mActivityBinding.scanTwo.ivAllFile.isSelected
            if (mActivityBinding.scanTwo.ivAllFile.isSelected) {
                for (fileData in mFileList) {
                    fileData.fileSelect = true
                }
                mSelectItems=mFileList.size
            } else {
                for (fileData in mFileList) {
                    fileData.fileSelect = false
                }
                mSelectItems=0
            }
            mActivityBinding.scanTwo.tvSweepFile.text = "Sweep " +mSelectItems+" items"
            mScanFileItemAdapter?.notifyItemRangeChanged(0,mFileList.size,true)
        }
        // Same toggle as the text label, reading the icon's own selected state.
        mActivityBinding.scanTwo.ivAllFile.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                for (fileData in mFileList) {
                    fileData.fileSelect = true
                }
                mSelectItems=mFileList.size
            } else {
                for (fileData in mFileList) {
                    fileData.fileSelect = false
                }
                mSelectItems=0
            }
            mActivityBinding.scanTwo.tvSweepFile.text = "Sweep " +mSelectItems+" items"
            mScanFileItemAdapter?.notifyItemRangeChanged(0,mFileList.size,true)
        }

        mActivityBinding.scanTwo.tvSweepFile.setOnClickListener {
            // The whole list, each item carrying its fileSelect flag, is handed over through a
            // static field of FileGetFromApp rather than the Intent. This activity then finishes,
            // so back does not return to it.
            FileGetFromApp.deleteFileList=mFileList
            startActivity(Intent(this, HarborSweepSideActivity::class.java))
            finish()
        }

    }

    /**
     * The download type scans the public Downloads directory in a single call. Every other type
     * resets the shared per-category counters and walks the external storage root. Both paths end
     * by setting mScanFhgReady on Main.
     */
    private fun getFileData(type: String) {
        if(type== "download_scan_type"){
            lifecycleScope.launch(Dispatchers.IO) {
                val download = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                // The item callback runs on this IO coroutine, so each append is synchronized on
                // the activity; this coroutine's scope is passed in.
                FileGetFromApp.getHarborItems(download,true,this,type,{}) {
                    synchronized(this@HarborScanSideActivity){
                        mFileList.add(it)
                    }
                }
            }.invokeOnCompletion {
                // Runs when the download scan finishes or is cancelled. Results wait until both
                // this flag and mFhgAdReady are non-null, so whichever of the two arrives second
                // calls showFhgAd. Both flags are set and read on Main.
                lifecycleScope.launch(Dispatchers.Main) {
                    mScanFhgReady=true
                    mFhgAdReady?.let {
                        showFhgAd()
                    }
                }
            }
        }else{
            // These static counters in FileGetFromApp are zeroed before a new scan so that counts
            // from a previous run are not carried into this one.
            FileGetFromApp.LISTENER_TYPE_EMPTY_COUNT=0
            FileGetFromApp.LISTENER_TYPE_MEDIA_COUNT=0
            FileGetFromApp.LISTENER_TYPE_IMAGE_COUNT=0
            FileGetFromApp.LISTENER_TYPE_LOG_COUNT=0
            FileGetFromApp.LISTENER_TYPE_DOCUMENT_COUNT=0
            lifecycleScope.launch(Dispatchers.IO) {
                delay(200)
                // listFiles returns null when the directory cannot be read. In that case the empty
                // screen appears after a one-second pause, and the completion handler still sets
                // mScanFhgReady.
                val rootFiles = Environment.getExternalStorageDirectory().listFiles()
                if(rootFiles==null){
                    withContext(Dispatchers.Main){
                        showNoContent(true)
                    }
                    return@launch
                }
                // Top-level files are scanned right away, folders are collected and scanned afterwards
                for (item in rootFiles) {
                    // Ends the loop once the scope is cancelled, for example when the activity is
                    // destroyed.
                    if(!isActive){
                        return@launch
                    }
                    if(item.isDirectory){
                        // The adapter's list changes on Main, together with its notify.
                        withContext(Dispatchers.Main){
                            mTempListFolder.add(TempFolderData(item))
                            mTempFolderAdapter?.notifyDataSetChanged()
                        }
                    }else{
                        FileGetFromApp.getHarborItems(item,true,this@launch,type,{}){
                            synchronized(this@HarborScanSideActivity){
                                mFileList.add(it)
                            }
                        }
                    }
                }

                delay(100)
                // The size is read once. Each folder gets its own async child of this launch,
                // running on IO. The outer job, and so its completion handler, finishes only after
                // every child has finished.
                val size=mTempListFolder.size
                for (i in 0 until size) {
                    val data=mTempListFolder[i]
                    val job: Deferred<Unit> = async {
                        FileGetFromApp.getHarborItems(data.tempFile,true,this,type,{}){
                            synchronized(this@HarborScanSideActivity){
                                mFileList.add(it)
                            }
                        }
                    }
                    // Marks row i as done on Main with a payload update; for example, when the
                    // third folder finishes, mTempListFolder[2].select becomes true.
                    job.invokeOnCompletion {
                        lifecycleScope.launch(Dispatchers.Main) {
                            mTempListFolder[i].select=true
                            mTempFolderAdapter?.notifyItemChanged(i,true);
                        }
                    }
                }
            }.invokeOnCompletion {
                // Same hand-off as the download path: record that scanning ended, then show
                // results if the ad request has already answered.
                lifecycleScope.launch(Dispatchers.Main) {
                    mScanFhgReady=true
                    mFhgAdReady?.let {
                        showFhgAd()
                    }
                }
            }
        }
    }

    /**
     * Called on Main from showFhgAd. It sorts the list, writes the total, and swaps the scanning
     * stage for the result stage.
     */
    suspend fun showFileContent(type: String) {
        fileSortEdit(type)
        mActivityBinding.scanTwo.tvTotalValue.text=mFileList.size.toString()
        mScanFileItemAdapter?.notifyDataSetChanged()
        mActivityBinding.scanOne.scanView.pauseAnimation()
        mActivityBinding.sideTitle.root.visibility= View.VISIBLE
        mActivityBinding.scanOne.root.visibility= View.GONE
        mActivityBinding.scanTwo.root.visibility= View.VISIBLE
    }
    /**
     * delayResult adds a one-second pause; it is true only when the root listing failed.
     */
    suspend fun showNoContent(delayResult:Boolean) {
        withContext(Dispatchers.Main){
            if(delayResult){
                delay(1000)
            }

            mActivityBinding.sideTitle.root.visibility= View.VISIBLE
            mActivityBinding.scanOne.scanView.pauseAnimation()
            mActivityBinding.scanOne.root.visibility= View.GONE
            mActivityBinding.scanThree.root.visibility= View.VISIBLE

        }
    }

    /**
     * Sorting is chosen by scan type. For downloads, the name sort runs first and the emptyFolder
     * sort second. Because sortWith is stable, entries with larger emptyFolder values come first
     * while keeping name order within each group.
     */
    private fun fileSortEdit(type: String) {
        when(type){
            "media_scan_type","log_files_scan_type","images_scan_type"->{
                // Newest first
                mFileList.sortWith { data1, data2 ->
                    data2.thisFile.lastModified().compareTo(data1.thisFile.lastModified())
                }
            }"download_scan_type"->{
                mFileList.sortWith { data1, data2 ->
                    data1.fileName.compareTo(data2.fileName)
                }
                mFileList.sortWith { data1, data2 ->
                    data2.emptyFolder.compareTo(data1.emptyFolder)
                }
            }
            else ->{
                // String.compareTo is case-sensitive, so uppercase names sort before lowercase
                // ones, e.g. "Zed" before "apple".
                mFileList.sortWith { data1, data2 ->
                    data1.fileName.compareTo(data2.fileName)
                }
            }
        }

    }
    /**
     * Each of the three callbacks records the ad result and calls showFhgAd only if the scan has
     * already completed. Otherwise the scan's completion handler makes that call.
     */
    private fun getFhgAd() {
        FhgManagerAdContent.goHarborAd(this,"harbor_config_scan_act",object : FhgManagerAdContent.AdFhgListener{
            override fun noDoFhg(noDo: Boolean) {
                mFhgAdReady=false
                mScanFhgReady?.let {
                    showFhgAd()
                }
            }

            override fun loadedAdFhg() {
                mFhgAdReady=true
                mScanFhgReady?.let {
                    showFhgAd()
                }
            }

            override fun noAdFhg() {
                mFhgAdReady=false
                mScanFhgReady?.let {
                    showFhgAd()
                }
            }

        })
    }
    override fun onBackPressed() {
        if(!mNoBack){
            super.onBackPressed()
        }
    }
    // Called once both the scan and the ad request have finished
    private fun showFhgAd() {
        // When the stored flag under this key is false, which is the default, results show at once
        // with no ad.
        if(!DataInOutApp.getBooleanData(this, "app_show_frome_play",false)){
            lifecycleScope.launch(Dispatchers.Main){
                if(mFileList.isEmpty()){
                    showNoContent(false)
                }else{
                    showFileContent(mScanType!!)
                }
            }
        }else{
            lifecycleScope.launch(Dispatchers.Main){
                // Back is blocked for two seconds while the overlay icon rotates; the rotation
                // repeats indefinitely.
                mNoBack=true
                mActivityBinding.scanOne.llLoadingAds.visibility=View.VISIBLE
                ObjectAnimator.ofFloat(mActivityBinding.scanOne.ivInitShow, "rotation", 0f, 360f).apply {
                    duration = 1000
                    repeatCount = ObjectAnimator.INFINITE
                }.start()

                delay(2000)
                mNoBack=false;
                // Results appear after the ad is dismissed or fails to show. On success only the
                // overlay is hidden, and the results wait for the dismissal.
                FhgManagerAdContent.showFhgAd(this@HarborScanSideActivity,object :
                    FhgAdConfig.AdFhgShowListener {
                    override fun fhgAdShowSuccess() {
                        mActivityBinding.scanOne.ivInitShow.clearAnimation()
                        mActivityBinding.scanOne.llLoadingAds.visibility=View.GONE
                    }

                    override fun fhgAdShowAgain() {

                    }

                    override fun fhgAdShowFailed() {
                        mActivityBinding.scanOne.ivInitShow.clearAnimation()
                        mActivityBinding.scanOne.llLoadingAds.visibility=View.GONE
                        lifecycleScope.launch(Dispatchers.Main) {
                            if(mFileList.isEmpty()){
                                showNoContent(false)
                            }else{
                                showFileContent(mScanType!!)
                            }
                        }
                    }

                    override fun fhgAdDismiss() {
                        lifecycleScope.launch(Dispatchers.Main) {
                            if(mFileList.isEmpty()){
                                showNoContent(false)
                            }else{
                                showFileContent(mScanType!!)
                            }
                        }
                    }

                })
            }
        }
    }


}
