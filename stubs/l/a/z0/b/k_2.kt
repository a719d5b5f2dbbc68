// Stand-in for the short name of kotlinx.coroutines' DefaultScheduler.
package l.a.z0.b

import l.a.s_2

object k_2 : s_2()
