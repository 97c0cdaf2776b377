/*
 * Drives the online sync wizard and its helper tools end to end against a local sync peer thread,
 * the FTP server from Ftp.start, and seeded database tables. servers() starts both servers once
 * for the class and fills the tables. Each test opens windows on the event thread through Gui,
 * then waits for log text or an enabled button. tearDown resets the peer's reply code and disposes
 * every window, so one test's state does not reach the next. The peer records each request's raw
 * bytes, which lets tests check the binary layout the client sent.
 */
package uiframework.datasyn;

import static org.junit.jupiter.api.Assertions.*;
import static uiframework.Gui.button;
import static uiframework.Gui.findAll;
import static uiframework.Gui.onEdt;
import static uiframework.Gui.run;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.mockftpserver.fake.FakeFtpServer;

import support.DataClient;
import uiframework.Db;
import uiframework.Ftp;
import uiframework.Gui;
import uiframework.datasyn.tools.FTPTool;
import uiframework.datasyn.tools.SynResultTool;
import uiframework.datasyn.tools.SynSocket;
import uiframework.datasyn.ui.CmdPanel;
import uiframework.datasyn.ui.VersionPanel;
import uiframework.uiDialogs.uiPlainDialog.UIPlainDialog;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialog;

class DataSynTest {

  /** The sync server's part: reads each request, keeps its bytes and answers with code (and descr). */
  static class SyncPeer extends Thread {
    /**
     * Bound to port 0 on loopback, so the system picks a free port; servers() publishes that port.
     */
    final ServerSocket server;
    final List<byte[]> requests = new ArrayList<byte[]>();
    /**
     * The reply code for the next request. It is volatile because tests set it from their own
     * thread while run reads it on the peer thread; -2 also sends descr, and DROP sends nothing.
     */
    volatile int code = 0;
    volatile String descr = "";
    static final int DROP = 99;

    /**
     * A daemon thread, so a peer still blocked in accept cannot keep the JVM alive after the tests
     * finish.
     */
    SyncPeer() throws Exception {
      server = new ServerSocket(0, 5, java.net.InetAddress.getLoopbackAddress());
      setDaemon(true);
      start();
    }

    public void run() {
      // Loops until stop() closes the server socket; the accept that then fails lands in the
      // catch, and the loop test ends the thread.
      while (!server.isClosed()) {
        try (Socket s = server.accept()) {
          InputStream in = s.getInputStream();
          byte[] kind = in.readNBytes(4);
          // A kind 1 request has 56 more bytes and any other kind has 16, so a kind 1 request is
          // 60 bytes in all and a kind 2 request is 20; reading exactly that many keeps each
          // request whole.
          byte[] rest = in.readNBytes(ByteBuffer.wrap(kind).getInt() == 1 ? 56 : 16);
          ByteArrayOutputStream all = new ByteArrayOutputStream();
          all.write(kind);
          all.write(rest);
          synchronized (requests) {
            requests.add(all.toByteArray());
          }
          // DROP closes the connection with no reply, after the request has been recorded.
          if (code == DROP) {
            continue;
          }
          DataOutputStream out = new DataOutputStream(s.getOutputStream());
          out.writeInt(code);
          if (code == -2) {
            // A -2 reply is the code, then the byte length of descr, then its bytes in the
            // platform charset.
            out.writeInt(descr.getBytes().length);
            out.write(descr.getBytes());
          }
          out.flush();
          // Blocks until the client sends a byte or closes, which keeps this end open while the
          // client reads the reply.
          s.getInputStream().read();
        } catch (Exception e) {
          // closed
        }
      }
    }
  }

  static SyncPeer peer;
  static FakeFtpServer ftp;

