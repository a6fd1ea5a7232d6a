/*
 * Turns a sequence of LineData lines into a UmlResult in two passes over the same list. The first
 * pass tracks the current package names and the open class or interface. It gathers that class's
 * method and variable lines until an end line emits a ClassEntity into a UmlResultModel. The
 * second pass records extends and dependency links after every class exists, because the model
 * ignores links whose target class it has not seen. All lines must be appended before parse is
 * called.
 */
package com.lanrevio.uml.domain.model

import com.lanrevio.uml.data.ClassEntity
import com.lanrevio.uml.data.ClassType
import com.lanrevio.uml.data.MethodEntity
import com.lanrevio.uml.data.PackageEntity
import com.lanrevio.uml.data.UmlResult
import com.lanrevio.uml.data.VariableEntity

class UmlResultBuilder {

    private val lines = mutableListOf<LineData>()

    fun append(line: LineData) {
        this.lines.add(line)
    }

    fun parse(): UmlResult {
        val result = UmlResultModel()
        val packages = PackageEntity()
        // A non-null latestClass means a class is open, and only then are member lines collected.
        var latestClass: LineData? = null
        var methods: MutableList<MethodEntity>? = null
        var variables: MutableList<VariableEntity>? = null
        lines.forEach { line ->
            if (latestClass != null) {
                if (line.isMethod()) {
                    methods = methods ?: mutableListOf()
                    line.parseMethod()?.let {
                        methods?.add(it)
                    }
                }
                if (line.isVariable()) {
                    variables = variables ?: mutableListOf()
                    line.parseVariable()?.let {
                        variables?.add(it)
                    }
                }
            }
            if (line.isStart) {
                when (line.type) {
                    LineDataType.PACKAGE -> {
                        packages.add(line.name)
                    }
                    else -> {
                        // Any non-package start opens a class, but the member lists are reset only
                        // at an end line.
                        latestClass = line
                    }
                }
            }
            if (line.isEnd) {
                // An end line closes the open class if there is one, otherwise the innermost package
                latestClass?.let {
                    // The lists are created here, so a class with no members gets empty lists
                    // rather than failing on the !! below.
                    methods = methods ?: mutableListOf()
                    variables = variables ?: mutableListOf()
                    // Only CLASS and INTERFACE produce an entity; any other open type is closed
                    // without adding anything.
                    if (it.type == LineDataType.CLASS) {
                        result.addClass(
                            ClassEntity(
                                it.name,
                                ClassType.CLASS,
                                packages.copy(),
                                methods!!,
                                variables!!
                            )
                        )
                    }
                    if (it.type == LineDataType.INTERFACE) {
                        result.addClass(
                            ClassEntity(
                                it.name,
                                ClassType.INTERFACE,
                                packages.copy(),
                                methods!!,
                                variables!!
                            )
                        )
                    }
                    // Clearing these stops lines between classes from being collected and gives
                    // the next class fresh lists.
                    latestClass = null
                    methods = null
                    variables = null
                } ?: run {
                    // With no open class, the end line belongs to a package, so the innermost
                    // package name is dropped.
                    packages.remove()
                }
            }
        }

        // This is a separate pass so that a link can name a class declared later in the file.
        lines.forEach { line ->
            if (line.isExtends()) {
                line.parseExtends { baseName, targetName ->
                    result.addExtends(baseName, targetName)
                }
            }
            if (line.isDependencies()) {
                line.parseDependencies { baseName, targetName ->
                    result.addDependencies(baseName, targetName)
                }
            }
        }

        return result.getResult()
    }
}
