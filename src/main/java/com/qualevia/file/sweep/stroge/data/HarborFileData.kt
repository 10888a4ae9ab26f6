package com.qualevia.file.sweep.stroge.data

import java.io.File

/**
 * 文件数据类型
 */
class HarborFileData (thisFile: File) {
    // 源文件
    val thisFile = thisFile
    // 当前文件是否选中
    var fileSelect = false
    // 文件名称
    var fileName = ""
    // 文件类型
    var fileType = ""
    // 当前文件夹是否为空文件夹
    var emptyFolder = false
}
