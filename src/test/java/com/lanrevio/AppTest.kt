/*
 * Calls main with command arguments, captures what it prints and checks the files that init, add
 * and make leave in the working directory.
 */
package com.lanrevio

import com.lanrevio.common.utils.exception.ErrorCode
import com.lanrevio.uml.domain.service.UmlServiceImpl
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

// Runs in Surefire's scratch working directory under target/
class AppTest {
    /**
     * Deletes everything a test may create so each test starts clean; deleteRecursively returns
     * quietly for paths that are missing.
     */
    @BeforeEach
    fun clean() {
        listOf("phoenix.yml", "phoenix.puml", "user_profile", "order").forEach { File(it).deleteRecursively() }
    }

    /**
     * Redirects System.out to a buffer while main runs and returns the trimmed output, so error
     * messages can be compared directly.
     */
    private fun run(vararg args: String): String {
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(out, true, Charsets.UTF_8))
        // The finally puts the real console back even if main throws.
        try { main(arrayOf(*args)) } finally { System.setOut(console) }
        return out.toString(Charsets.UTF_8).trim()
    }

    private fun yaml(name: String) = File("phoenix.yml").writeText("name: $name\npackage: com.example\n")

    @Test
    fun initWritesTheStarterAndKeepsAnEditedOne() {
        run("init")
        // A first init copies the bundled starter exactly; a second init must keep the edited
        // file.
        assertEquals(javaClass.getResource("/phoenix.yml")!!.readText(), File("phoenix.yml").readText())
        yaml("order")
        run("init")
        assertEquals("name: order\npackage: com.example\n", File("phoenix.yml").readText())
    }

    @Test
    fun addWritesTheFilledTemplates() {
        yaml("user_profile")
        run("add")
        val service = File("user_profile/UserProfileService.kt")
        val impl = File("user_profile/UserProfileServiceImpl.kt")
        assertEquals("package com.example.user_profile\n\ninterface UserProfileService {\n    fun userProfile()\n}\n", service.readText())
        assertEquals(true, impl.readText().contains("class UserProfileServiceImpl : UserProfileService {"))
        service.writeText("edited")
        impl.writeText("edited")
        // A second add is expected to rewrite the interface from the template but keep the edited
        // implementation.
        run("add")
        assertEquals(true, service.readText().startsWith("package com.example.user_profile"))
        assertEquals("edited", impl.readText())
        File("phoenix.yml").delete()
        // Without phoenix.yml, add prints just the E1001 message.
        assertEquals(ErrorCode.E1001.message, run("add"))
    }

    @Test
    fun makeMergesFeaturesIntoOneDiagram() {
        yaml("user_profile")
        run("make")
        // A PascalCase name must still yield the snake_case package group and the GroupService
        // classes in the diagram.
        yaml("Group")
        run("make")
        val diagram = File("phoenix.puml").readText()
        // Repeating make with the same feature must leave the diagram unchanged.
        run("make")
        assertEquals(diagram, File("phoenix.puml").readText())
        val classes = UmlServiceImpl("phoenix.puml").parse().classes.associateBy { it.name }
        assertEquals(setOf("UserProfileService", "UserProfileServiceImpl", "GroupService", "GroupServiceImpl"), classes.keys)
        assertEquals(listOf("domain", "group"), classes.getValue("GroupService").packages.names)
        assertEquals(listOf("GroupService"), classes.getValue("GroupServiceImpl").extends)
        assertEquals("group", classes.getValue("GroupService").methods.single().name)
    }

    @Test
    fun missingOrUnknownCommandPrintsE1003() {
        // No arguments and an unknown command both print E1003.
        assertEquals(ErrorCode.E1003.message, run())
        assertEquals(ErrorCode.E1003.message, run("remove"))
    }
}
