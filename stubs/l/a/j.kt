// Stand-in for the short name of kotlinx.coroutines' CommonPool: f is its dispatcher.
package l.a

object j {
    @JvmField val f: s_2 = object : s_2() {}
}
