/*
 * Serializable feature name and base package used to fill templates.
 */
package com.lanrevio.common.entity

import kotlinx.serialization.Serializable

@Serializable
data class PhoenixEntity(
        val name: String,
        val `package`: String
)