  @BeforeAll
  static void servers() throws Exception {
    peer = new SyncPeer();
    // Set before any dialog opens, so the client side can find the peer's chosen port.
    System.setProperty("pdi.syn.server.port", String.valueOf(peer.server.getLocalPort()));
    // Serves the three log files whose texts the wizard and command panel tests wait for.
    ftp = Ftp.start("/data/users/osa/adm/sync_online/maintenance_check.log", "check ok: db1\n",
        "/data/users/osa/adm/sync_online/sync_online.log", "published scada\n",
        "/data/users/osa/adm/sync_online/status.log", "sync service running\n");
    // TABLE is an SQL keyword, hence the quoted name; clearing first makes the seeded rows the
    // only ones.
    Db.clear("gdidict.dmi_dbpack", "gdidict.sync_status", "gro.phy_errmsg", "syn.\"TABLE\"");
    Db.insert("gdidict.dmi_dbpack", "db1");
    Db.insert("gdidict.dmi_dbpack", "db2");
    Db.insert("gdidict.sync_status", 0);
    // Of the two scada kind 0 rows, only db1's has differing last two values; the check list test
    // expects that row alone when it asks for changed rows.
    Db.insert("syn.\"TABLE\"", "scada", "0", "db1", "substation", "v2", "v1");
    Db.insert("syn.\"TABLE\"", "scada", "0", "db2", "breaker", "v3", "v3");
    Db.insert("syn.\"TABLE\"", "scada", "1", "db1", "substation", "v2", "v1");
    Db.insert("syn.\"TABLE\"", "pas", "0", "db1", "load", "v1", "v1");
  }

  @AfterAll
  static void stop() throws Exception {
    ftp.stop();
    peer.server.close();
    System.clearProperty("pdi.syn.server.port");
  }

  @AfterEach
  void tearDown() throws Exception {
    // Undoes a -2 or DROP setting, so later tests get a plain success reply.
    peer.code = 0;
    Gui.disposeAll();
  }

  /**
   * Only the current wizard page's components are showing, so the first showing text area is that
   * page's log.
   */
  private static JTextArea log(java.awt.Container c) {
    return findAll(c, JTextArea.class, a -> a.isShowing()).get(0);
  }

  private static JTable table(java.awt.Container c) {
    return findAll(c, JTable.class, t -> t.isShowing()).get(0);
  }

  private static String id(UIWizardDialog d) {
    return d.getModel().getCurrentComponent().getPanelIdentifier();
  }

  /**
   * Waits for the page's background work to enable Next, because doClick on a disabled button
   * fires no action and the step would not advance.
   */
  private static void next(UIWizardDialog d) throws Exception {
    Gui.waitFor(() -> d.getNextButton().isEnabled());
    run(d.getNextButton()::doClick);
  }

  @Test
  void wizardChecksAndPublishesTheChosenDatabases() throws Exception {
    run(() -> DataSyn.showDataSynDialog(new JFrame()));
    UIWizardDialog d = (UIWizardDialog) Gui.windowWithButton("下一步");
    assertEquals("在线同步", d.getTitle());
    next(d);
    // The opening step's work must finish with the success text before the second Next can move
    // on.
    Gui.waitFor(() -> log(d).getText().contains("操作成功！"));
    next(d);
    assertEquals("step2", id(d));
    assertNotNull(button(d, "scada"));
    assertNotNull(button(d, "pas"));
    // Clicking toggles the db1 box; the check request below carries db1 as its database.
    run(((JCheckBox) button(d, "db1"))::doClick);
    assertNotNull(button(d, "db2"));
    next(d);
    assertEquals("step3", id(d));
    Gui.waitFor(() -> log(d).getText().contains("check ok: db1"));
    // By the time the check log shows, the wizard has written status 2 to sync_status.
    assertEquals(Arrays.asList(Arrays.asList("2")), DataClient.query("select status from gdidict.sync_status"));
    JTable checks = table(d);
    assertEquals(1, checks.getRowCount());
    assertEquals("substation", checks.getValueAt(0, 3));
    // The check request has the int kind 1 in bytes 0–3, the module name in 4–19 and the database
    // name in 24–39, each trimmed of padding.
    byte[] check = peer.requests.get(peer.requests.size() - 1);
    assertEquals(1, ByteBuffer.wrap(check, 0, 4).getInt());
    assertEquals("scada", new String(check, 4, 16).trim());
    assertEquals("db1", new String(check, 24, 16).trim());
    next(d);
    assertEquals("step4", id(d));
    next(d);
    Gui.waitFor(() -> log(d).getText().contains("published scada"));
    // The publish request has kind 2 and the module name in bytes 4–19.
    byte[] publish = peer.requests.get(peer.requests.size() - 1);
    assertEquals(2, ByteBuffer.wrap(publish, 0, 4).getInt());
    assertEquals("scada", new String(publish, 4, 16).trim());
    assertEquals(1, table(d).getRowCount());
    next(d);
    assertFalse(d.isDisplayable());
    assertEquals(UIWizardDialog.FINISH_RETURN_CODE, d.getReturnCode());
  }

