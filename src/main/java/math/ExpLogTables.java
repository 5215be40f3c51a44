/*
 * Lookup tables for arithmetic modulo 929. expTable holds successive powers of 3 and logTable maps
 * a value back to its exponent, so multiplying and inverting become index additions.
 */
package math;

import poly.CameraIdHolder;

public final class ExpLogTables {
    public static final ExpLogTables INSTANCE;
    public final int[] expTable;
    public final int[] logTable;

    public final CameraIdHolder one;
    public final CameraIdHolder zero;

    static {
        // Create the single instance
        INSTANCE = new ExpLogTables();
    }

    public ExpLogTables() {
        int i = 0;
        expTable = new int[929];
        logTable = new int[929];

        // Powers of 3 modulo 929 and their discrete logarithms
        int x = 1;
        while (i < 929) {
            expTable[i] = x;
            x = (x * 3) % 929;
            i++;
        }

        for (int j = 0; j < 928; j++) {
            logTable[expTable[j]] = j;
        }

        // zero and one each pair this instance with a one-element array, {0} and {1} respectively.
        zero = new CameraIdHolder(this, new int[]{0});
        one = new CameraIdHolder(this, new int[]{1});
    }

    /**
     * For example, add(500, 600) gives 1100 % 929 = 171.
     */
    public final int add(int a, int b) {
        return (a + b) % 929;
    }

    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        int i = logTable[a];
        return expTable[928 - i];
    }

    public final int multiply(int a, int b) {
        // Zero has no logarithm, so it is handled before any lookup, and inverse rejects it with
        // ArithmeticException.
        if (a == 0 || b == 0) {
            return 0;
        }
        int logSum = logTable[a] + logTable[b];
        // The exponent sum is reduced modulo 928, the period after which powers of 3 repeat
        // because 929 is prime.
        return expTable[logSum % 928];
    }
}
