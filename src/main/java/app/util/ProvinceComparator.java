/*
 * Orders ProvinceInfo objects by their first_letter string; the raw Comparator casts, so any other
 * element type throws ClassCastException.
 */
package app.util;

import com.campus.model.ProvinceInfo;

import java.util.Comparator;

public class ProvinceComparator implements Comparator{
    public int compare(Object o1, Object o2) {
        ProvinceInfo a = (ProvinceInfo)o1;
        ProvinceInfo b = (ProvinceInfo)o2;
        return compareFirstLetter(a,b);
    }

    public int compareFirstLetter(ProvinceInfo a ,ProvinceInfo b) {
        // "@" entries sort first and "#" entries last. Two entries with the same marker
        // compare as equal.
        if (a.first_letter.equals(b.first_letter)) {
            return 0;
        }
        // e.g. "@" against "B" gives -1, and "B" against "#" also gives -1.
        if (a.first_letter.equals("@") || b.first_letter.equals("#")) {
            return -1;
        } else if (a.first_letter.equals("#") || b.first_letter.equals("@")) {
            return 1;
        } else {
            // Other letters use case-sensitive String.compareTo, so "A" precedes "B" and "B"
            // precedes "a".
            return a.first_letter.compareTo(b.first_letter);
        }
    }
}
