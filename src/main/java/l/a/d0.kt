/*
 * Tracks a weighted count in e_2 and a ring buffer of z tasks in g_2. O adds 2^32 for high weight
 * or 1 for low and sets f on low. L subtracts the same amount and calls shutdown once the count is
 * at or below zero with f set. N enqueues a task, and Q dequeues one and runs it.
 */
package l.a

abstract class d0 : s_2() {
    @JvmField
    var e_2: Long = 0L

    @JvmField
    var f: Boolean = false

    @JvmField
    var g_2: l.a.a.b<z<*>>? = null

    fun L(highWeight: Boolean) {
        e_2 -= M(highWeight)
        if (e_2 > 0L) {
            return
        }
        if (f) {
            shutdown()
        }
    }

    // Appends the task to the ring buffer, doubling the buffer when it is full
    fun N(task: z<*>) {
        var queue = g_2
        if (queue == null) {
            queue = l.a.a.b()
            g_2 = queue
        }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        // Masking with size-1 wraps the tail only if the array length is a power of two; with
        // length 16, tail 15 becomes 0.
        queue.c = (elements.size - 1) and (tail + 1)
        val head = queue.b
        // If the tail meets the head right after an insert, the buffer is full. Doubling it at
        // once keeps head equal to tail meaning empty.
        if (queue.c == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, 0, head)
            val current = queue.a
            val currentHead = queue.b
            current.copyInto(grown, current.size - currentHead, 0, currentHead)
            queue.a = grown
            queue.b = 0
            queue.c = size
        }
    }

    fun O(highWeight: Boolean) {
        e_2 = M(highWeight) + e_2
        if (!highWeight) {
            f = true
        }
    }

    fun P(): Boolean {
        return e_2 >= M(true)
    }

    // Takes the first queued task, if any, and runs it
    fun Q(): Boolean {
        val queue = g_2
        if (queue != null) {
            val head = queue.b
            var task: z<*>? = null
            if (head != queue.c) {
                val elements = queue.a
                val element = elements[head]
                elements[head] = null
                queue.b = (head + 1) and (elements.size - 1)
                task = element as z<*>
            }
            if (task != null) {
                task.run()
                return true
            }
            return false
        }
        return false
    }

    fun M(highWeight: Boolean): Long {
        return if (highWeight) 4294967296L else 1L
    }

    open fun shutdown() {}
}
