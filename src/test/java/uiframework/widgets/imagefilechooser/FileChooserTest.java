/*
 * Tests the image chooser, thumbnail list, remote file chooser, save dialogs and an FTP-backed
 * view against temporary folders. folders runs once before all tests: it builds a temp root
 * holding a local image folder and a file-server tree, and points the image.dir and
 * file.server.root properties at them before any chooser class is used. Modal dialogs are opened
 * from separate threads, then found through Gui helpers and clicked on the event thread.
 */
package uiframework.widgets.imagefilechooser;

import static org.junit.jupiter.api.Assertions.*;
import static uiframework.Gui.findAll;
import static uiframework.Gui.run;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.mockftpserver.fake.FakeFtpServer;

import uiframework.Ftp;
import uiframework.Gui;
import uiframework.widgets.imagefilechooser.thumb.JIIcon;
import uiframework.widgets.imagefilechooser.thumb.ThumbList;
import uiframework.widgets.imagefilechooser.thumb.ThumbListPane;
import uiframework.widgets.imagefilechooser.thumb.ThumbPreferences;
import uiframework.widgets.remoteFileChooser.MutilTypeFileFilter;
import uiframework.widgets.remoteFileChooser.RemoteFile;
import uiframework.widgets.remoteFileChooser.RemoteFileChooser;
import uiframework.widgets.remoteFileChooser.RemoteFileSaveDialog;
import uiframework.widgets.remoteFileChooser.RemoteFileSystemView;
import uiframework.widgets.remoteFileChooser.RemoteFtpFileSystemView;

class FileChooserTest {

  /**
   * The local image folder; tests delete it and fill it again.
   */
  static File local;
  static File server;

  /**
   * Writes a blank PNG of the given width and height 40, creating the folder first; the content is
   * PNG whatever extension the name carries.
   */
  static void image(File dir, String name, int width) throws Exception {
    dir.mkdirs();
    ImageIO.write(new BufferedImage(width, 40, BufferedImage.TYPE_INT_RGB), "png", new File(dir, name));
  }

  @BeforeAll
  static void folders() throws Exception {
    File root = Files.createTempDirectory("chooser").toFile();
    local = new File(root, "local");
    server = new File(root, "server");
    // Set before any chooser class runs; the first test checks that support.TempDir.IMAGEDIR took
    // this value.
    System.setProperty("image.dir", local.getPath());
    System.setProperty("file.server.root", server.getPath());
    // The server image folder holds three 50-wide PNGs and a text file that must not appear in the
    // chooser.
    File images = new File(server, "data/image");
    for (String n : new String[] { "c.png", "d.png", "e.png" }) {
      image(images, n, 50);
    }
    new File(images, "notes.txt").createNewFile();
    // The display root holds station1.fac.g and a sub folder, and the bay root holds bay1.pic.g
    // and an empty old folder.
    new File(server, "data/graph/display/sub").mkdirs();
    new File(server, "data/graph/display/station1.fac.g").createNewFile();
    new File(server, "data/graph/display/sub/x.fac.g").createNewFile();
    new File(server, "data/graph/bay/old").mkdirs();
    new File(server, "data/graph/bay/bay1.pic.g").createNewFile();
  }

  @AfterEach
  void tearDown() throws Exception {
    Gui.disposeAll();
  }

