/*
 * Tracks a package path as an ordered list of name segments, pushed with add and popped with
 * remove, and compares paths segment by segment.
 */
package com.lanrevio.uml.data

class PackageEntity(
    val names: MutableList<String> = mutableListOf(),
) {
    fun add(name: String) {
        // A name already present anywhere in the list is skipped.
        if (names.contains(name).not()) {
            names.add(name)
        }
    }

    fun remove() {
        // last() throws on an empty list, so each remove needs an earlier add.
        val name = names.last()
        names.remove(name)
    }

    fun match(entity: PackageEntity): Boolean {
        if (names.size != entity.names.size) {
            return false
        }

        return names.withIndex().all {
            it.value == entity.names[it.index]
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is PackageEntity) {
            match(other)
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    fun copy(): PackageEntity {
        // The copy gets its own list, so adding to or removing from it leaves this path unchanged.
        return PackageEntity().apply {
            names.addAll(this@PackageEntity.names)
        }
    }
}
