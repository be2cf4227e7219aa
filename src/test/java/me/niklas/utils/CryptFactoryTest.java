/*
 * Checks that CryptFactory round-trips text: decrypting its own output with the same password
 * returns the input, including the empty string. A different password throws
 * InvalidPasswordException, and plain text that never went through encrypt throws
 * UnsupportedException.
 */
package me.niklas.utils;

import static org.junit.Assert.assertEquals;

import me.niklas.utils.exceptions.InvalidPasswordException;
import me.niklas.utils.exceptions.UnsupportedException;
import org.junit.Test;

public class CryptFactoryTest {

    private final CryptFactory crypt = new CryptFactory();

    @Test
    public void decryptGivesTheTextBack() throws Exception {
        assertEquals("Hello, World!", crypt.decrypt(crypt.encrypt("Hello, World!", "pw"), "pw"));
        assertEquals("", crypt.decrypt(crypt.encrypt("", "pw"), "pw"));
    }

    @Test(expected = InvalidPasswordException.class)
    public void wrongPasswordIsRefused() throws Exception {
        crypt.decrypt(crypt.encrypt("Hello, World!", "pw"), "other");
    }

    @Test(expected = UnsupportedException.class)
    public void textNeverEncryptedIsRefused() throws Exception {
        crypt.decrypt("plain words", "pw");
    }
}
