package com.lanrevio.common.utils.reader

import com.charleskorn.kaml.Yaml
import com.lanrevio.common.domain.model.TextFile
import kotlinx.serialization.DeserializationStrategy

/**
 * Класс для чтения yaml-файлов
 * @param path путь к yaml-файлу
 */
class YamlReader(path: String) {
    private val file = TextFile(path)

    /**
     * Десериализует весь yaml-файл в модель данных
     * @param strategy стратегия десерилизации в модель данных <T>, см. kotlin.serialization
     * @return null если сериализация не прошла по какой-либо причине, иначе объект типа <T>
     */
    fun <T> read(strategy: DeserializationStrategy<T>): T? {
        return try {
            // A null result from file.read() skips decoding and returns null.
            file.read()?.let { content -> Yaml.default.decodeFromString(strategy, content) }
        } catch(e: Exception) {
            println(e.message)
            null
        }
    }
}
