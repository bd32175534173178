// Stand-in for the printer SDK's com.syrovia.common.HexUtils, written from its caller
// BluetoothBlePrinter.
package com.syrovia.common;

public final class HexUtils {

    private HexUtils() {
    }

    /** Two hex digits of one byte, e.g. 0x1F gives "1F", or "1f" when lowerCase. */
    public static String toHex(byte value, boolean lowerCase) {
        String hex = String.format("%02X", value & 0xFF);
        return lowerCase ? hex.toLowerCase() : hex;
    }
}
