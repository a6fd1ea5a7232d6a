/*
 * Header kinds that LineData.type recognises; NONE covers every other line.
 */
package com.lanrevio.uml.domain.model

enum class LineDataType {
    NONE,
    PACKAGE,
    CLASS,
    INTERFACE
}
