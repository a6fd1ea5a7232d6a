/*
 * Top-level shape of index.json, an indexes array of IndexEntity.
 */
package com.lanrevio.common.entity

import com.google.gson.annotations.SerializedName

data class IndexesEntity(
        @SerializedName("indexes") val indexes: List<IndexEntity>
)