  @Test
  void refusedCheckShowsTheServersTextAndKeepsNextOff() throws Exception {
    // The peer answers -2 with this text, and the step 3 warning dialog must show it.
    peer.code = -2;
    peer.descr = "db1 locked";
    // The chosen databases are set directly, because this test opens step 3 without passing
    // through step 2.
    DataSyn.SELECTDBS = new Vector<Object>(Arrays.asList("db1"));
    UIWizardDialog d = onEdt(() -> {
      UIWizardDialog w = new UIWizardDialog(new JFrame(), "在线同步", false);
      new uiframework.datasyn.ui.DataSyncStep3(w);
      w.setCurrentPanel("step3");
      w.setVisible(true);
      return w;
    });
    javax.swing.JDialog warning = Gui.dialog("系统提示");
    assertEquals(1, findAll(warning, javax.swing.JLabel.class, l -> "db1 locked".equals(l.getText())).size());
    run(warning::dispose);
    assertFalse(d.getNextButton().isEnabled());

    // A raw exchange checks that the reply map holds the code as a string along with the peer's
    // descr; the 20-byte request matches what the peer reads for a kind other than 1.
    SynSocket socket = new SynSocket(d);
    socket.connect();
    socket.SendRequest(new Vector<Object>(Arrays.asList(ByteBuffer.allocate(4).putInt(2).array(), new byte[16])));
    Hashtable reply = socket.ReceiveData();
    socket.disConnect();
    assertEquals("-2", reply.get("code"));
    assertEquals("db1 locked", reply.get("descr"));
  }

  @Test
  void failedErrorTableQueryIsLoggedAndKeepsNextOff() throws Exception {
    // Renaming the error table makes step 1's query fail; the finally block renames it back so
    // other tests still find it.
    DataClient.RDBCommand("alter table gro.phy_errmsg rename to phy_errmsg_gone");
    try {
      UIWizardDialog d = onEdt(() -> {
        UIWizardDialog w = new UIWizardDialog(new JFrame(), "在线同步", false);
        new uiframework.datasyn.ui.DataSyncStep1(w);
        w.setCurrentPanel("step1");
        w.setVisible(true);
        return w;
      });
      Gui.waitFor(() -> log(d).getText().contains("PHY_ERRMSG"));
      assertFalse(d.getNextButton().isEnabled());
    } finally {
      DataClient.RDBCommand("alter table gro.phy_errmsg_gone rename to phy_errmsg");
    }
  }

  @Test
  void aDroppedLinkIsAFailedReplyAndIsShown() throws Exception {
    peer.code = SyncPeer.DROP;
    SynSocket socket = new SynSocket(null);
    socket.connect();
    socket.SendRequest(new Vector<Object>(Arrays.asList(ByteBuffer.allocate(4).putInt(2).array(), new byte[16])));
    // ReceiveData runs on its own thread, which leaves the test thread free to find and close the
    // warning dialog before reading the reply; a dropped link must come back as code -1.
    java.util.concurrent.Future<Hashtable> reply = java.util.concurrent.Executors.newSingleThreadExecutor().submit(socket::ReceiveData);
    run(Gui.dialog("系统提示")::dispose);
    assertEquals("-1", reply.get().get("code"));
    socket.disConnect();
  }

