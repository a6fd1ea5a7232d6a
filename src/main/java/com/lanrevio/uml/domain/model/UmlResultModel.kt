package com.lanrevio.uml.domain.model

import com.lanrevio.uml.data.ClassEntity
import com.lanrevio.uml.data.UmlResult

class UmlResultModel {

    private val classes = mutableMapOf<String, ClassEntity>()

    fun addClass(entity: ClassEntity) {
        if (!classes.containsKey(entity.name)) {
            classes.put(entity.name, entity)
        }
    }

    fun addExtends(baseName: String, targetName: String) {
        if (classes.containsKey(targetName)) {
            classes.get(targetName)?.extends?.add(baseName)
        }
    }

    fun addDependencies(baseName: String, targetName: String) {
        if (classes.containsKey(targetName)) {
            classes.get(targetName)?.dependencies?.add(baseName)
        }
    }

    fun getResult(): UmlResult {
        return UmlResult(classes.values.toList())
    }
}
