/*
 * A wizard step that runs two remote commands on the server in DataSyn.sys_servername, then reads
 * an error-message table and writes each row into a log area. Next is enabled only when that query
 * returns no rows. displayingPanel starts a Check thread, which calls check_database. That method
 * starts a low-priority ThreadGetData, which shows the bar and label and starts an UpdataThread to
 * animate the bar. When the work ends, ThreadGetData interrupts the animation and hides the bar
 * and label again.
 */
package uiframework.datasyn.ui;

import agency.MidLayerAccessException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

import support.DataClient;

import uiframework.datasyn.DataSyn;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialog;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialogPanel;

public class DataSyncStep1 extends UIWizardDialogPanel {

    /**
     * Shared with UpdataThread, which reads its minimum and maximum and sets its value from the
     * Swing event thread.
     */
    public JProgressBar jProgressBar1 = new JProgressBar();
    Border border3;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    private JScrollPane jScrollPaneLog = null;
    private JTextArea jTextAreaLog = null;
    private JLabel jLabelMsg = null;

    /**
     * 构造
     * @param dialog
     */
    public DataSyncStep1(UIWizardDialog dialog) {
        super(dialog);
        initialize();
    }

    private void initialize() {
        jLabelMsg = new JLabel();
        jLabelMsg.setBounds(new Rectangle(8, 6, 91, 25));
        jLabelMsg.setText("物理号维护中");
        this.setSize(new Dimension(730, 590));
        this.setBackground(Color.white);
        border3 = BorderFactory.createBevelBorder(BevelBorder.RAISED,
                Color.white, SystemColor.activeCaptionBorder, Color.gray,
                SystemColor.inactiveCaptionBorder);
        this.setLayout(borderLayout1);
        jPanel1.setPreferredSize(new Dimension(10, 40));
        // With a null layout the bar and label are placed only by their bounds, and the preferred
        // height of 40 keeps a 40-pixel strip at the north edge for them.
        jPanel1.setLayout(null);
        jPanel1.add(jProgressBar1, null);
        jPanel1.add(jLabelMsg, null);
        this.add(jPanel1, java.awt.BorderLayout.NORTH);
        this.add(getJScrollPaneLog(), java.awt.BorderLayout.CENTER);
        jProgressBar1.setStringPainted(true);
        jProgressBar1.setBounds(new Rectangle(104, 7, 399, 26));
        jProgressBar1.setBorderPainted(true);
        jProgressBar1.setBorder(BorderFactory.createEtchedBorder());
        // Bar and label stay hidden until ThreadGetData makes them visible.
        jProgressBar1.setVisible(false);
        jLabelMsg.setVisible(false);
    }

    public String getBackPanelDescriptor() {
        return "COVER_PAGE";
    }

    public String getNextPanelDescriptor() {
        return "step2";
    }

    public String getPanelIdentifier() {
        return "step1";
    }

    public String getTitlePanelContent() {
        return "自动填写表中物理号域，生成各个库表之间关联关系。";
    }

    public String getTitlePanelTitle() {
        return "物理号维护:";
    }

    public String getTitle() {
        return "在线同步";
    }

    /**
     * Next and Back start disabled; only a check that finds no errors enables Next.
     */
    public void aboutToDisplayPanel() {
        // 刷新状态
        setCanNext(false);
        setCanBack(false);
    }

    /**
     * Starting a thread lets this method return at once while the remote work runs elsewhere.
     */
    public void displayingPanel() {
    	new Check().start();
    }

    private class Check extends Thread {
    	public Check() {
    	}

    	public void run() {
    		check_database();
    	}
    }

