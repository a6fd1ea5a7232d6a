/*
 * Reads the text file at the given path and splits it on newlines. Each line is fed to a
 * UmlResultBuilder as LineData. If read returns null, the builder gets no lines and returns a
 * result with no classes.
 */
package com.lanrevio.uml.domain.service

import com.lanrevio.common.domain.model.TextFile
import com.lanrevio.uml.data.UmlResult
import com.lanrevio.uml.domain.model.LineData
import com.lanrevio.uml.domain.model.UmlResultBuilder

class UmlServiceImpl(
    path: String
): UmlService {

    private val file = TextFile(path)

    override fun parse(): UmlResult {
        val model = UmlResultBuilder()
        this.file.read()?.let { uml ->
            uml.split('\n').forEach {
                model.append(LineData(it))
            }
        }
        return model.parse()
    }

}