  @Test
  void checkListConditionForOneAndSeveralDatabases() throws Exception {
    SynResultTool tool = new SynResultTool("tier", "图库一体化", "syn.table", "校验列表");
    JPanel one = tool.getDataPanel("scada", "0", false, new Vector<Object>(Arrays.asList("db2")));
    assertEquals(1, findAll(one, JTable.class, t -> true).get(0).getRowCount());
    JPanel several = tool.getDataPanel("scada", "0", false, new Vector<Object>(Arrays.asList("db1", "db2")));
    assertEquals(2, findAll(several, JTable.class, t -> true).get(0).getRowCount());
    // An empty database list gives no rows, but the table still has its six columns.
    JPanel none = tool.getDataPanel("scada", "0", false, new Vector<Object>());
    assertEquals(0, findAll(none, JTable.class, t -> true).get(0).getRowCount());
    assertEquals(6, findAll(none, JTable.class, t -> true).get(0).getColumnCount());
    // Passing true with a null list asks for changed rows, and the only one expected is db1's
    // scada row.
    JPanel changed = tool.getDataPanel("scada", "0", true, null);
    JTable rows = findAll(changed, JTable.class, t -> true).get(0);
    assertEquals(1, rows.getRowCount());
    assertEquals("db1", rows.getValueAt(0, 2));
  }

  @Test
  void commandPanelRunsACommandAndShowsItsLog() throws Exception {
    UIPlainDialog dialog = onEdt(() -> {
      UIPlainDialog p = new UIPlainDialog();
      p.addUIPlainDialogContent(new CmdPanel());
      p.setVisible(true);
      return p;
    });
    assertNotNull(button(dialog, "重启同步服务"));
    // The log this button shows comes from status.log on the FTP server.
    run(button(dialog, "查看同步状态")::doClick);
    Gui.waitFor(() -> log(dialog).getText().contains("sync service running"));
  }

  @Test
  void versionPanelShowsItsTwoTabs() throws Exception {
    UIWizardDialog d = onEdt(() -> {
      UIWizardDialog w = new UIWizardDialog();
      VersionPanel page = new VersionPanel(w);
      w.setCurrentPanel(page.getPanelIdentifier());
      w.setVisible(true);
      return w;
    });
    List<JTabbedPane> tabs = findAll(d, JTabbedPane.class, t -> t.isShowing());
    assertEquals(Arrays.asList("成功校验结果", "成功同步结果"),
        Arrays.asList(tabs.get(0).getTitleAt(0), tabs.get(1).getTitleAt(0)));
  }

  @Test
  void ftpToolGetsPutsListsReadsAndDeletes() throws Exception {
    // The configured server address is used as the host, and the server answering is the one
    // Ftp.start opened on local port 21.
    String host = support.SystemConfig.getPdiServerAddr();
    File local = Files.createTempFile("ftp", ".txt").toFile();
    Files.writeString(local.toPath(), "line one\nline two\n");
    FTPTool.putFile(host, "osa", "PASSWORD_PLACEHOLDER", "/data/up.txt", local.getPath());
    FTPTool.putFile(host, "osa", "PASSWORD_PLACEHOLDER", "/data/up2.txt", local.getPath());
    assertTrue(FTPTool.listFileNames(host, "osa", "PASSWORD_PLACEHOLDER", "/data").containsAll(Arrays.asList("up.txt", "up2.txt")));
    File back = new File(local.getPath() + ".back");
    FTPTool.getFile(host, "osa", "PASSWORD_PLACEHOLDER", "/data/up.txt", back.getPath());
    assertEquals("line one\nline two\n", Files.readString(back.toPath()));
    assertEquals("line one\nline two\n", FTPTool.getLogMsg(host, "osa", "PASSWORD_PLACEHOLDER", "/data/up.txt"));
    BufferedReader reader = FTPTool.getLogBufferedReader(host, "osa", "PASSWORD_PLACEHOLDER", "/data/up.txt");
    assertEquals("line one", reader.readLine());
    assertEquals("line two", reader.readLine());
    assertTrue(FTPTool.delFile(host, "osa", "PASSWORD_PLACEHOLDER", "/data/up.txt"));
    // The Vector form of delFile takes a list of paths; both uploaded files must be gone
    // afterwards.
    FTPTool.delFile(host, "osa", "PASSWORD_PLACEHOLDER", new Vector<Object>(Arrays.asList("/data/up2.txt")));
    assertFalse(FTPTool.listFileNames(host, "osa", "PASSWORD_PLACEHOLDER", "/data").contains("up.txt"));
    assertFalse(FTPTool.listFileNames(host, "osa", "PASSWORD_PLACEHOLDER", "/data").contains("up2.txt"));
    // The temp files are removed only when every assertion before this line has passed.
    back.delete();
    local.delete();
  }
}
