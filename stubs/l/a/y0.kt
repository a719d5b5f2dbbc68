// Stand-in for the short name of a kotlinx.coroutines singleton: e is its instance.
package l.a

class y0 private constructor() {
    companion object {
        @JvmField val e = y0()
    }
}
