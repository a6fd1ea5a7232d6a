/*
 * Produces a UmlResult from some source through parse.
 */
package com.lanrevio.uml.domain.service

import com.lanrevio.uml.data.UmlResult

interface UmlService {
    fun parse(): UmlResult
}
