/*
 * Checked exception holding only a message; the tests expect it for a wrong password.
 */
package me.niklas.utils.exceptions;

public class InvalidPasswordException extends Exception {

    public InvalidPasswordException(String message) {
        super(message);
    }
}
