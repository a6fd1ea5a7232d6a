/*
 * Resolves the first command-line argument to a CommandType by exact match against each type's
 * value. It throws E1003 when the argument is missing or matches none.
 */
package com.lanrevio.common.domain.model

import com.lanrevio.common.utils.exception.ErrorCode
import com.lanrevio.common.utils.exception.PhoenixException

class Command(args: Array<String>) {
    /**
     * The type is resolved at construction, so building a Command from bad arguments throws.
     */
    val type = getType(args)
    private fun getType(args: Array<String>): CommandType { with (args.getOrNull(0)) {
        return if (this != null) {
            CommandType.values().forEach {
                if (this == it.value) return it
            }
            throw PhoenixException(ErrorCode.E1003)
        } else {
            throw PhoenixException(ErrorCode.E1003)
        }
    }}
}
