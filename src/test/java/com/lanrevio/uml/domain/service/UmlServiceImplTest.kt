/*
 * Tests that UmlServiceImpl reads PlantUML class diagrams into ClassEntity lists, covering package
 * nesting, members, and inheritance and dependency arrows, and that UmlBuilder output parses back
 * to the same classes.
 */
package com.lanrevio.uml.domain.service

import com.lanrevio.common.domain.model.TextFile
import com.lanrevio.uml.data.ClassEntity
import com.lanrevio.uml.data.ClassType
import com.lanrevio.uml.data.MethodEntity
import com.lanrevio.uml.data.VariableEntity
import com.lanrevio.uml.domain.model.UmlBuilder
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File

class UmlServiceImplTest {
    @TempDir
    lateinit var dir: File

    /**
     * Writes the text to phoenix.puml in a fresh temporary folder and parses it back, returning
     * classes in parser order.
     */
    private fun parse(uml: String): List<ClassEntity> {
        val path = File(dir, "phoenix.puml").path
        TextFile(path).write(uml)
        return UmlServiceImpl(path).parse().classes
    }

    /**
     * Keys classes by name, so a later class with a repeated name replaces the earlier one;
     * duplicate-name cases use parse instead.
     */
    private fun read(uml: String): Map<String, ClassEntity> = parse(uml).associateBy { it.name }

    /**
     * Members take the forms func ReturnType : name (Type arg, ...) and args Type : name.
     */
    private val diagram = """
        @startuml class
        package domain {
          package service as domain.service {
            interface UserService {
              func Unit : clear ()
              func Boolean : save (String id, Int count)
            }
            class UserServiceImpl {
              args UserRepository : repository
            }
          }
        }
        class Main {
        }
        UserService <|.. UserServiceImpl
        UserServiceImpl ..> UserRepository
        @enduml
    """.trimIndent()

    @Test
    fun readsPackagesAndMembers() {
        val classes = read(diagram)
        // The aliased inner package contributes its bare name service, not its alias, and a class
        // outside any package gets an empty list.
        assertEquals(listOf("domain", "service"), classes.getValue("UserService").packages.names)
        assertEquals(listOf<String>(), classes.getValue("Main").packages.names)
        assertEquals(listOf(
            MethodEntity("clear", "Unit", mutableListOf()),
            MethodEntity("save", "Boolean", mutableListOf(VariableEntity("String", "id"), VariableEntity("Int", "count"))),
        ), classes.getValue("UserService").methods)
        assertEquals(listOf(VariableEntity("UserRepository", "repository")), classes.getValue("UserServiceImpl").variables)
    }

    @Test
    fun arrowsReadTheSameEitherWay() {
        val classes = read("class A {\n}\nclass B {\n}\nclass C {\n}\nclass D {\n}\nI <|.. A\nB ..|> I\nX <.. C\nD ..> X\n")
        assertEquals(listOf("I"), classes.getValue("A").extends)
        assertEquals(listOf("I"), classes.getValue("B").extends)
        assertEquals(listOf("X"), classes.getValue("C").dependencies)
        assertEquals(listOf("X"), classes.getValue("D").dependencies)
    }

    @Test
    fun readsBackWhatUmlBuilderWrote() {
        val classes = read(diagram)
        val builder = UmlBuilder()
        classes.values.forEach { builder.add(it) }
        // Round trip: feeding every parsed class to UmlBuilder must read back to an equal map.
        assertEquals(classes, read(builder.parse()))
    }

    @Test
    fun namesKeepWordsThatLookLikeUmlSyntax() {
        // Names holding func, args or class, a dotted package name and a ..down.. direction hint
        // must not confuse the parser.
        val classes = read("""
            package com.example {
              interface Subclass {
              }
              class GroupService {
                args List<String> : funcs
                func Unit : main (Array<String> args)
              }
            }
            Subclass <|..down.. GroupService
        """.trimIndent())
        val group = classes.getValue("GroupService")
        assertEquals(listOf("com.example"), group.packages.names)
        assertEquals(listOf(VariableEntity("List<String>", "funcs")), group.variables)
        assertEquals(listOf(MethodEntity("main", "Unit", mutableListOf(VariableEntity("Array<String>", "args")))), group.methods)
        assertEquals(listOf("Subclass"), group.extends)
        assertEquals(ClassType.INTERFACE, classes.getValue("Subclass").type)
    }

    @Test
    fun sameNameInTwoPackagesKeepsBoth() {
        val classes = parse("package a {\nclass Foo {\n}\n}\npackage b {\nclass Foo {\n}\n}\n")
        // Both Foo classes in different packages survive, in file order.
        assertEquals(listOf(listOf("a"), listOf("b")), classes.map { it.packages.names })
    }
}
