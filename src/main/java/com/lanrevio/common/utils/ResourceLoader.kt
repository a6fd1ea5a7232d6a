/*
 * Loads classpath resources as UTF-8 text, taking either a raw path or an index entry's template
 * path.
 */
package com.lanrevio.common.utils

import com.lanrevio.common.entity.IndexEntity
import com.lanrevio.common.utils.exception.ErrorCode
import com.lanrevio.common.utils.exception.PhoenixException

class ResourceLoader {
    companion object {
        fun read(index: IndexEntity): String? {
            return read(index.templatePath)
        }

        fun read(path: String): String? {
            try {
                // A missing resource gives null through the safe calls; only a read error reaches
                // the catch and becomes E1001.
                return ClassLoader.getSystemResource(path)?.readBytes()?.let {
                    String(it, Charsets.UTF_8)
                }
            } catch (exception: Exception) {
                throw PhoenixException(ErrorCode.E1001)
            }
        }
    }
}
