/*
 * Wraps a list of class entities as one result value.
 */
package com.lanrevio.uml.data

data class UmlResult(
    val classes: List<ClassEntity>
)
