/*
 * Dispatches the command-line verb to one of three actions. init copies the bundled phoenix.yml
 * into the working directory unless a file is already there. add reads that YAML and the bundled
 * index.json list, then lets PhoenixService render each listed template. make merges template
 * classes into phoenix.puml. Both add and make need the YAML and throw E1001 when reading it
 * yields null. Any PhoenixException, including E1003 for an absent or unknown verb, is caught and
 * only its message is printed.
 */
package com.lanrevio

import com.lanrevio.common.domain.model.CommandType
import com.lanrevio.common.domain.model.TextFile
import com.lanrevio.common.domain.service.PhoenixService
import com.lanrevio.common.entity.IndexesEntity
import com.lanrevio.common.entity.PhoenixEntity
import com.lanrevio.common.utils.ResourceLoader
import com.lanrevio.common.utils.exception.ErrorCode
import com.lanrevio.common.utils.exception.PhoenixException
import com.lanrevio.common.utils.parser.PhoenixParser
import com.lanrevio.common.utils.reader.GsonUtility
import com.lanrevio.common.utils.reader.YamlReader
import com.lanrevio.uml.domain.model.ClassBuilder
import com.lanrevio.uml.domain.model.LineData
import com.lanrevio.uml.domain.model.UmlBuilder
import com.lanrevio.uml.domain.model.UmlResultBuilder
import com.lanrevio.uml.domain.service.UmlServiceImpl

private const val YAML_PATH = "phoenix.yml"
private const val UML_PATH = "phoenix.puml"

fun main(args: Array<String>) {
    val service = PhoenixService()
    try {
        when (service.command(args).type) {
            CommandType.INIT -> with(TextFile(YAML_PATH)) {
                // An existing phoenix.yml is never overwritten, and a missing bundled resource
                // raises E1001.
                if (!exists()) write(ResourceLoader.read(YAML_PATH) ?: throw PhoenixException(ErrorCode.E1001))
            }
            // If index.json cannot be read, the list is empty, so no template is rendered.
            CommandType.ADD -> service.execute(readYaml(), GsonUtility("index.json").readResource(IndexesEntity::class.java)?.indexes.orEmpty(), PhoenixParser())
            CommandType.MAKE -> make(readYaml())
        }
    } catch (e: PhoenixException) {
        println(e.message)
    }
}

private fun readYaml(): PhoenixEntity = YamlReader(YAML_PATH).read(PhoenixEntity.serializer()) ?: throw PhoenixException(ErrorCode.E1001)

// Adds the feature's classes from the bundled diagram template to the project's diagram, keeping the classes it has
private fun make(yaml: PhoenixEntity) {
    val template = UmlResultBuilder().apply {
        (ResourceLoader.read("templates/$UML_PATH") ?: throw PhoenixException(ErrorCode.E1001)).split('\n').forEach { append(LineData(it)) }
    }.parse()
    // Classes already in the project's phoenix.puml are added to the builder first, ahead of any
    // new ones.
    val classes = UmlServiceImpl(UML_PATH).parse().classes
    val builder = UmlBuilder().apply { classes.forEach { add(it) } }
    // Each template class is rebuilt against the YAML values through PhoenixParser, then dropped
    // if the project diagram already has a class with the same name.
    template.classes.map { entity ->
        ClassBuilder(entity.name, entity.type, PhoenixParser(), yaml).apply {
            setPackage(entity.packages.names.toTypedArray())
            addExtends(entity.extends.toTypedArray())
            addDependencies(entity.dependencies.toTypedArray())
            entity.variables.forEach { addArgument(it.type, it.name) }
            entity.methods.forEach { addMethod(it.name, it.result, it.args) }
        }.parse()
    }.filter { entity -> classes.none { it.name == entity.name } }.forEach { builder.add(it) }
    // The whole diagram is written in place of the old file rather than appended.
    TextFile(UML_PATH).write(builder.parse())
}
