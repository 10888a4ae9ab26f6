/*
 * Holds one ad config entry; when select is false, loading reports noDoFhg(true).
 */
package com.qualevia.file.sweep.stroge.data

/**
 * 广告配置数据
 * select 广告是否开启
 */
class JsonAdData(select: Boolean, name: String, value: String) {

    val select = select
    val name = name
    val value = value
}
