/*
 * Collects ClassEntity objects grouped by package and writes them as PlantUML class-diagram text.
 * add() files each entity under an existing package key that matches it, or else under its own
 * packages. parse() writes each group as nested package blocks that hold class and interface
 * blocks with their args and func lines. After all the blocks it writes every inheritance arrow,
 * then every dependency arrow, in the same forms LineData reads back.
 */
package com.lanrevio.uml.domain.model

import com.lanrevio.common.utils.StringEx
import com.lanrevio.uml.data.ClassEntity
import com.lanrevio.uml.data.ClassType
import com.lanrevio.uml.data.PackageEntity

class UmlBuilder : StringEx {
    private val classes: MutableMap<PackageEntity, MutableList<ClassEntity>> = mutableMapOf()

    fun add(entity: ClassEntity) {
        // The first stored key whose match accepts the new packages is reused, so matching
        // entities share one list and one package block.
        val key = classes.keys.find {
            it.match(entity.packages)
        } ?: entity.packages

        classes[key] = (classes[key] ?: run {
            mutableListOf()
        }).apply {
            add(entity)
        }
    }

    fun parse() : String {
        val builder = StringBuilder()
        builder.append("@startuml class").appendln()
        builder.append("").appendln()
        this.classes.forEach { (packageEntity, classes) ->

            var name = ""
            // For names a and b this writes "package a as a {" and then, one level deeper,
            // "package b as a.b {", so each block carries its full dotted path.
            packageEntity.names.forEachIndexed { index, s ->
                if (index != 0) name += "."
                name += s

                builder.append(indent(index) + "package $s as $name {").appendln()
            }

            classes.forEach {
                var indent = indent(packageEntity.names.size)
                if (it.type == ClassType.CLASS) {
                    builder.append(indent + "class ${it.name} {").appendln()
                } else if (it.type == ClassType.INTERFACE) {
                    builder.append(indent + "interface ${it.name} {").appendln()
                }

                indent = indent(packageEntity.names.size+1)
                it.variables.forEach { v ->
                    builder.append(indent + "args ${v.type} : ${v.name}").appendln()
                }

                it.methods.forEach { m ->
                    builder.append(indent + "func ${m.result} : ${m.name} (")

                    m.args.forEachIndexed { index, arg ->
                        if (index != 0) builder.append(", ")
                        builder.append("${arg.type} ${arg.name}")
                    }

                    builder.append(")").appendln()
                }

                builder.append(indent(packageEntity.names.size) + "}").appendln()
            }

            // Closes the package blocks innermost first; with no package names the range is empty
            // and nothing is closed.
            for (i in packageEntity.names.size-1 downTo 0) {
                builder.append(indent(i) + "}").appendln()
            }

            builder.append("").appendln()
        }


        // Written as "Base <|..down.. Child", which LineData.parseExtends reads back as (Base,
        // Child).
        this.classes.values.forEach {
            it.forEach { clazz ->
                clazz.extends.forEach { extend ->
                    builder.append("$extend <|..down.. ${clazz.name}").appendln()
                }
            }
        }

        this.classes.values.forEach {
            it.forEach { clazz ->
                clazz.dependencies.forEach { dependency ->
                    builder.append("${clazz.name} ..right..> $dependency").appendln()
                }
            }
        }

        builder.append("@enduml").appendln()
        return builder.toString()
    }


}
