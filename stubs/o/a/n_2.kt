// Stand-in for Realm (io.realm.Realm), which runs only on Android devices and isn't served: s() gives
// an instance; objects live in memory for the process, one per primary key.
package o.a

class n_2 private constructor() {
    fun insertOrUpdate(key: Any, value: Any) {
        synchronized(objects) { objects[key] = value }
    }

    fun find(key: Any): Any? = synchronized(objects) { objects[key] }

    fun close() {}

    companion object {
        private val objects = HashMap<Any, Any>()

        @JvmStatic
        fun s() = n_2()
    }
}
