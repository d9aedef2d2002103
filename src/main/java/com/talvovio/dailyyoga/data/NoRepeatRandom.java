/*
 * Draws integers from an inclusive range with no repeats. Each getRandom call picks a random slot
 * among the values not yet taken, swaps it to the end of the live part and shrinks the live size.
 * For example, the range 3 to 5 yields each of 3, 4 and 5 once, then -1.
 */
package com.talvovio.dailyyoga.data;

public class NoRepeatRandom {

    private  int N;
    private  int number[];
    private int size;

    public NoRepeatRandom(int start, int end) {
        N = end - start + 1;
        number = new int[Math.max(N, 0)];
        for (int i = 0; i < N; i++) {
            number[i] = start + i;
        }
        size = N;
    }

    public int getRandom() {
        // Returns -1 once every value has been drawn, and on the first call when end is less than
        // start.
        if (size <= 0) return -1;
        int id = (int)(size * Math.random());
        int result = number[id];
        number[id] = number[size - 1];
        number[size - 1] = result;
        size--;
        return result;
    }
}
