// Stand-in for the short name of kotlinx.coroutines' CoroutineDispatcher, as the l.a files use it.
package l.a

abstract class s_2
