// Stand-in for the printer SDK's com.syrovia.common.ArrayUtils, written from its caller
// BluetoothBlePrinter.
package com.syrovia.common;

public final class ArrayUtils {

    private ArrayUtils() {
    }

    /** Copies src[srcStart, srcEnd) into dest from destOffset on. */
    public static void copy(byte[] dest, int destOffset, byte[] src, int srcStart, int srcEnd) {
        System.arraycopy(src, srcStart, dest, destOffset, srcEnd - srcStart);
    }
}
