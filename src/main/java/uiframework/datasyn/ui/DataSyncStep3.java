package uiframework.datasyn.ui;

import agency.MidLayerAccessException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.io.BufferedReader;
import java.nio.ByteBuffer;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

import support.DataClient;

import uiframework.datasyn.DataSyn;
import uiframework.datasyn.tools.FTPTool;
import uiframework.datasyn.tools.SynResultTool;
import uiframework.datasyn.tools.SynSocket;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialog;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialogPanel;

/**
 * Wizard step "step3". It checks each selected service group on a background thread and allows
 * Next only when every group reports success.
 */
public class DataSyncStep3 extends UIWizardDialogPanel
{
	public JProgressBar jProgressBar1 = new JProgressBar();
	Border border3;
	boolean bSucced = false;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	private JSplitPane jSplitPaneMain = null;
	private JTabbedPane jTabbedPaneMsg = null;
	private JPanel jPanelMsg = null;
	private JTabbedPane jTabbedPaneLog = null;
	private JScrollPane jScrollPaneLog = null;
	private JTextArea jTextAreaLog = null;

	private JLabel jLabelMsg = null;
	/**
	 *  Constructor
	 * @param wizardDialog UIWizardDialog
	 */
	public DataSyncStep3(UIWizardDialog wizardDialog)
	{
		super(wizardDialog);
		initialize();
	}//---------------------------------------------------------------

	/******************************************************/
	/* Methods                                            */
	/******************************************************/

	/**
	 * This method initializes this UIWizardDialogPanel
	 *
	 */
	private void initialize()
	{
		jLabelMsg = new JLabel();
		jLabelMsg.setBounds(new Rectangle(8, 6, 91, 25));
		jLabelMsg.setText("校验进行中");
		this.setSize(new Dimension(723, 590));
		this.setBackground(Color.white);
		border3 = BorderFactory.createBevelBorder(BevelBorder.RAISED,
												  Color.white,
												  SystemColor.activeCaptionBorder,
												  Color.gray,
												  SystemColor.inactiveCaptionBorder);
		this.setLayout(borderLayout1);
		jPanel1.setPreferredSize(new Dimension(10, 40));
		// jPanel1 has no layout manager, so the progress bar and label appear only where their
		// explicit bounds place them.
		jPanel1.setLayout(null);
		jPanel1.add(jProgressBar1, null);
		jPanel1.add(jLabelMsg, null);
		this.add(jPanel1, BorderLayout.NORTH);
		this.add(getJSplitPaneMain(), BorderLayout.CENTER);
		jProgressBar1.setStringPainted(true);
		jProgressBar1.setBounds(new Rectangle(104, 7, 399, 26));
		jProgressBar1.setBorderPainted(true);
		jProgressBar1.setBorder(BorderFactory.createEtchedBorder());

		// The bar and label stay hidden until the check thread starts.
		jProgressBar1.setVisible(false);
		jLabelMsg.setVisible(false);
	}

	/**
	 * Returns the identifier for the panel to show if the user presses the
	 * "back" button
	 * @return String
	 */
	public String getBackPanelDescriptor()
	{
		return "step2";
	}//---------------------------------------------------------------

	/**
	 * Returns the identifier for the panel to show if the user presses the
	 * "next" button
	 * @return String
	 */
	public String getNextPanelDescriptor()
	{
		return "step4";
	}//---------------------------------------------------------------

	/**
	   * Returns the name of this panel.
	   * @return String
	   */
	  public String getPanelIdentifier()
	  {
		return "step3";
	  }

	/**
	 * The content that will appear in the title panel of the dialog whenever
	 * this panel is shown
	 * @return String
	 */
	public String getTitlePanelContent()
	{
		return "如果校验没有通过无法进行下一步数据发布。";
	}//---------------------------------------------------------------

	/**
	 * The title that will appear in the title panel of the dialog whenever
	 * this panel is shown
	 * @return String
	 */
	public String getTitlePanelTitle()
	{
		return "查看数据校验信息:";
	}//---------------------------------------------------------------

	/**
	 * The text that will appear in the title bar of the enclosing dialog whenever
	 * this panel is shown
	 * @return String
	 */
	public String getTitle()
	{
		return "在线同步";
	}//---------------------------------------------------------------

	/**
	 * Called just before this panel is shown; disables navigation until the
	 * check has finished.
	 */
	public void aboutToDisplayPanel()
	{
		// Navigation stays disabled until the check thread calls setCanNext with the result. Back
		// is never re-enabled here.
		setCanNext(false);
		setCanBack(false);
	}//---------------------------------------------------------------

