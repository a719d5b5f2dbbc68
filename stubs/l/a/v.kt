// Stand-in for the short name of kotlinx.coroutines' debug settings: a_4 tells whether
// assertions are on.
package l.a

object v {
    @JvmField val a_4 = v::class.java.desiredAssertionStatus()
}
