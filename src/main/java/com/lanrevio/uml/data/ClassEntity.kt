/*
 * Holds one class or interface's name, kind and package, plus member, supertype and dependency
 * lists that start empty.
 */
package com.lanrevio.uml.data

data class ClassEntity(
    val name: String,
    val type: ClassType,
    val packages: PackageEntity,
    val methods: MutableList<MethodEntity> = mutableListOf(),
    val variables: MutableList<VariableEntity> = mutableListOf(),
    val extends: MutableList<String> = mutableListOf(),
    val dependencies: MutableList<String> = mutableListOf(),
)
