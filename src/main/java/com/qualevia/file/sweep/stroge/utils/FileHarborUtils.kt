/*
 * Collects device helpers: rounding storage capacity to a standard size, reading screen pixels
 * from the system display metrics, formatting epoch-millisecond times in the default locale and
 * time zone, comparing times with now, re-entering the main looper, and Base64-decoding text. The
 * members are mostly independent. isSameDay and isSameHour build on the date formatters, and
 * getDeviceWidthHeight builds on the two pixel getters.
 */
package com.qualevia.file.sweep.stroge.utils

import android.content.res.Resources
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.util.Base64
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileHarborUtils {

    /**
     * Maps the raw size to a bucket from 4 to 1024 units. A unit is 10^9 bytes on API 26+ and 2^30
     * bytes below that. For example, 119,000,000,000 bytes on API 26+ is 119 units, which falls in
     * 80..179 and returns 128,000,000,000. Sizes below 3 units or above 1100 units are returned
     * unchanged.
     */
    fun getReallyTotalSpace():Long{
        val totalSpace = Environment.getExternalStorageDirectory().totalSpace
        val unit = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            1000 * 1000 * 1000L
        } else {
            1024 * 1024 * 1024L
        }
        return when{
            totalSpace <= unit * 1100 && totalSpace >= unit * 601 ->{
                1024 * unit
            }
            totalSpace <= unit * 600 && totalSpace >= unit * 296 ->{
                512 * unit
            }
            totalSpace <= unit * 295 && totalSpace >= unit * 180 ->{
                256 * unit
            }
            totalSpace <= unit * 179 && totalSpace >= unit * 80 ->{
                128 * unit
            }
            totalSpace <= unit * 79 && totalSpace >= unit * 37 ->{
                64 * unit
            }
            totalSpace <= unit * 36 && totalSpace >= unit * 19 ->{
                32 * unit
            }
            totalSpace <= unit * 18 && totalSpace >= unit * 10 ->{
                16 * unit
            }
            totalSpace <= unit * 9 && totalSpace >= unit * 5 ->{
                8 * unit
            }
            totalSpace <= unit * 4 && totalSpace >= unit * 3 ->{
                4 * unit
            }
            else ->{
                totalSpace
            }
        }
    }


    /**
     * Reads from Resources.getSystem(), so no Context is needed.
     */
    fun getDeviceWidth():Int{
        val metrics = Resources.getSystem().displayMetrics
        return metrics.widthPixels
    }


    fun getDeviceHeight():Int{
        val metrics = Resources.getSystem().displayMetrics
        return metrics.heightPixels
    }


    fun getDeviceWidthHeight():Pair<Int,Int>{
        return Pair(getDeviceWidth(),getDeviceHeight())
    }

    fun longTimeToY_SDate(lg:Long):String{
        //ss 秒，mm 分，HH 时，dd 天，MM 月，yyyy 年
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(lg))
    }

    fun longTimeToY_DDate(lg:Long):String{
        //dd 天，MM 月，yyyy 年
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(lg))
    }

    /**
     * Uses the same pattern as longTimeToY_DDate, so both return equal strings for the same input.
     */
    fun longTimeToY_dDate(lg:Long):String{
        //dd 天，MM 月，yyyy 年
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(lg))
    }


    fun longTimeToY_HDate(lg:Long):String{
        //HH 时，dd 天，MM 月，yyyy 年
        return SimpleDateFormat("yyyy-MM-dd HH", Locale.getDefault()).format(Date(lg))
    }

    /**
     * Acts only on the main thread and only when isHarbor is true. Looper.loop() then processes
     * main-thread messages inside the try, and an Exception that escapes a message ends this call
     * and is discarded.
     */
    fun tryLoopHarborException(isHarbor:Boolean){
        if (Looper.myLooper() != Looper.getMainLooper()) return
        if (!isHarbor)return
        try {
            Looper.loop()
        }catch (e:Exception){

        }
    }

    /**
     * Both times are formatted as yyyy-MM-dd in the default time zone, so the day changes at local
     * midnight. isSameHour works the same way down to the hour.
     */
    fun isSameDay(recordTime:Long):Boolean{
        val load = System.currentTimeMillis()
        return longTimeToY_DDate(recordTime) == longTimeToY_DDate(load)
    }
    fun isSameHour(recordTime:Long):Boolean{
        val load = System.currentTimeMillis()
        return longTimeToY_HDate(recordTime) == longTimeToY_HDate(load)
    }


    /**
     * Malformed input throws IllegalArgumentException, and the bytes are read with the default
     * charset.
     */
    fun decodeStr(input:String):String{
        val decode = Base64.decode(input,Base64.DEFAULT)
        return String(decode)
    }
}
