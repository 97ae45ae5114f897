package com.brarilin.middleware.utils;

/**
 * Chinese digit names and a bitmask-based integer range tracker.
 */
public class ChineseDigits {
    public static int STYLE_LOWER = 1;
    public static int STYLE_UPPER = 2;

    /** Chinese digit names for digits 0-9. */
    public static String DIGIT_NAMES[] = {"零", "一", "两", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * Bitmask-based integer range tracker (0-300).
     *
     */
    public static class IntRangeTracker {
        /**
         * Static results shared by all callers and overwritten by each computeRange; if a scan
         * finds no bit, the previous value stays.
         */
        private static int minValue = 0;
        private static int maxValue = 0;
        private static int wordIndex(int value) {
            // Each int holds 32 flags. For example, 70 goes to word 70 >> 5 = 2, bit 70 & 31 = 6.
            return value >> 5;
        }

        private static int bitMask(int value) {
            return 1 << (value & 31);
        }

        /**
         * Finds the minimum and maximum values in the given array
         * using bitmask tracking.
         *
         * @param values the integer array to scan
         */
        public static void computeRange(int[] values) {
            // Ten words cover values 0 to 319. Larger or negative values index outside the array
            // and throw ArrayIndexOutOfBoundsException.
            int[] bitSet = new int[10];

            for (int clearIdx = 0; clearIdx < 10; clearIdx++) {
                bitSet[clearIdx] = 0;
            }

            for (int valIdx = 0; valIdx < values.length; valIdx++) {
                bitSet[wordIndex(values[valIdx])] |= bitMask(values[valIdx]);
            }

            // Scans upward from 0; the first set flag is the minimum.
            for (int scan = 0; scan <= 300; scan++) {
                if ((bitSet[wordIndex(scan)] & bitMask(scan)) != 0) {
                    minValue = scan;
                    break;
                }
            }

            // Scans downward from 300; the first set flag is the maximum.
            for (int reverseScan = 300; reverseScan >= 0; reverseScan--) {
                if ((bitSet[wordIndex(reverseScan)] & bitMask(reverseScan)) != 0) {
                    maxValue = reverseScan;
                    break;
                }
            }
        }

        /** @return the minimum value found by the last {@link #computeRange} call. */
        public static int getMinValue() {
            return minValue;
        }

        /** @return the maximum value found by the last {@link #computeRange} call. */
        public static int getMaxValue() {
            return maxValue;
        }
    }
}
