package duia.exem_time_select.util;

import duia.exem_time_select.entity.HotCrty;

import java.util.Comparator;

/**
 * 排序类
 */
public class HotCityComparator implements Comparator {
    @Override
    public int compare(Object object1, Object object2) {
        HotCrty h1 = (HotCrty) object1;
        HotCrty h2 = (HotCrty) object2;
        return compareSortLetters(h1, h2);
    }

    public int compareSortLetters(HotCrty h1, HotCrty h2) {
        // "@" always sorts first and "#" always last; the checks on h1 come before h2, and two
        // equal markers are treated as equal.
        if (h1.getSortLettersString().equals(h2.getSortLettersString())) {
            return 0;
        } else if (h1.getSortLettersString().equals("@") || h2.getSortLettersString().equals("#")) {
            return -1;
        } else if (h1.getSortLettersString().equals("#") || h2.getSortLettersString().equals("@")) {
            return 1;
        } else {
            // Other keys compare alphabetically, ignoring case.
            return h1.getSortLettersString().compareToIgnoreCase(h2.getSortLettersString());
        }
    }
}
