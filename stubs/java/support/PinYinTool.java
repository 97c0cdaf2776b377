/*
 * Stand-in for the platform's pinyin tool, handing on to pinyin4j: lower case, no tones, every
 * reading of a polyphone; characters that are not Chinese pass through unchanged.
 */
package support;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinTool {

  private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

  static {
    FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
    FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
  }

  /** Each character's distinct readings; a character that is not Chinese is its own reading. */
  private static List<String[]> readings(String text) {
    List<String[]> all = new ArrayList<String[]>();
    for (char c : text.toCharArray()) {
      String[] r = null;
      try {
        r = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
      } catch (BadHanyuPinyinOutputFormatCombination e) {
        throw new IllegalStateException(e);
      }
      all.add(r == null || r.length == 0 ? new String[] { String.valueOf(c) }
          : new LinkedHashSet<String>(java.util.Arrays.asList(r)).toArray(new String[0]));
    }
    return all;
  }

  /** Every combination of the readings in order, each syllable cut to its first letter if head. */
  private static String[] combine(String text, boolean head) {
    List<String> combos = new ArrayList<String>();
    combos.add("");
    for (String[] r : readings(text)) {
      List<String> next = new ArrayList<String>();
      for (String prefix : combos) {
        for (String syllable : r) {
          next.add(prefix + (head ? syllable.substring(0, 1) : syllable));
        }
      }
      combos = next;
    }
    return combos.toArray(new String[0]);
  }

  /** Every reading of the text: one string per combination of polyphone readings. */
  public static String[] getPinYin(String text) {
    return combine(text, false);
  }

  /** The same combinations in the same order, each syllable cut to its first letter. */
  public static String[] getPinYinHeadChar(String text) {
    return combine(text, true);
  }
}
