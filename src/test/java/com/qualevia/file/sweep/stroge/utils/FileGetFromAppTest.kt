/*
 * Runs FileGetFromApp.getHarborItems on real temporary folders and collects each reported item.
 * This checks how file names map to types and when an empty folder is reported.
 */
package com.qualevia.file.sweep.stroge.utils

import com.qualevia.file.sweep.stroge.data.HarborFileData
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FileGetFromAppTest {
    /**
     * runBlocking waits until the scan has finished. The item callback appends to found, and the
     * lambda before it is given an empty body.
     */
    private fun items(root: java.io.File, single: Boolean) = mutableListOf<HarborFileData>().also { found ->
        runBlocking { FileGetFromApp.getHarborItems(root, single, this, "download_scan_type", {}) { found += it } }
    }

    @Test
    fun hiddenAndExtensionlessNamesHaveNoTypeAndOnlyANonRootEmptyFolderIsReported() {
        val root = Files.createTempDirectory("scan").toFile()
        // The type is the text after the last dot, with its case kept: photo.JPG gives JPG and
        // a.tar.gz gives gz. A name with a leading dot or with no dot gives file_type_no.
        listOf(".hidden", "README", "photo.JPG", "a.tar.gz").forEach { java.io.File(root, it).writeText(it) }
        assertEquals(
            mapOf(".hidden" to "file_type_no", "README" to "file_type_no", "photo.JPG" to "JPG", "a.tar.gz" to "gz"),
            items(root, true).associate { it.fileName to it.fileType }
        )
        val empty = Files.createTempDirectory("empty").toFile()
        assertTrue(items(empty, true).isEmpty())
        // With the second argument false, the empty folder comes back as one empty-folder item;
        // with true, as above, nothing is reported.
        val reported = items(empty, false).single()
        assertTrue(reported.emptyFolder)
        assertEquals("file_type_folder", reported.fileType)
    }
}
