/*
 * Supplies case conversions between underscore-separated and capitalised names, plus an
 * indentation helper, as members an implementing class inherits; each conversion walks the string
 * once, character by character.
 */
package com.lanrevio.common.utils

interface StringEx {
    fun String.toPascalCase(): String {
        var pascalCase = ""
        // Starts true so the first character is capitalised, e.g. "user_name" becomes "UserName";
        // every underscore is dropped, including repeated ones.
        var nextIsUpperCase = true
        for (chr in this) {
            if (chr == '_') {
                nextIsUpperCase = true
            } else {
                if (nextIsUpperCase) {
                    pascalCase += chr.uppercaseChar()
                    nextIsUpperCase = false
                } else {
                    pascalCase += chr
                }
            }
        }
        return pascalCase
    }

    fun String.toCamelCase(): String {
        var camelCase = ""
        var nextIsUpperCase = false
        for ((index, chr) in this.withIndex()) {
            if (chr == '_') {
                nextIsUpperCase = true
            } else {
                if (nextIsUpperCase) {
                    camelCase += chr.uppercaseChar()
                    nextIsUpperCase = false
                } else {
                    // Only a first character that is not an underscore is lowercased, so
                    // "User_name" gives "userName" while "_name" gives "Name".
                    if (index == 0) {
                        camelCase += chr.lowercaseChar()
                        nextIsUpperCase = false
                    } else {
                        camelCase += chr
                    }
                }
            }
        }
        return camelCase
    }

    fun String.toSnakeCase(): String {
        var snakeCase = ""
        for ((index, chr) in this.withIndex()) {
            if (index != 0) {
                // Every uppercase letter after the first adds an underscore, so "UserName" gives
                // "user_name" and "URL" gives "u_r_l".
                if (chr.isUpperCase()) {
                    snakeCase += "_"
                }
            }
            snakeCase += chr.lowercaseChar()
        }
        return snakeCase
    }

    // Two spaces per indentation level
    fun indent(count: Int): String {
        // Zero or a negative count yields an empty string.
        return StringBuilder().apply { repeat(count) { append("  ") } }.toString()
    }
}
