package uiframework;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/** Test helpers: run on the event thread, find components, wait for a condition. */
public final class Gui {

  private Gui() {
  }

  public static <T> T onEdt(Callable<T> call) throws Exception {
    AtomicReference<T> result = new AtomicReference<T>();
    AtomicReference<Exception> error = new AtomicReference<Exception>();
    SwingUtilities.invokeAndWait(() -> {
      try {
        result.set(call.call());
      } catch (Exception e) {
        error.set(e);
      }
    });
    if (error.get() != null) {
      throw error.get();
    }
    return result.get();
  }

  public static void run(Runnable r) throws Exception {
    onEdt(() -> {
      r.run();
      return null;
    });
  }

  /** Every component of the given type under root (root included) that matches. */
  public static <T> List<T> findAll(Component root, Class<T> type, Predicate<T> test) {
    List<T> found = new ArrayList<T>();
    if (type.isInstance(root) && test.test(type.cast(root))) {
      found.add(type.cast(root));
    }
    if (root instanceof Container) {
      for (Component c : ((Container) root).getComponents()) {
        found.addAll(findAll(c, type, test));
      }
    }
    return found;
  }

  /** The texts of the items a list model shows. */
  public static List<String> items(javax.swing.ListModel<?> model) {
    List<String> shown = new ArrayList<String>();
    for (int i = 0; i < model.getSize(); i++) {
      shown.add(String.valueOf(model.getElementAt(i)));
    }
    return shown;
  }

  public static AbstractButton button(Component root, String text) {
    List<AbstractButton> all = findAll(root, AbstractButton.class, b -> text.equals(b.getText()));
    return all.isEmpty() ? null : all.get(0);
  }

  public static Window windowWithButtonOrNull(String text) {
    for (Window w : Window.getWindows()) {
      if (w.isShowing() && button(w, text) != null) {
        return w;
      }
    }
    return null;
  }

  /** The first showing window whose tree holds a button with this text, waiting up to 10 s. */
  public static Window windowWithButton(String text) throws Exception {
    waitFor(() -> windowWithButtonOrNull(text) != null);
    return windowWithButtonOrNull(text);
  }

  public static void waitFor(BooleanSupplier condition) throws Exception {
    long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("condition not reached in 10 s");
      }
      Thread.sleep(50);
    }
  }

  /** The first component of the type in a showing window, waiting up to 10 s. */
  public static <T> T waitForFirst(Class<T> type) throws Exception {
    AtomicReference<T> found = new AtomicReference<T>();
    waitFor(() -> {
      for (Window w : Window.getWindows()) {
        List<T> all = w.isShowing() ? findAll(w, type, c -> true) : new ArrayList<T>();
        if (!all.isEmpty()) {
          found.set(all.get(0));
          return true;
        }
      }
      return false;
    });
    return found.get();
  }

  /** The showing dialog with this title, or null. */
  public static JDialog showingDialog(String title) {
    for (Window w : Window.getWindows()) {
      if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) {
        return (JDialog) w;
      }
    }
    return null;
  }

  /** The dialog with this title, waiting up to 10 s for it to show. */
  public static JDialog dialog(String title) throws Exception {
    waitFor(() -> showingDialog(title) != null);
    return showingDialog(title);
  }

  /** Sends System.out (or System.err) to a buffer until closed; toString() is what was printed so far. */
  public static final class Printed implements AutoCloseable {
    private final PrintStream out = System.out;
    private final PrintStream err = System.err;
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    private Printed(boolean errors) {
      if (errors) {
        System.setErr(new PrintStream(bytes, true));
      } else {
        System.setOut(new PrintStream(bytes, true));
      }
    }

    public String toString() {
      return bytes.toString();
    }

    public void close() {
      System.setOut(out);
      System.setErr(err);
    }
  }

  public static Printed printed() {
    return new Printed(false);
  }

  public static Printed printedErrors() {
    return new Printed(true);
  }

  public static void disposeAll() throws Exception {
    run(() -> {
      for (Window w : Window.getWindows()) {
        w.dispose();
      }
    });
  }
}
