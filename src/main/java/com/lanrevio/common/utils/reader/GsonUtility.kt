/*
 * Converts JSON to and from objects with a pretty-printing Gson. It reads from either a classpath
 * resource or a file at the same path, and writes only to that file. Read failures surface as
 * PhoenixException E1001 and write failures as E1002.
 */
package com.lanrevio.common.utils.reader

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lanrevio.common.domain.model.TextFile
import com.lanrevio.common.utils.ResourceLoader
import com.lanrevio.common.utils.exception.ErrorCode
import com.lanrevio.common.utils.exception.PhoenixException

class GsonUtility(private val path: String) {
    private val gson: Gson = GsonBuilder().setPrettyPrinting().create()
    private val file = TextFile(path)

    fun <T> readResource(classType: Class<T>): T? {
        return try {
            // A null from the loader or from Gson throws inside the try, and the catch rethrows it
            // as a fresh E1001, so a returned value is never null.
            ResourceLoader.read(path)?.let { string ->
                gson.fromJson(string, classType)
            } ?: throw PhoenixException(ErrorCode.E1001)
        } catch (exception: Exception) {
            throw PhoenixException(ErrorCode.E1001)
        }
    }

    fun <T> read(classType: Class<T>): T? {
        return try {
            file.read()?.let { string ->
                gson.fromJson(string, classType)
            } ?: throw PhoenixException(ErrorCode.E1001)
        } catch (exception: Exception) {
            throw PhoenixException(ErrorCode.E1001)
        }
    }

    fun <T> write(value: T) {
        // Serialisation errors and file errors alike become E1002.
        try {
            val line = gson.toJson(value)
            file.write(line, false)
        } catch (exception: Exception) {
            throw PhoenixException(ErrorCode.E1002)
        }
    }
}
