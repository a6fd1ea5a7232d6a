/*
 * Template for a feature's service interface with one no-argument method.
 */
package %package%.%name_snake%

interface %Name%Service {
    fun %name%()
}
