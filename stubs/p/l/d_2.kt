// Stand-in for the short name of kotlin.coroutines.Continuation, as l.a.e names it.
package p.l

interface d_2<T>
