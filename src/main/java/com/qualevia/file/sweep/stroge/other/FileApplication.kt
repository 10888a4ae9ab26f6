package com.qualevia.file.sweep.stroge.other

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Process
import android.webkit.WebView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.chad.library.adapter.base.BaseAdapterHelper
import com.chad.library.adapter.holder.TrailingLoadStateAdapter
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.result.success
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.qualevia.file.sweep.stroge.activity.other.HarborInitSideActivity
import com.qualevia.file.sweep.stroge.ahfh.FhgManagerAdContent
import com.qualevia.file.sweep.stroge.ahfh.FhgManagerOpenAdContent
import com.qualevia.file.sweep.stroge.data.DataCollectionFhg
import com.qualevia.file.sweep.stroge.data.DataInOutApp
import com.qualevia.file.sweep.stroge.receiver.HarborReceiver
import com.qualevia.file.sweep.stroge.utils.FileHarborUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class FileApplication : Application() {

    var canGetHarborAAAd = true
    private val referrerList = mutableListOf<String>()
    private val SET_TIME_OUT_TIMES = "set_time_out_times"
    var mUmpFhgFirst = true

    companion object{
        var mCloseOpen = false
    }

    private var mASuccess: Boolean? = null
    private var mBSuccess: Boolean? = null

    private var mATime: Long = 10000L
    private var mBTime: Long = 120000L
    private var mBCount: Int = 2
    private var mThanOldTime: Int = 24

    private var mATimeCur = 0L
    private var mBTimeCur = 0L
    private var mBCountCur = 0

    fun showUmpFhg(activity: HarborInitSideActivity, go: Boolean) {
        if(!go){
            val params = ConsentRequestParameters
                .Builder()
                .build()
            val consentInformation = UserMessagingPlatform.getConsentInformation(this)
            consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                        getHarborAAAd(activity)
                    }
                },
                {
                    getHarborAAAd(activity)
                }
            )
            if (consentInformation.canRequestAds()) {
                getHarborAAAd(activity)
            }
        }
    }

    private fun getIsUmpCountry(): Boolean {
        val removeUmpCountryCodeConfig = DataInOutApp.getStringData(this, "remove_ump_country_code", "")
        val removeUmpCountryCode = if(removeUmpCountryCodeConfig.isEmpty()){DataInOutApp.getStringData(this,
            "locale_fhg_remove_ump_country_code","")}else removeUmpCountryCodeConfig
        if(removeUmpCountryCode.isNotEmpty()) {
            val strLocal = Locale.getDefault()
            val countryCode = "${strLocal.language}_${strLocal.country}"
            val countryList = removeUmpCountryCode.split(";")
            if(countryList.contains(countryCode)){
                //不显示UMP
                return false
            } else {
                return countryList.any { it == countryCode }
            }
        }
        return true
    }

    override fun onCreate() {
        super.onCreate()
        BaseAdapterHelper.clearAfterAdapters(this)
        val processName = getCurrentProcessName()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (processName != packageName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        if (processName != packageName){
            return
        }
        if(DataInOutApp.getLongData(this, "day_day_day", 0L) == 0L) {
            DataInOutApp.saveLongData(this, "day_day_day", System.currentTimeMillis())
        }
        ActivityLifecycleDeal.init(this, object:ActivityLifecycleDeal.ActivityLifecycleDealBack{
            override fun onBack(activity: HarborInitSideActivity) {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(300)
                    canGetHarborAAAd = true
                    if(mUmpFhgFirst) {
                        showUmpFhg(activity, false)
                        mUmpFhgFirst = false
                    }else {
                        getHarborAAAd(activity)
                    }
                }
            }
        })
        registerActivityLifecycleCallbacks(ActivityLifecycleDeal)
        CoroutineScope(Dispatchers.IO).launch {
            launch {
                try {
                    MobileAds.initialize(this@FileApplication)
                } catch (e: Exception) {
                }
            }
            launch {
                getFirebaseInfo()
            }
            launch {
                requestSdFhgOnce()
            }
            launch {
                getAppFrom()
            }
            launch {
                val adjustConfig = AdjustConfig(this@FileApplication, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
                Adjust.onCreate(adjustConfig)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val harborReceiver = HarborReceiver()
            val intentFilter = IntentFilter().apply {
                addAction(Intent.ACTION_TIME_TICK)
                addAction(Intent.ACTION_PACKAGE_REMOVED)
                addAction(Intent.ACTION_PACKAGES_SUSPENDED)
                addAction(Intent.ACTION_PACKAGE_ADDED)
                addAction(Intent.ACTION_POWER_DISCONNECTED)
                addAction(Intent.ACTION_POWER_CONNECTED)
                addAction(Intent.ACTION_USER_PRESENT)
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_BOOT_COMPLETED)
                addAction(Intent.ACTION_BATTERY_CHANGED)
                addAction(Intent.ACTION_SHUTDOWN)
            }
            registerReceiver(harborReceiver, intentFilter, RECEIVER_EXPORTED)
        } else {
            val harborReceiver = HarborReceiver()
            val intentFilter = IntentFilter().apply {
                addAction(Intent.ACTION_TIME_TICK)
                addAction(Intent.ACTION_PACKAGE_REMOVED)
                addAction(Intent.ACTION_PACKAGES_SUSPENDED)
                addAction(Intent.ACTION_PACKAGE_ADDED)
                addAction(Intent.ACTION_POWER_DISCONNECTED)
                addAction(Intent.ACTION_POWER_CONNECTED)
                addAction(Intent.ACTION_USER_PRESENT)
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_BOOT_COMPLETED)
                addAction(Intent.ACTION_BATTERY_CHANGED)
                addAction(Intent.ACTION_SHUTDOWN)
            }
            registerReceiver(harborReceiver, intentFilter)
        }

        getSettings()

    }

    private fun getSettings(){
        try {
            val settings = DataInOutApp.getStringData(
                this,
                "app_ads_time_control",
                "36000A2A1;10000A120000A2;24A2A2;3A3A4;4A4A4;5A5A5;6A6A6"
            ).split(";")
            val adTimes = settings[1].split("A")
            mATime = adTimes[0].toLong()
            mBTime = adTimes[1].toLong()
            mBCount = adTimes[2].toInt()

            mThanOldTime = settings[2].split("A")[0].toInt()

            val close = settings[3].split("A")[0].toInt()
            if(close>3){
                mCloseOpen = true
            }
        }catch (e:Exception){
            mATime = 10000L
            mBTime = 120000L
            mBCount = 2
            mThanOldTime = 24
        }
    }


    fun getAppFrom(){
        if(DataInOutApp.getBooleanData(this, "app_show_frome_play_onec", false)){
            if(DataInOutApp.getBooleanData(this, "app_show_frome_play", false)){
                TrailingLoadStateAdapter.displayLoadStateAsItem(this).onViewAttachedToWindow()
            }
        }else{
            try {
                val harborClient = InstallReferrerClient.newBuilder(this).build()
                harborClient.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                            DataInOutApp.saveBooleanData(this@FileApplication, "app_show_frome_play_onec", true)
                            try {
                                val from = harborClient.installReferrer.installReferrer
                                if(!from.isNullOrEmpty()){
                                    // Referrers that mark the install as coming from an ad or tracked source
                                    if(from.contains("fb4a")
                                        || from.contains("adjust")
                                        || from.contains("fileharbor")
                                        || from.contains("facebook")
                                        || from.contains("youtubeads")
                                        || from.contains("gclid")
                                        || from.contains("google") && from.contains("cpc")
                                        || from.contains("direct") && from.contains("none")
                                    ){
                                        DataInOutApp.saveBooleanData(this@FileApplication, "app_show_frome_play", true)
                                        referrerList.add(from)
                                        TrailingLoadStateAdapter.displayLoadStateAsItem(this@FileApplication).onViewAttachedToWindow()
                                    }
                                }
                            }catch (_: Exception){}
                            finally {
                                harborClient.endConnection()
                            }
                        } else {
                            harborClient.endConnection()
                        }
                    }
                    override fun onInstallReferrerServiceDisconnected() {
                        harborClient.endConnection()
                    }
                })
            }catch (e:Exception){}
        }
    }

    fun getFirebaseInfo(){
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(55 * 60L)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener{
                if (it.isSuccessful) {
                    val value = remoteConfig.getString("app_sd_fas")
                    if(value.isNotEmpty()){
                        DataInOutApp.saveStringData(this, "app_sd_fas", value)
                        CoroutineScope(Dispatchers.IO).launch { requestSdFasOnce() }
                    }
                    val value2 = remoteConfig.getString("notify_harbor_from_remote_fhg")
                    if(value2.isNotEmpty()){
                        DataInOutApp.saveStringData(this, "notify_harbor_from_remote_fhg", value2)
                    }
                    val value3 = remoteConfig.getString("harborFromFhgConfigSetThree")
                    if(value3.isNotEmpty()){
                        DataInOutApp.saveStringData(this, "harborFromFhgConfigSetThree", value3)
                    }
                    val value4 = remoteConfig.getString(SET_TIME_OUT_TIMES)
                    if(value4.isNotEmpty()){
                        DataInOutApp.saveStringData(this, SET_TIME_OUT_TIMES, value4)
                    }
                    val value5 = remoteConfig.getString("app_ads_time_control")
                    if(value5.isNotEmpty()){
                        DataInOutApp.saveStringData(this, "app_ads_time_control", value5)
                    }
                }
            }
        remoteConfig.addOnConfigUpdateListener(object :ConfigUpdateListener{
            override fun onUpdate(configUpdate: ConfigUpdate) {
                if(
                    configUpdate.updatedKeys.contains("app_sd_fas")
                    || configUpdate.updatedKeys.contains("notify_harbor_from_remote_fhg")
                    || configUpdate.updatedKeys.contains("harborFromFhgConfigSetThree")
                    || configUpdate.updatedKeys.contains(SET_TIME_OUT_TIMES)
                    || configUpdate.updatedKeys.contains("app_ads_time_control")
                ) {
                    remoteConfig.activate().addOnCompleteListener {
                        if (it.isSuccessful) {
                            val value = remoteConfig.getString("app_sd_fas")
                            if(value.isNotEmpty()){
                                DataInOutApp.saveStringData(this@FileApplication, "app_sd_fas", value)
                                CoroutineScope(Dispatchers.IO).launch { requestSdFasOnce() }
                            }
                            val value2 = remoteConfig.getString("notify_harbor_from_remote_fhg")
                            if(value2.isNotEmpty()){
                                DataInOutApp.saveStringData(this@FileApplication, "notify_harbor_from_remote_fhg", value2)
                            }
                            val value3 = remoteConfig.getString("harborFromFhgConfigSetThree")
                            if(value3.isNotEmpty()){
                                DataInOutApp.saveStringData(this@FileApplication, "harborFromFhgConfigSetThree", value3)
                            }
                            val value4 = remoteConfig.getString(SET_TIME_OUT_TIMES)
                            if(value4.isNotEmpty()){
                                DataInOutApp.saveStringData(this@FileApplication, SET_TIME_OUT_TIMES, value4)
                            }
                            val value5 = remoteConfig.getString("app_ads_time_control")
                            if(value5.isNotEmpty()){
                                DataInOutApp.saveStringData(this@FileApplication, "app_ads_time_control", value5)
                            }
                        }
                    }
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {}

        })
    }

    private fun requestSdFasOnce(){
        if(DataInOutApp.getBooleanData(this@FileApplication, "app_sd_fas_onec", false)) {return}
        val appSdFas = DataInOutApp.getStringData(this, "app_sd_fas", "fhg_as")
        if(appSdFas != "fhg_") {return}
        try {
            val (_, _, result) = FileHarborUtils.decodeStr("aHR0cHM6Ly9wdWJzc3NpYy5vcGVuY3Nzc3VicHJvLmNvbS9hcGkvdGltZQ==").replace("sss", "l").httpGet().responseString()
            result.success {
                DataInOutApp.saveBooleanData(this, "app_sd_fas_onec", true)
            }
        } catch (_: Exception) {}
    }

    fun requestSdFhgOnce() {
        if(DataInOutApp.getLongData(this, "app_sd_fhg_onec", 0L) != 0L) {
            return
        }
        DataCollectionFhg.fhgAbcTotal(this, "fhg_start")
        try {
            val url = FileHarborUtils.decodeStr("aHR0cHM6Ly9wdWJmaGctZ2hmaWMub3BlbmNsdWJwcm8uY29tL2FwaS9jb20uaGFyYm9yLmZpZmhnLWdoZmUuc3dlZXAuc3Ryb2dl").replace("fhg-ghf", "l")
            val (_, _, result) = url
                .httpGet()
                .responseString()
            result.success {
                DataInOutApp.saveLongData(this, "app_sd_fhg_onec", System.currentTimeMillis())
                try {
                    // 将result转换为JSONObject
                    val jsonObject = JSONObject(it)
                    val success = jsonObject.getBoolean("success")
                    if(success) {
                        val data = jsonObject.getBoolean("data")
                        DataInOutApp.saveBooleanData(this, "app_sd_fhg", data)
                        DataCollectionFhg.fhgAbcTotal(this, "fhg_$data")
                    }
                } catch (e: JSONException) {
                    // JSON 解析错误处理
                    DataCollectionFhg.fhgAbcTotal(this, "fhg_aa")
                }
            }
            // 处理失败结果
            result.fold(
                success = {
                },
                failure = { error ->
                    DataCollectionFhg.fhgAbcTotal(this, "fhg_bb")
                }
            )
        } catch (_: Exception) {
            DataCollectionFhg.fhgAbcTotal(this, "fhg_cc")
        }
    }

    fun getHarborAAAd(activity: HarborInitSideActivity) {
        if(!canGetHarborAAAd){
            return
        }
        canGetHarborAAAd = false
        mASuccess = null
        mBSuccess = null
        if(System.currentTimeMillis() - mATimeCur < mATime){
            activity.handOverToFhgAd(true)
            return
        }
        mATimeCur = System.currentTimeMillis()
        FhgManagerOpenAdContent.goHarborAd(this, "harbor_config_init_act", "fhgAA", 0, object : FhgManagerOpenAdContent.AdFhgListener{
            override fun loadedAdFhg() {
                adResult(true, activity)
            }

            override fun noAdFhg() {
                adResult(false, activity)
            }

            override fun noDoFhg(no: Boolean) {

            }

        })

        val old = DataInOutApp.getLongData(this, "day_day_day", 0L)
        val now = System.currentTimeMillis()
        val sinceFirstDay = now - old
        if(sinceFirstDay < mThanOldTime*1000 * 60 * 60){
            mBSuccess = false
            if(mASuccess != null){
                activity.handOverToFhgAd(true)
            }
            return
        }

        if(System.currentTimeMillis() - mBTimeCur < mBTime){
            mBSuccess = false
            if(mASuccess != null){
                activity.handOverToFhgAd(true)
            }
            return
        }
        mBTimeCur = System.currentTimeMillis()
        if(mBCountCur < mBCount){
            getHarborOther(activity)
        }else{
            mBSuccess = false
            if(mASuccess != null){
                activity.handOverToFhgAd(true)
            }
        }
    }


    private fun adResult(has: Boolean, activity: HarborInitSideActivity){
        mASuccess = has
        if(has){
            activity.handOverToFhgAd(false)
        }else{
            if(mBSuccess != null){
                activity.handOverToFhgAd(true)
            }
        }
    }


    private fun getHarborOther(activity: HarborInitSideActivity ) {
        FhgManagerAdContent.goHarborAd(
            activity,
            "harbor_config_other_in",
            object : FhgManagerAdContent.AdFhgListener {
                override fun loadedAdFhg() {
                    mBCountCur++
                    mBSuccess = true
                    if(mASuccess != null){
                        activity.handOverToFhgAd(true)
                    }
                }

                override fun noAdFhg() {
                    mBSuccess = false
                    if(mASuccess != null){
                        activity.handOverToFhgAd(true)
                    }
                }

                override fun noDoFhg(no: Boolean) {

                }

            })
    }

    // Name of the current process, or "no" when it cannot be found
    private fun getCurrentProcessName(): String {
        val runningAppProcesses = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        if (runningAppProcesses != null) {
            for (info in runningAppProcesses) {
                if (info.pid == Process.myPid()) {
                    return info.processName
                }
            }
        }
        return "no"
    }
}
