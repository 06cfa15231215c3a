package com.dordavia.prefs;

import java.math.BigDecimal;

/**
 * Exact decimal sums and differences of money amounts and rates, free of double rounding noise
 * (0.3 - 0.1 gives 0.2, not 0.19999999999999998).
 */
public class AmountCalculator {

    public static double add(double a, double b) {
        // valueOf goes through the double's shortest decimal text, so 0.1 stays exactly 0.1; new
        // BigDecimal(0.1) would carry its binary error.
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    // What is still missing from total: the coupon limit left to buy, the top-up, the shares to
    // redeem.
    public static double calculate(double total, double part) {
        // Same as subtract. A negative result means part is larger than total: calculate(50, 80)
        // gives -30.0.
        return subtract(total, part);
    }

    public static double calculateAmount(double total, double part) {
        return subtract(total, part);
    }

    // The amount paid out after the fee.
    public static double calculateActualAmount(double amount, double fee) {
        // For example, calculateActualAmount(100.0, 0.3) gives 99.7.
        return subtract(amount, fee);
    }
}
