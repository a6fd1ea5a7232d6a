/*
 * One index.json entry read by Gson, giving the template to render, where to write it, and whether
 * to replace an existing file.
 */
package com.lanrevio.common.entity

import com.google.gson.annotations.SerializedName

data class IndexEntity(
        @SerializedName("template_path") val templatePath: String,
        @SerializedName("output_path") val outputPath: String,
        @SerializedName("is_override") val isOverride: Boolean
)
