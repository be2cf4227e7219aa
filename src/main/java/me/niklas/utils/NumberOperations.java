/*
 * Tells whether a string parses as an int; null, empty or overflowing input gives false.
 */
package me.niklas.utils;

public class NumberOperations {

    public static boolean isInteger(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
