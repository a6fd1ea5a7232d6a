/*
 * Distinguishes a class from an interface in a ClassEntity.
 */
package com.lanrevio.uml.data

enum class ClassType {
    CLASS,
    INTERFACE;
}
