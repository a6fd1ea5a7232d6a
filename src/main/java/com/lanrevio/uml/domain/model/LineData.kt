/*
 * Classifies one line of class-diagram text and pulls names, members and relations out of it. It
 * reads the forms UmlBuilder writes: package, class and interface headers, args and func members,
 * and arrows that carry direction words. Every value it extracts goes through remove() to strip
 * keywords, brackets, arrow parts and spaces.
 */
package com.lanrevio.uml.domain.model

import com.lanrevio.uml.data.MethodEntity
import com.lanrevio.uml.data.VariableEntity

class LineData constructor(
    private val line: String
) {
    val isStart: Boolean get() {
        return line.contains("{")
    }
    val isEnd: Boolean get() {
        return line.contains("}")
    }
    /**
     * Checked in order, so a line holding both package and class counts as PACKAGE. Word
     * boundaries keep a word like subclass from matching.
     */
    val type: LineDataType get() {
        return if (line.contains(Regex("\\bpackage\\b"))) {
            LineDataType.PACKAGE
        } else if (line.contains(Regex("\\bclass\\b"))) {
            LineDataType.CLASS
        } else if (line.contains(Regex("\\binterface\\b"))) {
            LineDataType.INTERFACE
        } else {
            LineDataType.NONE
        }
    }

    /**
     * Example: "package b as a.b {" becomes remove("package b") = "b", so the dotted path after "
     * as " is dropped.
     */
    val name: String get() {
        return remove(line.substringBefore(" as "))
    }

    fun isExtends() : Boolean = isExtendsLeft() || isExtendsRight()

    private fun isExtendsLeft() : Boolean = line.indexOf("<|..") != -1
    private fun isExtendsRight() : Boolean = line.indexOf("..|>") != -1

    fun isDependencies() : Boolean = isDependenciesLeft() || isDependenciesRight()
    private fun isDependenciesLeft() : Boolean = line.indexOf("<..") != -1
    private fun isDependenciesRight() : Boolean = line.indexOf("..>") != -1

    fun isMethod() : Boolean = line.contains(Regex("^\\s*func\\s"))
    fun isVariable() : Boolean = line.contains(Regex("^\\s*args\\s"))

    /**
     * Example: "args String : id" splits into "args String " and " id", giving type String and
     * name id. A line with no colon, or with more than one, returns null.
     */
    fun parseVariable() : VariableEntity? {
        val split = line.split(":")

        if (split.size != 2) {
            return null
        }

        return VariableEntity(
            type = remove(split[0]),
            name = remove(split[1])
        )
    }

    /**
     * Expects "func Result : name (Type a, Type b)". For the piece " Type b)" the tokens are "",
     * "Type" and "b)". Empty tokens are skipped, the first one left becomes the type, the next
     * becomes the name after remove(), and any further tokens are ignored. An empty list "()"
     * leaves only ")", which yields no type and is skipped.
     */
    fun parseMethod() : MethodEntity? {
        val split = line.split("(")

        val method = split[0].split(":")
        val result = remove(method[0])
        val name = remove(method[1])
        val args = mutableListOf<VariableEntity>()
        val arg = split[1].split(",")
        arg.forEach {
            var type = ""
            var name = ""
            it.split(" ").forEach {  str ->
                if (str.isEmpty()) {
                    return@forEach
                }

                if (type.isEmpty()) {
                    type = remove(str)
                    return@forEach
                }

                if (name.isEmpty()) {
                    name = remove(str)
                }
            }
            if (type.isEmpty()) return@forEach

            args.add(VariableEntity(
                type = type,
                name = name
            ))
        }

        return MethodEntity(
            name = name,
            result = result,
            args = args
        )
    }

    /**
     * The callback gets (base, target), where base is the side the triangle points at. Both "A
     * <|..down.. B" and "B ..|> A" give (A, B), and remove() drops the leftover "down..".
     */
    fun parseExtends(callback: (String, String) -> Unit) {
        if (isExtendsLeft()) {
            val values = line.split("<|..")
            val baseName = remove(values[0])
            val targetName = remove(values[1])
            callback(baseName, targetName)
        }

        if (isExtendsRight()) {
            val values = line.split("..|>")
            val baseName = remove(values[1])
            val targetName = remove(values[0])
            callback(baseName, targetName)
        }
    }

    /**
     * Same ordering as parseExtends. "A ..right..> B" splits into "A ..right" and " B", giving (B,
     * A).
     */
    fun parseDependencies(callback: (String, String) -> Unit) {
        if (isDependenciesLeft()) {
            val values = line.split("<..")
            val baseName = remove(values[0])
            val targetName = remove(values[1])
            callback(baseName, targetName)
        }

        if (isDependenciesRight()) {
            val values = line.split("..>")
            val baseName = remove(values[1])
            val targetName = remove(values[0])
            callback(baseName, targetName)
        }
    }


    // Strips the UML keyword before a name, brackets, arrow parts and spaces, leaving the bare name
    private fun remove(value: String): String {
        // Order matters: keywords are removed while the space after them is still there for \s+ to
        // match, and spaces are removed last.
        val removeStrings = listOf(
            "\\b(package|class|interface|func|args)\\s+(?=\\S)",
            "[(){}]",
            "(\\b(up|down|left|right))?\\.\\.((up|down|left|right)\\b)?",
            "\\s"
        )

        var res = value
        removeStrings.forEach {
            res = res.replace(Regex(it), "")
        }

        return res
    }
}
