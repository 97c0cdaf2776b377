/*
 * Tests the dialog classes: plain dialogs with one or more pages, the error dialog, progress
 * dialogs run in the foreground and the background, the wizard example, the login page and the
 * window-style helper. Calls that block until a dialog closes run on their own thread, and the
 * test thread finds the dialog by title and closes it. A main method lets one test run a short
 * program in a fresh JVM.
 */
package uiframework.uiDialogs;

import static org.junit.jupiter.api.Assertions.*;
import static uiframework.Gui.button;
import static uiframework.Gui.findAll;
import static uiframework.Gui.onEdt;
import static uiframework.Gui.run;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPasswordField;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;

import com.jidesoft.swing.JideTabbedPane;

import uiframework.Gui;
import uiframework.uiDialogs.errorDialog.UIErrorDialog;
import uiframework.uiDialogs.uiPlainDialog.UIPlainDialog;
import uiframework.uiDialogs.uiPlainDialog.UIPlainDialogHasCancle;
import uiframework.uiDialogs.uiPlainDialog.UIPlainDialogPanel;
import uiframework.uiDialogs.uiProgressDialog.UIProgressDialog;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialog;
import uiframework.uiPanels.UILoginPanelForWizard;

class DialogTest {

  @AfterEach
  void tearDown() throws Exception {
    Gui.disposeAll();
  }

  /**
   * Builds a page with a fixed title and size; the dialog shows it under that title.
   */
  private static UIPlainDialogPanel page(String title) {
    UIPlainDialogPanel p = new UIPlainDialogPanel() {
      public String getTitle() {
        return title;
      }
    };
    p.setSize(200, 100);
    return p;
  }

  @org.junit.jupiter.api.Test
  void plainDialogConfirmSetsFlagOneAndClosingSetsZero() throws Exception {
    UIPlainDialog one = onEdt(() -> {
      UIPlainDialog d = new UIPlainDialog();
      d.addUIPlainDialogContent(page("一页"));
      d.setVisible(true);
      return d;
    });
    // With a single page, the page title becomes the dialog's title.
    assertEquals("一页", one.getTitle());
    run(button(one, "确定")::doClick);
    // Confirming sets the button flag to 1 and disposes the dialog.
    assertEquals(1, one.getButtonFlag());
    assertFalse(one.isDisplayable());

    UIPlainDialog two = onEdt(() -> {
      UIPlainDialog d = new UIPlainDialog();
      d.addUIPlainDialogContent(page("甲"));
      d.addUIPlainDialogContent(page("乙"));
      d.setVisible(true);
      d.setTitlePanelStatus(false);
      return d;
    });
    // With two or more pages, each page is a tab titled by its page.
    JideTabbedPane tabs = findAll(two, JideTabbedPane.class, t -> true).get(0);
    assertEquals(2, tabs.getTabCount());
    assertEquals("乙", tabs.getTitleAt(1));
    // Closing through the window sets the flag to 0, the same value a cancel gives.
    run(() -> two.dispatchEvent(new WindowEvent(two, WindowEvent.WINDOW_CLOSING)));
    assertEquals(0, two.getButtonFlag());
  }

  @org.junit.jupiter.api.Test
  void plainDialogHasCancleCancelButton() throws Exception {
    UIPlainDialogHasCancle d = onEdt(() -> {
      UIPlainDialogHasCancle dialog = new UIPlainDialogHasCancle();
      dialog.addUIPlainDialogContent(page("带取消"));
      dialog.addUIPlainDialogContent(page("第二页"));
      dialog.setVisible(true);
      dialog.setDecorativePanelStatus(false);
      return dialog;
    });
    assertEquals(2, findAll(d, JideTabbedPane.class, t -> true).get(0).getTabCount());
    assertTrue(button(d, "取消").isShowing());
    run(button(d, "取消")::doClick);
    assertEquals(0, d.getButtonFlag());
    assertFalse(d.isDisplayable());
  }

