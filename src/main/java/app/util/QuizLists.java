/*
 * Reads a list item at an index kept in shared preferences.
 */
package app.util;

import app.base.SharedPrefs;

import java.util.List;

public final class QuizLists {

    /**
     * The item of list at the index stored under key; an unset key reads as 0.
     */
    public static Object getAtStoredIndex(List<?> list, String key) {
        // Throws IndexOutOfBoundsException when the stored index is negative or past the end.
        return list.get(SharedPrefs.getInt(key));
    }
}
