/*
 * Checked exception holding only a message; the tests expect it for text that was never encrypted.
 */
package me.niklas.utils.exceptions;

public class UnsupportedException extends Exception {

    public UnsupportedException(String message) {
        super(message);
    }
}
