/*
 * Wraps one private SharedPreferences file, reached through the application context, with typed
 * get and save pairs for strings, longs, booleans and floats. Each save goes through apply, so the
 * value is visible to reads at once and is written to disk in the background.
 */
package com.qualevia.file.sweep.stroge.data

import android.content.Context
import android.content.SharedPreferences

/**
 * 应用本地数据存储
 */
object DataInOutApp {

    private fun harborData(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("harbor_data_in_out", Context.MODE_PRIVATE)

    /**
     * The elvis turns a null from getString into the given default, so callers always get a
     * non-null String.
     */
    fun getStringData(context: Context, key: String, default: String): String =
        harborData(context).getString(key, default) ?: default

    fun saveStringData(context: Context, key: String, value: String) =
        harborData(context).edit().putString(key, value).apply()

    fun getLongData(context: Context, key: String, default: Long): Long =
        harborData(context).getLong(key, default)

    fun saveLongData(context: Context, key: String, value: Long) =
        harborData(context).edit().putLong(key, value).apply()

    fun getBooleanData(context: Context, key: String, default: Boolean): Boolean =
        harborData(context).getBoolean(key, default)

    fun saveBooleanData(context: Context, key: String, value: Boolean) =
        harborData(context).edit().putBoolean(key, value).apply()

    fun getFloatData(context: Context, key: String, default: Float): Float =
        harborData(context).getFloat(key, default)

    fun saveFloatData(context: Context, key: String, value: Float) =
        harborData(context).edit().putFloat(key, value).apply()
}
