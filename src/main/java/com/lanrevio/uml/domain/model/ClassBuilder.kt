/*
 * Gathers one class's name, package path, dependencies, supertypes, fields and methods, then
 * builds a ClassEntity from them in parse(). Every incoming string passes through parser.parse
 * together with the value given at construction. The name is converted once, when the builder is
 * made, and every later string is converted as it arrives. The add and set calls may come in any
 * order and any number of times, since they only append. parse() reads whatever has been gathered
 * by then.
 */
package com.lanrevio.uml.domain.model

import com.lanrevio.common.utils.parser.Parser
import com.lanrevio.uml.data.ClassEntity
import com.lanrevio.uml.data.ClassType
import com.lanrevio.uml.data.MethodEntity
import com.lanrevio.uml.data.PackageEntity
import com.lanrevio.uml.data.VariableEntity

class ClassBuilder<T> constructor(
    name: String,
    private val type: ClassType,
    private val parser: Parser<T>,
    private val value: T
) {
    /**
     * Converted once here; the raw constructor parameter of the same name is not stored.
     */
    private val name: String = parser.parse(value, name)
    private val packageEntity = PackageEntity()
    private val dependencies : MutableList<String> = mutableListOf()
    private val extends : MutableList<String> = mutableListOf()
    private val args : MutableList<VariableEntity> = mutableListOf()
    private val methods : MutableList<MethodEntity> = mutableListOf()


    fun setPackage(packages: Array<String>) {
        for (p in packages) {
            packageEntity.add(parser.parse(value, p))
        }
    }

    fun addDependency(name: String) {
        dependencies.add(parser.parse(value, name))
    }

    fun addDependencies(dependencies: Array<String>) {
        dependencies.forEach {
            addDependency(it)
        }
    }

    fun addExtend(name: String) {
        extends.add(parser.parse(value, name))
    }

    fun addExtends(extends: Array<String>) {
        extends.forEach {
            addExtend(it)
        }
    }

    fun addArgument(type: String, name: String) {
        args.add(VariableEntity(
            type = parser.parse(value, type),
            name = parser.parse(value, name),
        ))
    }

    fun addMethod(name: String, type: String, args: List<VariableEntity>) {
        // Arguments are rebuilt so their type and name also pass through the parser; the caller's
        // list is left unchanged.
        val arguments = mutableListOf<VariableEntity>()
        args.forEach {
            arguments.add(VariableEntity(
                type = parser.parse(value, it.type),
                name = parser.parse(value, it.name)
            ))
        }

        methods.add(MethodEntity(
            name = parser.parse(value, name),
            result = parser.parse(value, type),
            args = arguments,
        ))
    }

    fun parse() : ClassEntity = ClassEntity(
        name = name,
        type = type,
        packages = packageEntity,
        methods = methods,
        variables = args,
        extends = extends,
        dependencies = dependencies
    )
}
