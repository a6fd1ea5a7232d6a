/*
 * Stores classes keyed by package path plus name, keeping the first entity seen for each key, and
 * attaches extends and dependency names to stored entities.
 */
package com.lanrevio.uml.domain.model

import com.lanrevio.uml.data.ClassEntity
import com.lanrevio.uml.data.UmlResult

class UmlResultModel {

    private val classes = mutableMapOf<Pair<List<String>, String>, ClassEntity>()

    fun addClass(entity: ClassEntity) {
        // The list key compares by contents, so equal names in different packages are kept
        // separately.
        val key = entity.packages.names.toList() to entity.name
        if (!classes.containsKey(key)) {
            classes.put(key, entity)
        }
    }

    fun addExtends(baseName: String, targetName: String) {
        // The match is on the simple name only, so the first matching class gets the link, and an
        // unknown target is ignored.
        classes.values.find { it.name == targetName }?.extends?.add(baseName)
    }

    fun addDependencies(baseName: String, targetName: String) {
        classes.values.find { it.name == targetName }?.dependencies?.add(baseName)
    }

    fun getResult(): UmlResult {
        return UmlResult(classes.values.toList())
    }
}
