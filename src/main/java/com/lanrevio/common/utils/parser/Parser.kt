/*
 * Contract for filling a text with data from a value of type T and returning the resulting string.
 */
package com.lanrevio.common.utils.parser

interface Parser<T> {
    fun parse(yaml: T, content: String): String
}
