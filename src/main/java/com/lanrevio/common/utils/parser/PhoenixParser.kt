/*
 * Fills a template's placeholders from a PhoenixEntity, putting the name in Pascal, camel and
 * snake case and the package in unchanged.
 */
package com.lanrevio.common.utils.parser

import com.lanrevio.common.entity.PhoenixEntity
import com.lanrevio.common.utils.StringEx

class PhoenixParser : Parser<PhoenixEntity>, StringEx {
    override fun parse(yaml: PhoenixEntity, content: String): String = content
        .replace("%Name%", yaml.name.toPascalCase())
        .replace("%name%", yaml.name.toCamelCase())
        .replace("%name_snake%", yaml.name.toSnakeCase())
        .replace("%package%", yaml.`package`)
}
