// Stand-in for the short name of kotlinx.coroutines' Incomplete state: a() is isActive, e() its list.
package l.a

interface j0 {
    fun a(): Boolean
    fun e(): t0?
}
