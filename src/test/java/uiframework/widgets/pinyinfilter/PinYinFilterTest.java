/*
 * Exercises the pinyin filter widgets: the combo box and its model, the list with its find dialog,
 * and the text field's automatic and on-Enter search. Each is fed pinyin initials, full pinyin,
 * Chinese text, Latin text, and a "." that leaves nothing. Results are checked through the model
 * or the captured printed output. Edits go through run, and every test ends with Gui.disposeAll.
 */
package uiframework.widgets.pinyinfilter;

import static org.junit.jupiter.api.Assertions.*;
import static uiframework.Gui.findAll;
import static uiframework.Gui.onEdt;
import static uiframework.Gui.run;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import uiframework.Gui;

class PinYinFilterTest {

  @AfterEach
  void tearDown() throws Exception {
    Gui.disposeAll();
  }

  @Test
  void comboDemoNarrowsByInitialsAndChineseAndTakesTheChosenItem() throws Exception {
    run(() -> PinYinFilterComboBox.main(new String[0]));
    PinYinFilterComboBox combo = Gui.waitForFirst(PinYinFilterComboBox.class);
    PinYinFilterComboBoxModel model = (PinYinFilterComboBoxModel) combo.getModel();
    JTextField editor = (JTextField) combo.getEditor().getEditorComponent();
    // Each case is the typed text followed by the items expected to remain; "." leaves none, and a
    // Chinese character matches by its text.
    String[][] cases = { { "gj", "国家" }, { "ty", "体育" }, { "yd", "运动" }, { "." }, { "国", "国家" } };
    for (String[] c : cases) {
      run(() -> editor.setText(c[0]));
      assertEquals(Arrays.asList(c).subList(1, c.length), Gui.items(model), c[0]);
    }
    // The popup stays open after filtering, and choosing the first remaining item writes 国家 into
    // the editor.
    assertTrue(combo.isPopupVisible());
    run(() -> combo.setSelectedItem(model.getElementAt(0)));
    assertEquals("国家", combo.getSelectedItem());
    assertEquals("国家", editor.getText());
  }

  @Test
  void comboModelFiltersByFullPinyinInitialsAndTextAndFindsItems() {
    PinYinFilterComboBoxModel model = new PinYinFilterComboBoxModel(new Vector<Object>(Arrays.asList("北京", "南京", "abc")));
    // setFiltString matches full pinyin (jing fits both 北京 and 南京), initials (nj), and substrings
    // of Chinese or Latin items.
    model.setFiltString("jing", false);
    assertEquals(Arrays.asList("北京", "南京"), Gui.items(model));
    model.setFiltString("nj", false);
    assertEquals(Arrays.asList("南京"), Gui.items(model));
    model.setFiltString("北", false);
    assertEquals(Arrays.asList("北京"), Gui.items(model));
    model.setFiltString("ab", false);
    assertEquals(Arrays.asList("abc"), Gui.items(model));
    // Added elements join the filtered set, so dj finds 东京.
    model.addElementList(new ArrayList<Object>(Arrays.asList("东京")));
    model.setFiltString("dj", false);
    assertEquals(Arrays.asList("东京"), Gui.items(model));
    // findItemByString returns the matching item and makes it the selection; it returns null when
    // nothing matches.
    assertEquals("南京", model.findItemByString("南京"));
    assertEquals("南京", model.getSelectedItem());
    assertNull(model.findItemByString("上海"));

    try (Gui.Printed printed = Gui.printed()) {
      PinYinFilterComboBoxModel.main(new String[0]);
      assertEquals("汉\na\n", printed.toString());
    }
  }

  @Test
  void listOpensFindFieldOnTypingAndNarrows() throws Exception {
    PinYinFilterList list = onEdt(() -> {
      JFrame f = new JFrame();
      PinYinFilterList l = new PinYinFilterList(new Vector<Object>(Arrays.asList("华北", "华东", "西北")));
      f.getContentPane().add(l);
      f.setSize(300, 200);
      f.setVisible(true);
      return l;
    });
    // Typing on the list opens the 查找 dialog and feeds it the characters; hb keeps only 华北.
    for (char c : "hb".toCharArray()) {
      run(() -> list.dispatchEvent(new KeyEvent(list, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c)));
    }
    assertNotNull(Gui.showingDialog("查找"));
    assertEquals(1, list.getModel().getSize());
    assertEquals("华北", list.getModel().getElementAt(0));
    run(() -> list.getTextField().setText("."));
    assertEquals(0, list.getModel().getSize());
    // Clearing the text brings back all three items.
    run(() -> list.getTextField().setText(""));
    assertEquals(3, list.getModel().getSize());
  }

  @Test
  void textFieldDemoSearchesAutomaticallyOrOnEnter() throws Exception {
    try (Gui.Printed printed = Gui.printed()) {
      run(() -> PinYinFilterTextField.main(new String[0]));
      PinYinFilterTextField field = Gui.waitForFirst(PinYinFilterTextField.class);
      assertTrue(field.isShowing());
      run(() -> field.setText("hb"));
      // In automatic mode each setText prints its matches right away.
      assertTrue(printed.toString().contains("[华北.东北]"));
      run(() -> field.setText("华"));
      assertTrue(printed.toString().contains("[华北.东北, 华中]"));
      run(() -> field.setText("华."));
      assertTrue(printed.toString().endsWith("[]\ndot=2,mark=2\n"));

      // The second popup item switches to search on Enter: setting xb prints nothing until
      // VK_ENTER is pressed, which prints [西北]. The first item switches back.
      List<JMenuItem> modes = findAll(field.popupMenu, JMenuItem.class, m -> true);
      run(modes.get(1)::doClick);
      String before = printed.toString();
      run(() -> field.setText("xb"));
      assertEquals(before, printed.toString());
      run(() -> field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n')));
      assertTrue(printed.toString().contains("[西北]"));
      run(modes.get(0)::doClick);
    }
  }
}
