// Stand-in for the short name of kotlinx.coroutines' ArrayQueue: a holds the elements (16 at
// first), b is the head, c the tail.
package l.a.a

class b<T> {
    @JvmField var a = arrayOfNulls<Any>(16)
    @JvmField var b = 0
    @JvmField var c = 0
}
