/*
 * Runs one parser twice over the same value, once on a path template and once on a content
 * template, and pairs both results.
 */
package com.lanrevio.common.utils.parser

import com.lanrevio.common.entity.ParseResult

class ParseManager<T>(private val parser: Parser<T>) {
    fun parse(value: T, tempPath: String, template: String): ParseResult {
        val path = parser.parse(value, tempPath)
        val content = parser.parse(value, template)

        return ParseResult(path, content)
    }
}
