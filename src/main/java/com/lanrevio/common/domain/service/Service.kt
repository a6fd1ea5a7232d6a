/*
 * Contract for the CLI: command parses the arguments, and execute renders templates from a YAML
 * value using a parser for its type.
 */
package com.lanrevio.common.domain.service

import com.lanrevio.common.domain.model.Command
import com.lanrevio.common.entity.IndexEntity
import com.lanrevio.common.utils.parser.Parser

interface Service {
    fun command(args: Array<String>): Command
    fun <T> execute(yaml: T?, indexes: List<IndexEntity>, parser: Parser<T>): Boolean
}
