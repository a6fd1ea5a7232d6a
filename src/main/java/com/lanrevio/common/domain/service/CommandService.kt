/*
 * Contract for turning raw command-line arguments into a Command.
 */
package com.lanrevio.common.domain.service

import com.lanrevio.common.domain.model.Command

interface CommandService {
    fun command(args: Array<String>): Command
}
