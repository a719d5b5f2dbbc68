/*
 * Chooses a once, by r_2.a_4, between two existing s_2 values.
 */
package l.a

class a0 {
    companion object {
        @JvmField
        val a: s_2 = if (r_2.a_4) l.a.z0.b.k_2 else j.f
    }
}
