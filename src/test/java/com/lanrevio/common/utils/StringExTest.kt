/*
 * Checks that the snake and Pascal forms of a name convert to each other, and back to themselves,
 * in all three cases.
 */
package com.lanrevio.common.utils

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class StringExTest : StringEx {
    @Test
    fun convertsSnakeAndPascalCase() {
        listOf("user_profile", "UserProfile").forEach {
            assertEquals("UserProfile", it.toPascalCase())
            assertEquals("userProfile", it.toCamelCase())
            assertEquals("user_profile", it.toSnakeCase())
        }
    }
}