  @Test
  void imageChooserRefreshesFromTheFileServerThenShowsFiltersAndChoosesLocalImages() throws Exception {
    // printed captures standard output, so the demo's printout of the chosen files can be checked.
    try (Gui.Printed printed = Gui.printed()) {
      // the local image folder is missing when the chooser opens
      assertEquals(local.getPath(), support.TempDir.IMAGEDIR);
      // Deleting the folder makes the chooser open on nothing, so the list starts empty.
      local.delete();
      new Thread(() -> ImageChooserDialog.main(new String[0])).start();
      ImageChooserDialog chooser = (ImageChooserDialog) Gui.windowWithButton("刷新");
      ThumbList list = findAll(chooser, ThumbList.class, l -> true).get(0);
      assertEquals(0, list.getModel().getSize());
      // stale.png exists only locally. After the refresh it is gone and the list equals the
      // server's three PNGs, so the refresh replaces the folder's contents and leaves out
      // notes.txt.
      image(local, "stale.png", 30);
      // Queued with invokeLater rather than run, so the test thread does not wait for the click
      // handler; it polls the list instead.
      javax.swing.SwingUtilities.invokeLater(Gui.button(chooser, "刷新")::doClick);
      Gui.waitFor(() -> Gui.items(list.getModel()).equals(Arrays.asList("c.png", "d.png", "e.png")));
      assertFalse(new File(local, "stale.png").exists());
      run(() -> list.setSelectionInterval(0, 0));
      run(Gui.button(chooser, "确定")::doClick);
      // The demo prints the chosen files as a bracketed list followed by a newline.
      Gui.waitFor(() -> printed.toString().contains("[" + new File(local, "c.png").getPath() + "]\n"));
    }

    ImageChooserDialog again = Gui.onEdt(ImageChooserDialog::new);
    again.loadDirectory(local.getPath());
    AtomicInteger result = new AtomicInteger(-5);
    // showOpenDialog blocks until the dialog closes, so it runs on its own thread. result starts
    // at -5, so reaching 0 proves the dialog returned.
    new Thread(() -> result.set(again.showOpenDialog(null))).start();
    Gui.windowWithButton("刷新");
    ThumbList list = findAll(again, ThumbList.class, l -> true).get(0);
    Gui.waitFor(() -> list.getModel().getSize() == 3);
    // Thumbnails load in the background. The test waits until the first cell shows a JIIcon wider
    // than 1 pixel, then sleeps before checking that loading left the order unchanged.
    Gui.waitFor(() -> {
      JLabel cell = findAll((java.awt.Component) list.getCellRenderer().getListCellRendererComponent(
          list, list.getModel().getElementAt(0), 0, false, false), JLabel.class, l -> true).get(0);
      return cell.getIcon() instanceof JIIcon && cell.getIcon().getIconWidth() > 1;
    });
    Thread.sleep(300);
    assertEquals(Arrays.asList("c.png", "d.png", "e.png"), Gui.items(list.getModel()));
    // Typing "d" filters the list down to d.png, and clearing the text brings all three back.
    run(() -> ((javax.swing.JTextField) list.getTextField()).setText("d"));
    assertEquals(Arrays.asList("d.png"), Gui.items(list.getModel()));
    run(() -> ((javax.swing.JTextField) list.getTextField()).setText(""));
    run(() -> list.setSelectionInterval(0, 1));
    run(Gui.button(again, "确定")::doClick);
    Gui.waitFor(() -> result.get() == 0);
    assertEquals(Arrays.asList(new File(local, "c.png"), new File(local, "d.png")),
        Arrays.asList(again.getSelectedFiles()));
  }

