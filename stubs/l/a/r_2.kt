// Stand-in for the short name of kotlinx.coroutines' scheduler setting: a_4 is true unless the
// system property kotlinx.coroutines.scheduler is "off".
package l.a

object r_2 {
    /**
     * Any other value gives true here; kotlinx.coroutines raises an error for it.
     */
    @JvmField val a_4 = System.getProperty("kotlinx.coroutines.scheduler") != "off"
}