	/**
	 * Called when this panel is shown; starts the check, marks the sync status
	 * and shows the check list.
	 */
	public void displayingPanel()
	{
    	// Check only calls check_database, which starts its own worker, so the status update and
    	// list below run while the check is still in progress.
    	new Check().start();
		String sql="update gdidict.sync_status@oraweihu set status=2";
		// A failed status update is only printed, and the panel is still shown.
		try {
			DataClient.RDBCommand(sql);
		} catch (MidLayerAccessException e) {
			e.printStackTrace();
		}
		SynResultTool synResultTool=
			new SynResultTool(DataSyn.sFirstPath,DataSyn.sSecondPath,"syn.table","校验列表");
		// The panel is cleared first so that showing this step again replaces the list instead of
		// adding a second one.
		this.getJPanelMsg().removeAll();
		this.getJPanelMsg().add(
			synResultTool.getDataPanel(DataSyn.CHECK_APP.toLowerCase(),
									   "0", false,DataSyn.SELECTDBS),BorderLayout.CENTER);
		this.getJPanelMsg().updateUI();
	}//---------------------------------------------------------------

	/**
	 * Called just before this panel is hidden.
	 */
	public void aboutToHidePanel()
	{
		this.getJPanelMsg().removeAll();
		this.getJPanelMsg().updateUI();
	}//---------------------------------------------------------------

	/**
	 * This method initializes jSplitPaneMain
	 *
	 * @return javax.swing.JSplitPane
	 */
	private JSplitPane getJSplitPaneMain()
	{
		if(jSplitPaneMain == null)
		{
			jSplitPaneMain = new JSplitPane();
			jSplitPaneMain.setOrientation(JSplitPane.VERTICAL_SPLIT);
			jSplitPaneMain.setDividerLocation(250);
			jSplitPaneMain.setPreferredSize(new Dimension(3, 200));
			jSplitPaneMain.setDividerSize(5);
			// With the split pane disabled, the divider stays at 250.
			jSplitPaneMain.setEnabled(false);
			jSplitPaneMain.setOneTouchExpandable(true);
			jSplitPaneMain.setTopComponent(getJTabbedPaneMsg());
			jSplitPaneMain.setBottomComponent(getJTabbedPaneLog());
		}
		return jSplitPaneMain;
	}

	/**
	 * Runs the check for every selected service group on a background thread
	 * and collects the check log.
	 */
	public void check_database() {
		class ThreadGetData extends Thread {
			DataSyncStep3 datasyncStep3 = null;

			public ThreadGetData(DataSyncStep3 datasyncStep3) {
				this.datasyncStep3 = datasyncStep3;
			}

			public void run() {
				jProgressBar1.setVisible(true);
				jLabelMsg.setVisible(true);
				UpdataThread updata=new UpdataThread();
				updata.start();
				// The log is cleared at the start of each run.
				jTextAreaLog.setText("");

				String szAppGroupName = DataSyn.CHECK_APP.toLowerCase();
				Vector vSvrName = DataSyn.SELECTDBS;
				StringBuffer stringBuffer = new StringBuffer();
				boolean isSucced = true;
				// Each service group gets its own connection. If SELECTDBS is empty, the loop
				// never runs, isSucced stays true and Next is enabled.
				for (int nSvrNameI = 0; nSvrNameI < vSvrName.size();
					 nSvrNameI++) {
					SynSocket synSocket = new SynSocket(datasyncStep3.
						getWizardDialog());
					synSocket.connect();
					if (!synSocket.isBConnect()) {
						isSucced = false;
						break;
					}
					String szServiceGroupName = (String) vSvrName.get(
						nSvrNameI);
					synSocket.SendRequest(
						collectMsg(szAppGroupName, szServiceGroupName));
					Hashtable hashtableRet = synSocket.ReceiveData();
					// The reply must carry "code" as an integer string. Otherwise run exits before
					// setCanNext, and Next stays disabled.
					int nRetCode = Integer.parseInt(hashtableRet.get("code").
						toString());

					// Any negative code fails the whole check, but only -2 stops the loop.
					if (nRetCode < 0) {
						isSucced = false;
					}

					// On -2 the server's "descr" is shown as a warning and the remaining groups
					// are skipped. The code after the loop still runs and disables Next.
					if (nRetCode == -2) {
						updata.interrupt();
							jProgressBar1.setVisible(false);
							jLabelMsg.setVisible(false);

						synSocket.disConnect();
						datasyncStep3.setCanNext(false);
						String szErrMsg = hashtableRet.get("descr").toString();
						JOptionPane.showMessageDialog(
							datasyncStep3.
							getWizardDialog(), szErrMsg, "系统提示",
							JOptionPane.WARNING_MESSAGE);
						break;
					}
					else {
						try {
							// The same log file is fetched after every reply other than -2, and
							// its lines are appended to one buffer. A failed read is only printed,
							// so that group's log is missing.
							BufferedReader in = FTPTool.getLogBufferedReader(
								DataSyn.sys_serveraddr,
								DataSyn.user, DataSyn.password,
								DataSyn.sCheckLog);
							String line = "";
							while ((line = in.readLine()) != null) {
								stringBuffer.append(line);
								stringBuffer.append("\n");
							}
						}
						catch (Exception ex) {
							ex.printStackTrace();
						}
					}
					synSocket.disConnect();
				}
				updata.interrupt();
					jProgressBar1.setVisible(false);
					jLabelMsg.setVisible(false);
				jTextAreaLog.setText(new String(stringBuffer));
				// Next is enabled only if no group returned a negative code.
				datasyncStep3.setCanNext(isSucced);
			}
		}
		ThreadGetData threadGetData = new ThreadGetData(this);
		threadGetData.setPriority(Thread.MIN_PRIORITY);
		threadGetData.start();
	}

