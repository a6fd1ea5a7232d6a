/*
 * Parses the verb and renders each indexed template against a YAML value. For each index, the
 * template resource is loaded and passed to a ParseManager built on the given parser, together
 * with the index's output path. The result is then written to disk.
 */
package com.lanrevio.common.domain.service

import com.lanrevio.common.domain.model.Command
import com.lanrevio.common.domain.model.TextFile
import com.lanrevio.common.entity.IndexEntity
import com.lanrevio.common.entity.ParseResult
import com.lanrevio.common.utils.ResourceLoader
import com.lanrevio.common.utils.parser.ParseManager
import com.lanrevio.common.utils.parser.Parser

class PhoenixService: Service {
    override fun command(args: Array<String>): Command = Command(args)
    override fun <T> execute(yaml: T?, indexes: List<IndexEntity>, parser: Parser<T>): Boolean {
        // A null YAML value skips all work and returns false.
        if (yaml == null) return false
        val parseManager = ParseManager(parser = parser)
        // Missing templates are reported and skipped, the rest still render, and true is returned.
        indexes.forEach { index -> ResourceLoader.read(index)?.let { template -> parseManager.parse(value = yaml, tempPath = index.outputPath, template = template).also{ write(result = it, force = index.isOverride) } } ?: println("not found: ${index.templatePath}")}
        return true
    }
    // Existing files are kept unless force is set
    private fun write(result: ParseResult, force: Boolean) { with (TextFile(path = result.path)) {
        // With force set, the file is deleted first, so the exists check below passes and the file
        // is rewritten.
        if (force) this.delete()
        if (!this.exists()) this.write(content = result.content, append = false)
    }}
}
