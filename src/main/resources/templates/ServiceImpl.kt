/*
 * Template for the class implementing that service, with an empty method body.
 */
package %package%.%name_snake%

class %Name%ServiceImpl : %Name%Service {
    override fun %name%() {
    }
}
