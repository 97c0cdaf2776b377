/*
 * Stand-in for the platform's Chinese sort: the items ordered by their text with the Chinese
 * collator (java.text.Collator for Locale.CHINA).
 */
package agency.util;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;
import java.util.Vector;

public class SortChineseStr {

  private static final SortChineseStr INSTANCE = new SortChineseStr();

  public static SortChineseStr getInstance() {
    return INSTANCE;
  }

  /** A new Vector of the items, sorted by toString. */
  public Vector getComparedChineseString(Vector items) {
    Vector sorted = new Vector(items);
    Collator collator = Collator.getInstance(Locale.CHINA);
    sorted.sort(Comparator.comparing(Object::toString, collator));
    return sorted;
  }
}