    /*** * 检查数据库的状态. ****/
    public void check_database() {

    	// Holds the panel so that a clean result can call setCanNext on it.
    	class ThreadGetData extends Thread {
    		DataSyncStep1 syncStep1 = null;

    		public ThreadGetData(DataSyncStep1 syncStep1) {
    			this.syncStep1 = syncStep1;
    		}

    		public void run() {

    			jProgressBar1.setVisible(true);
    			jLabelMsg.setVisible(true);
    			// The UpdataThread constructor reads the bar's min and max, so the bar's range
    			// must be set before this line.
    			UpdataThread updataThread = new UpdataThread();
    			updataThread.start();
    			// The log is cleared first; a failed script call or query shows its error there.
    			jTextAreaLog.setText("");

    			try {

                    // PHYNO runs before UPDATENUM, each with 60000 as its last argument; if either
                    // throws MidLayerAccessException, the rest of this block is skipped and the
                    // outer catch writes the message to the log.
                    DataClient.remoteCommand("osa", DataSyn.sys_servername, DataSyn.PHYNO, 60000);
                    DataClient.remoteCommand("osa", DataSyn.sys_servername, DataSyn.UPDATENUM, 60000);
                    String rdbcmd = "select erromsg from gro.phy_errmsg @oraweihu";
                    StringBuffer strBufMsg = new StringBuffer();
                    try {
                        // Each row is itself a Vector whose element 0 is the message; two rows
                        // give two lines, each ending in a newline.
                        Vector rdbMsg = DataClient.RDBCommand(rdbcmd);
                        System.err.println("erromsg: "+rdbMsg);
                        for (int i = 0; i < rdbMsg.size(); i++) {
                            // 解析状态
                            strBufMsg.append((String) ((Vector) rdbMsg.get(i)).get(0));
                            strBufMsg.append("\n");
                        }
                        // Only an empty result enables Next; any error row, or a failed query,
                        // leaves it disabled.
                        if (rdbMsg.size() == 0) {
                            strBufMsg.append("操作成功！");
                            syncStep1.setCanNext(true);
                        }
                    } catch (MidLayerAccessException ex) {
                        ex.printStackTrace();
                        strBufMsg.append(ex.getMessage());
                    }
                    jTextAreaLog.setText(new String(strBufMsg));
    			} catch (MidLayerAccessException ex) {
    				ex.printStackTrace();
    				jTextAreaLog.setText(ex.getMessage());
    				updataThread.interrupt();
    				jProgressBar1.setVisible(false);
    				jLabelMsg.setVisible(false);
    			}

    			// Reached on success and after either catch, so the animation always stops and the
    			// bar and label are hidden before the thread ends.
    			updataThread.interrupt();
    			jProgressBar1.setVisible(false);
    			jLabelMsg.setVisible(false);
    		}
    	}

    	ThreadGetData getData = new ThreadGetData(this);

    	// Minimum priority keeps this background work behind other threads.
    	getData.setPriority(Thread.MIN_PRIORITY);
    	getData.start();
    }

    /**
     * Animates the bar with no link to real progress. It fills from min to max in steps, then
     * resets to min, and repeats until interrupted.
     */
    class UpdataThread extends Thread {
        Runnable updata;
        Runnable finish;
        /**
         * Both threads write this field: run resets it to 0, and updata sets it from the bar's
         * current value.
         */
        int value;
        int min;
        int max;
        int increment;

        public UpdataThread() {
            min = jProgressBar1.getMinimum();
            max = jProgressBar1.getMaximum();

            updata = new Runnable() {
                public void run() {
                    // The new value is the bar's value plus one step, so the bar, not the loop,
                    // sets the position.
                    value = jProgressBar1.getValue() + increment;
                    updataprogressBar(value);
                }
            };

            finish = new Runnable() {
                public void run() {
                    updataprogressBar(min);
                }
            };
        }

        public void run() {
            while (!isInterrupted()) {
                increment = 0;
                // value is advanced by the updata runnable on the event thread
                for (value = 0; value + increment <= max && !isInterrupted(); ) {
                    simulateTimeConsumingActivity();
                    SwingUtilities.invokeLater(updata);
                }
                // Each finished sweep puts the bar back to its minimum before the next sweep
                // starts.
                SwingUtilities.invokeLater(finish);
            }
        }

        private void updataprogressBar(int n) {
            jProgressBar1.setValue(n);
        }

        private void simulateTimeConsumingActivity() {
            try {
                Thread.sleep(100);
            } catch (InterruptedException exc) {
                // Catching the exception clears the interrupt flag; setting it again lets both
                // loop conditions see it and end the thread.
                interrupt();
            }
            increment = (max - min) / 100;
        }
    }

    /**
     * This method initializes jScrollPaneLog
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJScrollPaneLog() {
        // Built once; initialize calls this getter, so jTextAreaLog exists before any worker
        // thread writes to it.
        if (jScrollPaneLog == null) {
            jScrollPaneLog = new JScrollPane();
            jScrollPaneLog.setViewportView(getJTextAreaLog());
        }
        return jScrollPaneLog;
    }

    /**
     * This method initializes jTextAreaLog
     *
     * @return javax.swing.JTextArea
     */
    private JTextArea getJTextAreaLog() {
        if (jTextAreaLog == null) {
            jTextAreaLog = new JTextArea();
        }
        return jTextAreaLog;
    }

}