  @Test
  void thumbListPaneLoadsAFolderInEachSortOrder() throws Exception {
    File dir = Files.createTempDirectory("thumbs").toFile();
    // The files differ in name case, extension, width (90, 10, 50) and modification time (A, then
    // c, then b), so the sort orders produce distinct lists.
    image(dir, "b.png", 90);
    image(dir, "A.jpg", 10);
    image(dir, "c.gif", 50);
    new File(dir, "b.png").setLastModified(3000000000L);
    new File(dir, "A.jpg").setLastModified(1000000000L);
    new File(dir, "c.gif").setLastModified(2000000000L);
    ThumbListPane pane = Gui.onEdt(() -> new ThumbListPane(new ImageChooserPanel()));
    // Row n is the expected ascending list for sort order n; descending runs reverse it.
    String[][] ascending = { { "A.jpg", "b.png", "c.gif" }, { "c.gif", "A.jpg", "b.png" },
        { "A.jpg", "c.gif", "b.png" }, { "A.jpg", "c.gif", "b.png" }, { "A.jpg", "b.png", "c.gif" } };
    try {
      for (int order = 0; order < 5; order++) {
        for (boolean descending : new boolean[] { false, true }) {
          ThumbPreferences.getInstance().setThumbnailSortOrder(order);
          ThumbPreferences.getInstance().setThumbnailSortDesend(descending);
          List<String> expected = new ArrayList<String>(Arrays.asList(ascending[order]));
          if (descending) {
            java.util.Collections.reverse(expected);
          }
          pane.loadDirectory(dir);
          // The folder is loaded twice in a row, and the list must still settle on the expected
          // order.
          pane.loadDirectory(dir);
          Gui.waitFor(() -> Gui.items(pane.getFileListModel()).equals(expected));
          // After the first match the test sleeps and checks again, so a late background load that
          // reorders or repeats entries fails.
          Thread.sleep(100);
          assertEquals(expected, Gui.items(pane.getFileListModel()));
        }
      }
    } finally {
      // ThumbPreferences is a shared singleton, so order 0 ascending is restored even when an
      // assertion fails.
      ThumbPreferences.getInstance().setThumbnailSortOrder(0);
      ThumbPreferences.getInstance().setThumbnailSortDesend(false);
    }
  }

