/*
 * These are the verbs accepted as the first argument, matched exactly and case-sensitively.
 */
package com.lanrevio.common.domain.model

enum class CommandType(val value: String) {
    INIT("init"),
    ADD("add"),
    MAKE("make"),
}
