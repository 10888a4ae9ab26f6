/*
 * Holds the extension strings used to group files by kind, plus two sentinel values for "no type"
 * and "folder". The entries are lower-case, and the grouped collections mix Array and List types.
 */
package com.qualevia.file.sweep.stroge.utils

object FileType {
    const val FILE_TYPE_NO = "file_type_no"
    const val FILE_TYPE_FOLDER = "file_type_folder"
    const val FILE_TYPE_PDF = "pdf"

    const val FILE_TYPE_EPUB = "epub"
    const val FILE_TYPE_MOBI = "mobi"
    const val FILE_TYPE_JSON = "json"
    const val FILE_TYPE_XML = "xml"
    const val FILE_TYPE_TXT = "txt"
    /**
     * Unlike the other constants, this one holds a two-part suffix.
     */
    const val FILE_TYPE_LOG = "log.txt"
    const val FILE_TYPE_LOG2 = "log"

    const val FILE_TYPE_APK = "apk"

    /**
     * Equals the video entries followed by the audio entries, so a change to either array must be
     * repeated here.
     */
    val mHarborTypeMedia:List<String> = listOf("mp4","mov","mpeg","flv","ts","mpg","avi","3gp","mkv","mp3","wav","aac","ogg","flac")
    val mHarborTypeVideo:Array<String> = arrayOf("mp4","mov","mpeg","flv","ts","mpg","avi","3gp","mkv")
    val mHarborTypeAudio:Array<String> = arrayOf("mp3","wav","aac","ogg","flac")
    val mHarborTypeImage:List<String> = listOf("gif","jpg","png","webp","jpeg","tiff","bmp")
    /**
     * Overlaps the Xls, Word, PPT and EBook lists and several single constants such as pdf, txt
     * and json.
     */
    val mHarborTypeDocument:Array<String> = arrayOf("xls","xlsx","ppt","pptx","word","doc","docx","xml","txt","pdf","dotx","html","htm","epub","json","csv","mobi")
    val mHarborTypeXls:List<String> = listOf("xls","xlsx")
    val mHarborTypeWord:List<String> = listOf("doc","docx","dotx","word")
    val mHarborTypePPT:List<String> = listOf("ppt","pptx")
    val mHarborTypeEBook:List<String> = listOf("epub","mobi")
    val mHarborTypeCompressed:List<String> = listOf("zip","rar","7z","tar","gz","bz2")
}
