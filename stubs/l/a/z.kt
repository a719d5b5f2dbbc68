// Stand-in for the short name of kotlinx.coroutines' dispatched task: a runnable task.
package l.a

abstract class z<T> : Runnable
