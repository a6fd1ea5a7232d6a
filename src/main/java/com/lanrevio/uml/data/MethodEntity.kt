/*
 * Records a method's name, result type text and mutable argument list.
 */
package com.lanrevio.uml.data

data class MethodEntity(
    val name: String,
    val result: String,
    val args: MutableList<VariableEntity>,
)
