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

    public String encrypt(String key, String password) {

        StringBuilder res = new StringBuilder();
        int multi = 0;
        int i = 0;
        for (char keychar : key.toCharArray()) {


            multi = multi + keychar;

            char pwchar = password.toCharArray()[i % password.length()];

            char result = (char) (keychar + pwchar);
            res.append(result);
            i++;
        }
        String end = multi + ";" + res + ";";

        StringBuilder result = new StringBuilder();
        for (char c: end.toCharArray()) {
            int num = (int) c;
            num = num + end.length();
            result.append((char) num);
        }
        return result.toString();
    }

    public String decrypt(String encrypted, String password) throws UnsupportedException, InvalidPasswordException {

        StringBuilder result = new StringBuilder();
        for (char c: encrypted.toCharArray()) {
            int num = (int) c;
            num = num - encrypted.length();
            result.append((char) num);
        }
        final String res = result.toString();

        if (!res.contains(";")) {
            if (isDebug) {
                System.err.println("Does not contain ;.");
            }
            throw new UnsupportedException("The password seems to be modified/has been read in the wrong way.");
        }

        StringBuilder clear = new StringBuilder();

        String[] parts = res.split(";", -1);

        int res2 = 0;
        String res1 = parts[1];
        char[] res1clist = res1.toCharArray();
        int i = 0;
        for (char reschar : res1clist) {

            char pwchar = password.toCharArray()[i % password.length()];

            char result2 = (char) (reschar - pwchar);

            clear.append(result2);

            res2 = res2 + result2;


            i++;
        }

        int multi;
        try {
            multi = Integer.parseInt(parts[0]);
        } catch (Exception e) {
            if (isDebug) {
                System.err.println("No multi there.");
            }
            throw new UnsupportedException("Error while parsing int to String! Is the format correct?");
        }


        if (res2 != multi) {
            if (isDebug) {
                System.err.println("Invalid multi: (Original)" + multi + " doesnt equal (Typed) " + res2 + ". Output: " + clear.toString());
            }
            throw new InvalidPasswordException("The password seems to be invalid.");
        }


        if (isDebug) {
            System.out.println("Successfully decrypted '" + clear.toString() + "' (" + res2 + "=" + multi + ").");
        }
        return clear.toString();
    }
}
