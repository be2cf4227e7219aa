/*
 * Reversibly scrambles text with a password and checks the result when reading it back. encrypt
 * adds password characters to the text, stores a checksum beside it, then shifts every character
 * by the total length. decrypt undoes that shift, subtracts the same password characters and
 * compares the checksum, which detects a wrong password or damaged input. The debug flag only adds
 * console output.
 */
package me.niklas.utils;

import me.niklas.utils.exceptions.InvalidPasswordException;
import me.niklas.utils.exceptions.UnsupportedException;

public class CryptFactory {

    private final boolean isDebug;

    public CryptFactory() {
        this.isDebug = false;
    }

    public CryptFactory(boolean isDebug) {
        this.isDebug = isDebug;
        if(this.isDebug) {
            System.out.println("Using CryptFactory in Debug mode.");
        }
    }

    /**
     * Example: text "ab" with password "b" gives 97+98=195 and 98+98=196, with checksum 195. So
     * end is "195;" plus those two chars plus ";", seven chars, each then raised by 7. The
     * password must be non-empty, or the modulo divides by zero.
     */
    public String encrypt(String text, String password) {

        StringBuilder res = new StringBuilder();
        int checksum = 0;
        int i = 0;
        for (char textchar : text.toCharArray()) {


            // The checksum is the plain sum of the original character codes, which decrypt
            // recomputes from the recovered text.
            checksum = checksum + textchar;

            char pwchar = password.toCharArray()[i % password.length()];

            res.append((char) (textchar + pwchar));
            i++;
        }
        String end = checksum + ";" + res + ";";

        StringBuilder result = new StringBuilder();
        for (char c: end.toCharArray()) {
            // Each output char stands for one char of end, so the encrypted length equals
            // end.length() and decrypt can undo this shift using its own input length.
            result.append((char) (c + end.length()));
        }
        return result.toString();
    }

    public String decrypt(String encrypted, String password) throws UnsupportedException, InvalidPasswordException {

        StringBuilder result = new StringBuilder();
        for (char c: encrypted.toCharArray()) {
            result.append((char) (c - encrypted.length()));
        }
        final String res = result.toString();

        if (!res.contains(";")) {
            if (isDebug) {
                System.err.println("Does not contain ;.");
            }
            throw new UnsupportedException("The password seems to be modified/has been read in the wrong way.");
        }

        StringBuilder clear = new StringBuilder();

        // Limit -1 keeps empty trailing parts, so parts[1] exists even for an empty cipher such as
        // "0;;"; parts[0] holds the checksum digits.
        String[] parts = res.split(";", -1);

        int typedChecksum = 0;
        String cipher = parts[1];
        int i = 0;
        for (char cipherchar : cipher.toCharArray()) {

            char pwchar = password.toCharArray()[i % password.length()];

            char clearchar = (char) (cipherchar - pwchar);

            clear.append(clearchar);

            typedChecksum = typedChecksum + clearchar;


            i++;
        }

        int checksum;
        try {
            checksum = Integer.parseInt(parts[0]);
        } catch (Exception e) {
            if (isDebug) {
                System.err.println("No multi there.");
            }
            throw new UnsupportedException("Error while parsing int to String! Is the format correct?");
        }


        // A different password recovers different characters and so, in general, a different sum;
        // that case is reported as an invalid password rather than returned as text.
        if (typedChecksum != checksum) {
            if (isDebug) {
                System.err.println("Invalid multi: (Original)" + checksum + " doesnt equal (Typed) " + typedChecksum + ". Output: " + clear.toString());
            }
            throw new InvalidPasswordException("The password seems to be invalid.");
        }


        if (isDebug) {
            System.out.println("Successfully decrypted '" + clear.toString() + "' (" + typedChecksum + "=" + checksum + ").");
        }
        return clear.toString();
    }
}
