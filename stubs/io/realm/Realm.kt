// Stand-in for Realm (io.realm.Realm), which runs only on Android devices and isn't served:
// getDefaultInstance() gives an instance; objects live in memory for the process, one per primary key.
package io.realm

class Realm private constructor() {
    fun insertOrUpdate(key: Any, value: Any) {
        // Needs no write transaction, unlike Realm, which throws outside one.
        synchronized(objects) { objects[key] = value }
    }

    fun find(key: Any): Any? = synchronized(objects) { objects[key] }

    fun close() {}

    companion object {
        private val objects = HashMap<Any, Any>()

        @JvmStatic
        fun getDefaultInstance() = Realm()
    }
}