  @org.junit.jupiter.api.Test
  void errorDialogShowsDescriptionAndStackTrace() throws Exception {
    // showDialog blocks until the dialog closes, so it runs on another thread and the test closes
    // it.
    Thread t = new Thread(() -> UIErrorDialog.showDialog((Frame) null, "错误", "读取失败",
        new IllegalStateException("boom")));
    t.start();
    AtomicBoolean seen = new AtomicBoolean();
    Gui.waitFor(() -> {
      Window w = Gui.showingDialog("错误");
      if (w == null) {
        return false;
      }
      // The text of every text component is joined, so the test does not depend on which component
      // holds the description and which holds the trace.
      String text = findAll(w, JTextComponent.class, c -> true).stream()
          .map(JTextComponent::getText).reduce("", String::concat);
      // The exception is created in this class, so its stack trace must name DialogTest.
      seen.set(text.contains("读取失败") && text.contains("IllegalStateException: boom")
          && text.contains("DialogTest"));
      w.dispose();
      return true;
    });
    t.join(5000);
    assertTrue(seen.get());
  }

  /**
   * An interrupt ends the sleep early and is swallowed, so a cancelled task still finishes and
   * counts.
   */
  private static void pause(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      // cancelled
    }
  }

  @org.junit.jupiter.api.Test
  void progressDialogsRunTheirTasksAndCancelReturnsTrue() throws Exception {
    AtomicInteger done = new AtomicInteger();
    // false means the task was not cancelled; the call returns only after the task has run.
    assertFalse(UIProgressDialog.executeForegroundAndWait(() -> {
      pause(500);
      done.incrementAndGet();
    }, null, "进度", "运行"));
    assertEquals(1, done.get());

    // executeBackground returns at once, so the test polls until the count reaches 2. The monitor
    // is told there are 3 units and is given one after each pause.
    UIProgressDialog.executeBackground(monitor -> {
      monitor.beginTask("后台", 3, true);
      for (int i = 0; i < 3; i++) {
        pause(200);
        monitor.worked(1);
      }
      done.incrementAndGet();
    }, null, "后台进度", "后台", false, true, 0);
    Gui.waitFor(() -> done.get() == 2);

    // the progress dialog is cancelled by closing it
    Thread clicker = new Thread(() -> {
      try {
        Gui.dialog("进度");
        Thread.sleep(300);
        Window w = Gui.showingDialog("进度");
        run(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
    clicker.start();
    assertTrue(UIProgressDialog.executeForegroundAndWait(() -> {
      pause(20000);
      done.incrementAndGet();
    }, null, "进度", "等待取消"));
    clicker.join();
    // the cancelled task is interrupted and ends on its own
    Gui.waitFor(() -> done.get() == 3);

    // The two extra flags select a non-modal dialog; the call still waits for the task and returns
    // false.
    assertFalse(UIProgressDialog.executeForegroundAndWait(monitor -> {
      pause(500);
      done.incrementAndGet();
    }, null, "非模态", "运行", false, true));
    assertEquals(4, done.get());
  }

  @org.junit.jupiter.api.Test
  void progressPopupWaitsOffTheEventThreadAndNeverOutlivesItsTask() throws Exception {
    UIProgressDialog late = new UIProgressDialog(null, "延迟", false, false);
    // The popup is decided only after 3000 ms, while the task takes only 500 ms.
    late.setMillisToDecideToPopup(3000);
    java.util.concurrent.CountDownLatch begun = new java.util.concurrent.CountDownLatch(1);
    new Thread(() -> {
      late.beginTask("延迟", -1, false);
      begun.countDown();
      pause(500);
      late.finished();
    }).start();
    begun.await();
    long start = System.currentTimeMillis();
    // An empty runnable must get through the event thread in under a second, which shows that the
    // wait before the popup does not hold that thread.
    run(() -> { });
    assertTrue(System.currentTimeMillis() - start < 1000);

    UIProgressDialog quick = new UIProgressDialog(null, "瞬间结束", false, false);
    // With no delay and the task finished at once, no dialog may be showing 500 ms later.
    quick.setMillisToDecideToPopup(0);
    quick.beginTask("瞬间结束", 10, false);
    quick.finished();
    Thread.sleep(500);
    assertNull(Gui.showingDialog("瞬间结束"));
  }

  @org.junit.jupiter.api.Test
  void aFailingProgressTaskIsPrinted() throws Exception {
    try (Gui.Printed err = Gui.printedErrors()) {
      UIProgressDialog.executeForegroundAndWait(() -> {
        throw new IllegalStateException("前台任务失败");
      }, null, "进度", "失败");
      UIProgressDialog.executeForegroundAndWait(monitor -> {
        throw new IllegalStateException("前台进度任务失败");
      }, null, "进度", "失败");
      UIProgressDialog.executeBackground(() -> {
        throw new IllegalStateException("后台任务失败");
      }, null, "进度", "失败", false, false, 0);
      UIProgressDialog.executeBackground(monitor -> {
        throw new IllegalStateException("后台进度任务失败");
      }, null, "进度", "失败", false, false, 0);
      // Background failures are printed later on their own threads, so the test polls for them.
      // Foreground failures are already printed when their calls return.
      Gui.waitFor(() -> err.toString().contains("后台任务失败") && err.toString().contains("后台进度任务失败"));
      assertTrue(err.toString().contains("前台任务失败"));
      assertTrue(err.toString().contains("前台进度任务失败"));
    }
  }

  /** A program whose progress dialogs, the first one included, wait on tasks that end at once. */
  public static void main(String[] args) {
    // The results of all 100 calls are OR-ed, so one call reported as cancelled prints true.
    boolean cancelled = false;
    for (int i = 0; i < 100; i++) {
      // Each call runs in a fresh JVM, so the very first progress dialog of the process is covered
      // too.
      cancelled |= UIProgressDialog.executeForegroundAndWait(() -> { }, null, "进度", "瞬间");
    }
    System.out.print(cancelled);
    // exit ends the process even if UI threads are still alive, so the parent is not left waiting.
    System.exit(0);
  }

  @org.junit.jupiter.api.Test
  void progressWaitReturnsFalseForATaskThatEndsBeforeTheDialogShows() throws Exception {
    // The same java command and class path run this class's main in a child process. The child
    // must end within 10 s and print exactly false; the finally block kills it in any case.
    Process program = new ProcessBuilder(ProcessHandle.current().info().command().get(), "-cp",
        System.getProperty("java.class.path"), DialogTest.class.getName()).start();
    try {
      assertTrue(program.waitFor(10, java.util.concurrent.TimeUnit.SECONDS));
      assertEquals("false", new String(program.getInputStream().readAllBytes()));
    } finally {
      program.destroyForcibly();
    }
  }

  @org.junit.jupiter.api.Test
  void progressDemoRunsItsStepsAndCloses() throws Exception {
    // The demo blocks while it runs its steps, so it gets its own thread and must end within 30 s.
    Thread demo = new Thread(() -> UIProgressDialog.main(new String[0]));
    demo.start();
    Gui.dialog("测试进度监视");
    demo.join(30000);
    assertFalse(demo.isAlive());
    Gui.waitFor(() -> Gui.showingDialog("测试进度监视") == null);
  }

  @org.junit.jupiter.api.Test
  void wizardExampleWalksCoverStepsAndFinish() throws Exception {
    run(() -> uiframework.uiDialogs.uiWizardDialog.example.Test.main(new String[0]));
    // The wizard is found as the window that has a next button.
    UIWizardDialog w = (UIWizardDialog) Gui.windowWithButton("下一步");
    assertTrue(button(w, "帮助").isShowing());
    // On the cover page the back button is disabled.
    assertFalse(button(w, "上一步").isEnabled());
    run(button(w, "下一步")::doClick);
    assertEquals("step1", w.getModel().getCurrentComponent().getPanelIdentifier());
    assertEquals(48, w.getModel().getCurrentComponent().getTitlePanelIcon().getIconWidth());
    // The choice on step1 decides where next goes: 页面B leads to step3 and 页面A to step2.
    run(button(w, "页面B")::doClick);
    run(button(w, "下一步")::doClick);
    assertEquals("step3", w.getModel().getCurrentComponent().getPanelIdentifier());
    run(button(w, "上一步")::doClick);
    run(button(w, "页面A")::doClick);
    run(button(w, "下一步")::doClick);
    assertEquals("step2", w.getModel().getCurrentComponent().getPanelIdentifier());
    run(button(w, "下一步")::doClick);
    // Next on the last step leads to the finish page; finishing disposes the wizard and sets the
    // finish code.
    assertEquals("FINISH_PAGE", w.getModel().getCurrentComponent().getPanelIdentifier());
    run(button(w, "完成")::doClick);
    assertFalse(w.isDisplayable());
    assertEquals(UIWizardDialog.FINISH_RETURN_CODE, w.getReturnCode());

    run(() -> uiframework.uiDialogs.uiWizardDialog.example.Test.main(new String[0]));
    UIWizardDialog again = (UIWizardDialog) Gui.windowWithButton("下一步");
    run(button(again, "取消")::doClick);
    assertEquals(UIWizardDialog.CANCEL_RETURN_CODE, again.getReturnCode());
  }

  /** Enters a password and presses Next, closing the error message that a wrong one brings. */
  private static void login(UILoginPanelForWizard panel, String password) throws Exception {
    run(() -> findAll(panel, JPasswordField.class, f -> true).get(0).setText(password));
    // A wrong password opens an error dialog that blocks, so the check runs on its own thread. The
    // loop closes that dialog whenever it appears and polls every 100 ms until the check ends.
    Thread t = new Thread(() -> panel.nextActionPerformed(null));
    t.start();
    while (t.isAlive()) {
      JDialog w = Gui.showingDialog("密码错误");
      if (w != null) {
        run(w::dispose);
      }
      t.join(100);
    }
  }

  @org.junit.jupiter.api.Test
  void loginPageGivesFailedAfterThreeWrongPasswordsAndPassedOnRightOne() throws Exception {
    UILoginPanelForWizard[] panels = new UILoginPanelForWizard[2];
    run(() -> {
      UIWizardDialog dialog = new UIWizardDialog();
      for (int i = 0; i < 2; i++) {
        String id = "login" + i;
        panels[i] = new UILoginPanelForWizard(dialog) {
          public String getPanelIdentifier() {
            return id;
          }
        };
        Hashtable<String, String> users = new Hashtable<String, String>();
        users.put("admin", "secret");
        panels[i].setUsernamePasswordHash(users);
      }
      dialog.setCurrentPanel("login0");
      dialog.setVisible(true);
    });
    login(panels[0], "bad");
    // One wrong password leaves the page still attempting, and three make it fail.
    assertEquals(UILoginPanelForWizard.attemptting, panels[0].getReturnNumber());
    login(panels[0], "bad");
    login(panels[0], "bad");
    assertEquals(UILoginPanelForWizard.failed, panels[0].getReturnNumber());
    // A second panel is used so its attempt count starts fresh.
    login(panels[1], "secret");
    assertEquals(UILoginPanelForWizard.passed, panels[1].getReturnNumber());
  }

  @org.junit.jupiter.api.Test
  void windowStyleBringsFrameToFrontFromConfig() throws Exception {
    JFrame frame = onEdt(() -> {
      JFrame f = new JFrame("前置");
      f.setSize(200, 100);
      return f;
    });
    // toFront shows the frame and keeps it always on top for a while; the test then polls until
    // that flag is cleared.
    assertEquals(Boolean.TRUE, onEdt(() -> Djk_WindowStyle.toFront(frame)));
    assertTrue(frame.isShowing());
    assertTrue(frame.isAlwaysOnTop());
    Gui.waitFor(() -> !frame.isAlwaysOnTop());
    // The zone comes from the alarm config, read both through its own getter and by key.
    assertEquals("fujian", Djk_WindowStyle.getZone());
    assertEquals("fujian", Djk_WindowStyle.getAlarmConfigInfo("zone"));
    assertNotNull(Djk_WindowStyle.getTreeleaf());
  }
}
