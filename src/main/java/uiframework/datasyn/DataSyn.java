/*
 * Holds the data-sync settings as static fields that the rest of the sync code reads, filled once
 * when the class loads. The static initializer queries the distinct database names into DBNAMES
 * and then reads the sync server port, address and name from SystemConfig. Code such as SynSocket
 * reads sys_serveraddr and sys_syn_serverport directly, and that first access loads the class, so
 * the values are already set. showDataSynDialog builds a non-modal wizard, creates the cover panel
 * and five step panels against it, and opens it on the cover page.
 */
package uiframework.datasyn;

import agency.MidLayerAccessException;

import java.awt.Cursor;
import java.util.Vector;

import javax.swing.JFrame;

import support.DataClient;
import support.SystemConfig;

import uiframework.datasyn.ui.CoverPanel;
import uiframework.datasyn.ui.DataSyncStep1;
import uiframework.datasyn.ui.DataSyncStep2;
import uiframework.datasyn.ui.DataSyncStep3;
import uiframework.datasyn.ui.DataSyncStep4;
import uiframework.datasyn.ui.DataSyncStep5;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialog;
import uiframework.uiDialogs.uiWizardDialog.WizardCompoent;

/**
 * <p> 描述：数据同步 </p>
 */
 public class DataSyn {
    public static String user = "osa";
    public static String password = "PASSWORD_PLACEHOLDER";
    public static final String PHYNO = "/data/users/osa/adm/gdi/sql/phyno.sh";
    public static final String UPDATENUM = "/data/users/osa/adm/gdi/sql/UpdateNum.sh";
    public static final String sCheckLog = "/data/users/osa/adm/sync_online/maintenance_check.log";
    public static String sSynLog = "/data/users/osa/adm/sync_online/sync_online.log";

    public static final String sFirstPath = "tier";
    public static final String sSecondPath = "图库一体化";
    /**
     * Stays -1 only until the static initializer replaces it with the configured port.
     */
    public static int sys_syn_serverport = -1;
    public static String sys_servername = "";
    public static String sys_serveraddr = "";

    /**
     * Holds the first column of each row the query returns, and stays empty if the query fails or
     * returns null.
     */
    public static Vector DBNAMES = new Vector();
    public static Vector SELECTDBS = null;
    public static String CHECK_APP = "scada";
    public static String SYN_APP = "scada";

    static {
        String sql = "select distinct(dbname) from gdidict.dmi_dbpack@oraweihu";
        try {
            // Each row comes back as a Vector, and its first element is the database name.
            Vector vFilelistValue = DataClient.RDBCommand(sql);
            if (null != vFilelistValue) {
                for (int i = 0; i < vFilelistValue.size(); i++) {
                Vector vTemp = (Vector) vFilelistValue.get(i);
                DBNAMES.add(vTemp.get(0));
                }
            }
        } catch (MidLayerAccessException ex) {
            ex.printStackTrace();
        }

        sys_syn_serverport = SystemConfig.getPdiSynServerPort();
        sys_serveraddr = SystemConfig.getPdiServerAddr();
        sys_servername = SystemConfig.getPdiServerName();
    }

    public DataSyn() {
    }

   public static void showDataSynDialog(JFrame parent) {
        UIWizardDialog d = new UIWizardDialog(parent, "在线同步", false);
        d.setSize(610, 580);
        d.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // Each panel is built with the dialog, and no reference is kept here; they are created in
        // the order cover page, then steps 1 to 5.
        new CoverPanel(d);
        new DataSyncStep1(d);
        new DataSyncStep2(d);
        new DataSyncStep3(d);
        new DataSyncStep4(d);
        new DataSyncStep5(d);
        d.setCurrentPanel(WizardCompoent.CoverPage);
        d.setVisible(true);
        // Centering runs after setVisible, so the dialog is positioned after it has been shown.
        d.setLocationRelativeTo(parent);
  }
}
