/*
 * Abstract v0 that is also a function of a nullable Throwable.
 */
package l.a

abstract class d_2 : v0, (Throwable?) -> Unit {
    abstract fun a(cause: Throwable?)
}
