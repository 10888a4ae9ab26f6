/*
 * Pairs a temp folder File with a selection flag.
 */
package com.qualevia.file.sweep.stroge.data

import java.io.File

/**
 * 临时文件夹数据，select 为是否选中
 */
data class TempFolderData(
    val tempFile: File,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var select = false

}
