/*
 * Builds a Command directly from the arguments, so a missing or unknown verb surfaces as a
 * PhoenixException.
 */
package com.lanrevio.common.domain.service

import com.lanrevio.common.domain.model.Command
import com.lanrevio.common.utils.exception.PhoenixException

class CommandServiceImpl: CommandService {
    @Throws(PhoenixException::class)
    override fun command(args: Array<String>): Command = Command(args)
}
