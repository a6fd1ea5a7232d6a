/*
 * Wraps a java.io.File for whole-file text reads and UTF-8 writes. Failures are swallowed: read
 * returns null, while delete and write print the exception message and return false.
 */
package com.lanrevio.common.domain.model

import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.PrintWriter
import java.net.URI
import java.nio.charset.Charset

class TextFile {
    private val file: File
    constructor(path: String) { this.file = File(path) }
    constructor(uri: URI) { this.file = File(uri) }

    fun exists(): Boolean = file.exists()
    /**
     * FileReader uses the platform default charset, while write always uses UTF-8.
     */
    fun read(): String? = try { FileReader(file).use { reader -> reader.readText() } } catch (e: Exception) { null }
    /**
     * Deleting a file that does not exist counts as success.
     */
    fun delete(): Boolean = try { if (file.exists()) file.delete() else true } catch (e: Exception) { println(e.message); false }
    // A file without a parent directory needs nothing created
    private fun mkdirs(): Boolean = try { val dir = file.parentFile ?: return true; if (dir.exists()) true else dir.mkdirs() } catch (e: Exception) { println(e.message); false }
    /**
     * Parent directories are created first, and content replaces the file unless append is true.
     */
    fun write(content: String, append: Boolean = false): Boolean = try {
        if (mkdirs()) { FileWriter(file.path, Charset.forName("UTF-8"), append).use { fw ->
            BufferedWriter(fw).use { bw ->
                PrintWriter(bw).use { pw -> pw.print(content) }
            }
        }}
        true
    } catch (e: Exception) { println(e.message); false }
}
