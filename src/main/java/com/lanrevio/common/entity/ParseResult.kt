/*
 * Rendered template content paired with the path it is written to.
 */
package com.lanrevio.common.entity

data class ParseResult(
        val path: String,
        val content: String
)
