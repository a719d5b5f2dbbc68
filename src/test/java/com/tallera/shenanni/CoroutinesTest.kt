/*
 * Plain JUnit tests of classes from l.a, with no Robolectric runner; Loop and Task are small
 * subclasses that make effects visible.
 */
package com.tallera.shenanni

import l.a.a0
import l.a.c0
import l.a.d0
import l.a.z
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CoroutinesTest {
    private class Loop : d0() {
        /**
         * Counts shutdown calls so the tests can assert how many happened.
         */
        var shutdowns = 0

        override fun shutdown() {
            shutdowns++
        }
    }

    /**
     * Appends its number to ran when run, so the list shows the order in which the tasks ran.
     */
    private class Task(val ran: MutableList<Int>, val n: Int) : z<Unit>() {
        override fun run() {
            ran += n
        }
    }

    @Test
    fun unconfinedQueueRunsFirstInFirstOutAndGrows() {
        val loop = Loop()
        val ran = mutableListOf<Int>()
        assertFalse(loop.Q())
        repeat(3) { loop.N(Task(ran, it)) }
        assertTrue(loop.Q())
        // The head has moved, so the buffer wraps before it grows past 16
        for (n in 3 until 40) loop.N(Task(ran, n))
        while (loop.Q()) continue
        // All 40 numbers must appear once, in the order the tasks were passed in.
        assertEquals((0 until 40).toList(), ran)
    }

    @Test
    fun sharedLoopShutsDownWhenItsCountDropsToZero() {
        val loop = Loop()
        loop.O(true)
        assertTrue(loop.P())
        loop.O(false)
        loop.L(true)
        assertFalse(loop.P())
        assertEquals(0, loop.shutdowns)
        loop.L(false)
        assertEquals(1, loop.shutdowns)

        // A fresh Loop given only true arguments records no shutdown.
        val unshared = Loop()
        unshared.O(true)
        unshared.L(true)
        assertEquals(0, unshared.shutdowns)
    }

    @Test
    fun emptyStateAndDefaultDispatcher() {
        assertEquals("Empty{Active}", c0(true).toString())
        assertEquals("Empty{New}", c0(false).toString())
        assertTrue(c0(true).a())
        assertSame(l.a.z0.b.k_2, a0.a)
    }
}
