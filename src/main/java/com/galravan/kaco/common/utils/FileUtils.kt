package com.galravan.kaco.common.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

object FileUtils {
    /** Unit for getFileOrFilesSize: kilobytes. */
    const val SIZETYPE_KB = 2

    /**
     * Size of a file, or of everything in a folder: in KB for SIZETYPE_KB, in bytes for any other
     * sizeType; 0 when the path does not exist.
     */
    fun getFileOrFilesSize(path: String, sizeType: Int): Double {
        val bytes = sizeOf(File(path)).toDouble()
        return if (sizeType == SIZETYPE_KB) bytes / 1024 else bytes
    }

    private fun sizeOf(file: File): Long = when {
        !file.exists() -> 0L
        file.isDirectory -> file.listFiles()?.sumOf { sizeOf(it) } ?: 0L
        else -> file.length()
    }

    fun fileIsExists(path: String): Boolean = try {
        File(path).exists()
    } catch (e: Exception) {
        false
    }

    /**
     * Unpacks the zip at zipPath into folderPath; true when every entry was written. Entries that
     * would land outside folderPath are refused.
     */
    fun upZipFile(zipPath: String, folderPath: String): Boolean {
        val target = File(folderPath)
        if (!target.exists() && !target.mkdirs()) return false
        val root = target.canonicalPath + File.separator
        return try {
            ZipInputStream(File(zipPath).inputStream().buffered()).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val out = File(target, entry.name)
                    if (!out.canonicalPath.startsWith(root)) throw IOException("zip entry outside target: ${entry.name}")
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        FileOutputStream(out).use { zip.copyTo(it) }
                    }
                    zip.closeEntry()
                    entry = zip.nextEntry
                }
            }
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }
}
