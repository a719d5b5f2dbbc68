// Stand-in for the short name of kotlinx.coroutines' scheduler-backed IO dispatcher.
package l.a.z0.b

import l.a.s_2

object j : s_2()
