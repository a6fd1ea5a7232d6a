/*
 * Pairs a type string with a name, for fields and method arguments.
 */
package com.lanrevio.uml.data

data class VariableEntity(
    val type: String,
    val name: String,
)