	/**
	 *  组装DataSynNodeInfo信息。
	 */
	private Vector collectMsg(String szAppGroupName,
							  String szServiceGroupName) {
		// Builds the request as six byte arrays: an int 1, the app group name zero-padded to 16
		// bytes, an int 1, the service name padded to 16, an int 0, and 16 zero bytes. That makes
		// 60 bytes, with ints in ByteBuffer's default big-endian order. Padding uses the
		// default-charset byte length, so "abc" becomes 3 bytes plus 13 zeros. A name over 16
		// bytes throws NegativeArraySizeException.
		Vector vSend = new Vector();
		vSend.add(ByteBuffer.allocate(4).putInt(1).array());
		vSend.add(szAppGroupName.getBytes());
		vSend.add(new byte[16 - szAppGroupName.getBytes().length]);
		vSend.add(ByteBuffer.allocate(4).putInt(1).array());
		vSend.add(szServiceGroupName.getBytes());
		vSend.add(new byte[16 - szServiceGroupName.getBytes().length]);
		vSend.add(ByteBuffer.allocate(4).putInt(0).array());
		vSend.add(new byte[16]);
		return vSend;
	}

	/**
	 * This method initializes jTabbedPaneMsg
	 *
	 * @return javax.swing.JTabbedPane
	 */
	private JTabbedPane getJTabbedPaneMsg()
	{
		if(jTabbedPaneMsg == null)
		{
			jTabbedPaneMsg = new JTabbedPane();
			jTabbedPaneMsg.addTab("状态", null, getJPanelMsg(), null);
		}
		return jTabbedPaneMsg;
	}

	/**
	 * This method initializes jPanelMsg
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelMsg()
	{
		if(jPanelMsg == null)
		{
			jPanelMsg = new JPanel();
			jPanelMsg.setLayout(new BorderLayout());
		}
		return jPanelMsg;
	}

	/**
	 * This method initializes jTabbedPaneLog
	 *
	 * @return javax.swing.JTabbedPane
	 */
	private JTabbedPane getJTabbedPaneLog()
	{
		if(jTabbedPaneLog == null)
		{
			jTabbedPaneLog = new JTabbedPane();
			jTabbedPaneLog.addTab("日志", null, getJScrollPaneLog(), null);
		}
		return jTabbedPaneLog;
	}

	/**
	 * This method initializes jScrollPaneLog
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPaneLog()
	{
		if(jScrollPaneLog == null)
		{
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
	private JTextArea getJTextAreaLog()
	{
		if(jTextAreaLog == null)
		{
			jTextAreaLog = new JTextArea();
		}
		return jTextAreaLog;
	}

	/**
	 * 更新进度条
	 */
	class UpdataThread extends Thread
	{
		/**
		 * 最小值
		 */
		int min;
		/**
		 * 最大值
		 */
		int max;
		/**
		 * 增加量
		 */
		int increment;
		/**
		 * value is written both here and by the updata runnable on the event thread.
		 */
		int value;
		Runnable updata;
		Runnable finish;

		public UpdataThread()
		{
			// The bounds are read once, so later changes to the bar's range are not seen.
			min = jProgressBar1.getMinimum();
			max = jProgressBar1.getMaximum();

			updata = new Runnable()
			{
				public void run()
				{
					value = jProgressBar1.getValue() + increment;
					updataprogressBar(value);
				}
			};

			finish = new Runnable()
			{
				public void run()
				{
					updataprogressBar(min);
				}
			};

		}

		/**
		 * Loops until the check thread interrupts it.
		 */
		public void run()
		{
			while (!isInterrupted())
			{
				// increment is 0 until the first sleep sets it. With the default 0..100 range it
				// becomes 1, so a sweep takes about 100 steps of 100 ms before finish resets the
				// bar to min.
				for (value = 0, increment = 0; value + increment <= max && !isInterrupted(); )
				{
					simulateTimeConsumingActivity();
					SwingUtilities.invokeLater(updata);
				}
				SwingUtilities.invokeLater(finish);
			}
		}

		private void updataprogressBar(int value)
		{
			jProgressBar1.setValue(value);
		}

		private void simulateTimeConsumingActivity()
		{
			try
			{
				// An interrupt ends the sweep and the loop.
				sleep(100);
			}
			catch (InterruptedException e)
			{
				interrupt();
			}
			// (100 - 0) / 100 = 1. A range narrower than 100 gives 0, and the bar then never
			// advances.
			increment = (max - min) / 100;
		}

	}

	/**
	 * Ends as soon as check_database has started its worker thread.
	 */
	private class Check extends Thread {
		public Check() {
		}

		public void run() {
			check_database();
		}
	}

}
