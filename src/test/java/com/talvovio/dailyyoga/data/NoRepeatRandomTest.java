/*
 * Checks that NoRepeatRandom(1, 10) gives ten distinct values in 1..10 and then -1. It also checks
 * that a range whose minimum exceeds its maximum gives -1 at once.
 */
package com.talvovio.dailyyoga.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class NoRepeatRandomTest {

    @Test
    public void givesEachValueOfTheRangeOnceThenMinusOne() {
        NoRepeatRandom random = new NoRepeatRandom(1, 10);
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            int value = random.getRandom();
            assertTrue(value + " in 1..10", value >= 1 && value <= 10);
            // Set.add returns false for a value already seen, which fails the assertion on any
            // repeat.
            assertTrue(value + " given twice", seen.add(value));
        }
        assertEquals(-1, random.getRandom());
        assertEquals(-1, new NoRepeatRandom(5, 4).getRandom());
    }
}
