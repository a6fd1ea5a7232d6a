/*
 * Declares a pair of string properties, input and output, for implementers to supply.
 */
package com.lanrevio.common.utils

interface Resources {
    val input: String
    val output: String
}
