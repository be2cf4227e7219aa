/*
 * Follows characters typed one at a time and reports when the last ones typed spell the word.
 * index counts how many leading characters of the word are currently matched. solved freezes the
 * state once the whole word is seen, until reset or newWord.
 */
package me.niklas.utils;

public class StringProgressionChecker {

    private String all;
    private int index;
    private boolean solved;

    public StringProgressionChecker(String all) {
        this.all = all;

        this.index = 0;
        this.solved = false;
    }

    public void next(char c) {
        if (this.solved) {
            return;
        }
        final char target = all.substring(index).toCharArray()[0];

        /*
         * T   E   S   T
         * |   |   |   |
         * 0 - 1 - 2 - 3
         * */

        if (target == c) { // expected character matched
            this.index++;
        }
        else { // fall back to the longest typed end that starts the word again
            // Example with "TEST": after "TE", typing T gives "TET". Dropping from the front tries
            // "ET", then "T", which starts the word, so index becomes 1. The empty string always
            // qualifies, so the loop ends.
            String typed = all.substring(0, index) + c;
            do {
                typed = typed.substring(1);
            } while (!all.startsWith(typed));
            this.index = typed.length();
        }

        if (this.index == all.length()) {
            this.solved = true;
        }
    }

    public boolean hasNext() {
        return this.index != all.length();
    }

    public boolean isSolved() {
        return solved;
    }

    public void reset() {
        this.solved = false;
        this.index = 0;
    }

    public void newWord(String word) {
        this.all = word;
        this.solved = false;
        this.index = 0;
    }

    /**
     * Valid only while hasNext is true; once the word is fully matched, index equals its length
     * and the substring runs past the end.
     */
    public boolean isNext(char c) {
        return all.substring(index, index + 1).toCharArray()[0] == c;
    }
}
