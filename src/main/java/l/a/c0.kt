/*
 * Holds a fixed active flag from its constructor; e() always returns null.
 */
package l.a

class c0(@JvmField val e: Boolean) : j0 {
    override fun a(): Boolean = e

    override fun toString(): String = "Empty{${if (e) "Active" else "New"}}"

    override fun e(): t0? = null
}
