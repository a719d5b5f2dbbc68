// Stand-in for com.android.support:support-v4's LruCache (not served), which android-priority-jobqueue
// 2.0.1 uses: the platform's LruCache under the old name.
package android.support.v4.util

open class LruCache<K : Any, V : Any>(maxSize: Int) : android.util.LruCache<K, V>(maxSize)