  /** Chooses file in the list and presses the approve button; until the chooser has settled a choice may not take, so again until done. */
  private static void choose(JFileChooser fc, JList<?> files, File file, java.util.function.BooleanSupplier done) throws Exception {
    // At most 20 tries, 100 ms apart. Each try selects the file by its path in the list model and
    // presses the approve button, whose text comes from the chooser's UI.
    for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
      run(() -> files.setSelectedIndex(Gui.items(files.getModel()).indexOf(file.getPath())));
      run(Gui.button(fc, fc.getUI().getApproveButtonText(fc))::doClick);
      Thread.sleep(100);
    }
  }

  @Test
  void remoteChooserWalksTheFileServerAndChoosesAFile() throws Exception {
    new Thread(() -> uiframework.widgets.remoteFileChooser.Test.main(new String[0])).start();
    JFileChooser fc = Gui.waitForFirst(JFileChooser.class);
    RemoteFileSystemView view = (RemoteFileSystemView) fc.getFileSystemView();
    // The roots are the two configured folders in order, and the chooser starts in the first.
    assertEquals(Arrays.asList("data/graph/display", "data/graph/bay"),
        Arrays.asList(Arrays.stream(view.getRoots()).map(File::getPath).toArray()));
    assertEquals("data/graph/display", fc.getCurrentDirectory().getPath());
    File[] shown = view.getFiles(fc.getCurrentDirectory(), true);
    assertEquals(Arrays.asList("station1.fac.g", "sub"), Arrays.asList(Arrays.stream(shown).map(File::getName).toArray()));
    assertFalse(shown[0].isDirectory());
    assertTrue(shown[1].isDirectory());
    JList<?> files = findAll(fc, JList.class, l -> l.getModel().getSize() == 2).get(0);
    // Approving a folder opens it instead of choosing it, so the loop stops once the current
    // directory ends with "sub".
    choose(fc, files, shown[1], () -> fc.getCurrentDirectory().getPath().endsWith("sub"));
    assertEquals("data/graph/display/sub", fc.getCurrentDirectory().getPath());
    run(fc::changeToParentDirectory);
    assertEquals("data/graph/display", fc.getCurrentDirectory().getPath());
    // old is the empty folder under the bay root; its parent is that root.
    File old = Arrays.stream(view.getFiles(view.getRoots()[1], true)).filter(File::isDirectory).findFirst().get();
    run(() -> fc.setCurrentDirectory(old));
    run(fc::changeToParentDirectory);
    assertEquals("data/graph/bay", fc.getCurrentDirectory().getPath());
    run(() -> fc.setCurrentDirectory(view.getRoots()[0]));
    // Approving a file closes the chooser with exactly that one file selected.
    choose(fc, files, shown[0], () -> !fc.isShowing());
    assertFalse(fc.isShowing());
    assertEquals("station1.fac.g", fc.getSelectedFile().getName());
    assertEquals(1, fc.getSelectedFiles().length);
  }

  @Test
  void saveDialogsFiltersAndTheFtpFolder() throws Exception {
    try (Gui.Printed printed = Gui.printed()) {
      MutilTypeFileFilter.main(new String[0]);
      // For the first file type, main prints the description, extension and directory, each on its
      // own line.
      assertTrue(printed.toString().contains("厂站图\n.fac.g\ndata/graph/display"));
    }
    List<MutilTypeFileFilter> filters = new ArrayList<MutilTypeFileFilter>();
    for (uiframework.widgets.remoteFileChooser.FileTypeInfo type : MutilTypeFileFilter.readPortFile()) {
      filters.add(new MutilTypeFileFilter(type.getExtensionName(), type.getTypeDescription()));
    }
    assertTrue(filters.get(1).accept(new RemoteFile("data/graph/bay/bay1.pic.g")));
    RemoteFile station = new RemoteFile("data/graph/display/station1.fac.g");
    station.setDirectory(false);
    // A RemoteFile marked as not a directory, with a .fac.g name, is rejected by the filter that
    // accepts bay1.pic.g.
    assertFalse(filters.get(1).accept(station));

    RemoteFileChooser chooser = new RemoteFileChooser();
    chooser.setCurrentDirectory("data/graph/bay");
    chooser.setRemoteFileFilter(new ArrayList<MutilTypeFileFilter>(filters));
    AtomicInteger result = new AtomicInteger(-5);
    new Thread(() -> result.set(chooser.showSaveDialogForMultiType(null))).start();
    JFileChooser fc = Gui.waitForFirst(JFileChooser.class);
    // The accept-all filter is subtracted when it is in use, which leaves the two types passed in.
    assertEquals(2, fc.getChoosableFileFilters().length - (fc.isAcceptAllFileFilterUsed() ? 1 : 0));
    run(() -> {
      fc.setSelectedFile(new RemoteFile("data/graph/bay/new.pic.g"));
      fc.approveSelection();
    });
    Gui.waitFor(() -> result.get() == JFileChooser.APPROVE_OPTION);
    assertEquals("new.pic.g", chooser.getSelectFileInfo().getFileName());

    run(() -> RemoteFileSaveDialog.main(new String[0]));
    JDialog save = Gui.dialog("保存文件");
    assertNotNull(Gui.button(save, "确定"));

    // Ftp.start takes path and content pairs: two empty files under /data/graph/new.
    FakeFtpServer ftp = Ftp.start("/data/graph/new/n1.fac.g", "", "/data/graph/new/n2.fac.g", "");
    try {
      RemoteFtpFileSystemView ftpView = new RemoteFtpFileSystemView();
      File[] listed = ftpView.getFiles(new RemoteFile("any"), true);
      // Names are sorted before comparing, so the server's listing order does not matter.
      assertEquals(Arrays.asList("n1.fac.g", "n2.fac.g"), Arrays.asList(Arrays.stream(listed).map(File::getName).sorted().toArray()));
      assertFalse(listed[0].isDirectory());
    } finally {
      ftp.stop();
    }
  }

  @Test
  void fileSystemViewParentAndRootWalk() {
    RemoteFileSystemView view = new RemoteFileSystemView();
    // Roots are set by hand here: isRoot is true for a root path and false for a folder below it,
    // and the parent of a path is that path minus its last segment.
    view.setRoots(Arrays.asList("data/graph/display", "data/graph/bay"));
    assertTrue(view.isRoot(new RemoteFile("data/graph/bay")));
    assertFalse(view.isRoot(new RemoteFile("data/graph/display/sub")));
    assertEquals("data/graph/display/sub", view.getParentDirectory(new RemoteFile("data/graph/display/sub/deep")).getPath());
    view.setDefaultDirectory("data/graph/bay");
    assertTrue(view.getDefaultDirectory().isDirectory());
  }
}
