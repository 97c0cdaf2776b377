/*
 * Builds a dialog panel with one button for each remote command listed in the cmd.xml
 * configuration; a click runs that command on its node and then shows the command's log file. The
 * constructor first reads the configuration into buttonMsgList, turning each node name into an
 * address through getNodeIp, and only then builds the widgets, because the button panel is filled
 * from that list. Each button's ButtonListener starts a worker thread. That thread shows a
 * progress bar animated by UpdataThread, waits for the remote call to return, then fetches the log
 * over FTP into the text area.
 */
package uiframework.datasyn.ui;

import agency.MidLayerAccessException;
import agency.ServLocator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

import support.DataClient;
import support.SystemConfig;

import uiframework.datasyn.DataSyn;
import uiframework.datasyn.tools.FTPTool;
import uiframework.uiDialogs.uiPlainDialog.UIPlainDialogPanel;

public class CmdPanel extends UIPlainDialogPanel {
	/**
	 * One ButtonMsg for each command element in cmd.xml, in document order; its size decides how
	 * many buttons getJPanelButton creates.
	 */
	private ArrayList buttonMsgList;
	private JSplitPane jSplitPaneMain = null;
	private JPanel jPanelTop = null;
	private JPanel jPanelBottom = null;
	private JPanel jPanelNorth = null;
	private JScrollPane jScrollPaneCenter = null;
	private JLabel jLabelMsg = null;
	private JPanel jPanelButton = null;
	private JPanel jPanelPlan = null;
	private JLabel jLabelPlan = null;
	private JProgressBar jProgressBar1 = null;
	private JTextArea jTextAreaLog = null;
	/**
	 * Raised bevel shared by every command button; initialize builds it before the split pane so
	 * that getJPanelButton can apply it.
	 */
	Border border;

	public CmdPanel() {
		// Must run before initialize, because building the widgets reads buttonMsgList, which
		// readPro fills.
		readPro();
		initialize();
	}

	private void initialize() {
		this.setSize(750, 623);
		border = javax.swing.BorderFactory.createBevelBorder(
				javax.swing.border.BevelBorder.RAISED, java.awt.Color.white,
				java.awt.SystemColor.activeCaptionBorder,
				java.awt.Color.gray,
				java.awt.SystemColor.inactiveCaptionBorder);
		this.setLayout(new BorderLayout());
		add(getJSplitPaneMain());
	}

	/**
	 * Parses cmd.xml as a root whose children are groups and whose grandchildren are commands, and
	 * turns each command element into a ButtonMsg. A missing attribute becomes an empty string and
	 * a present one is trimmed. The address is looked up in getNodeIp by the trimmed node name: if
	 * the node attribute is missing, ip stays empty, and if the name is not in the table, ip is
	 * null. On a parse or read error the stack trace is printed and the list keeps the entries
	 * added so far.
	 */
	private void readPro() {
		Hashtable nodeIp = getNodeIp();
		// Created before the try, so the list is non-null, though possibly empty, even when the
		// file cannot be read.
		buttonMsgList = new ArrayList();
		try {
			InputStream in = SystemConfig.getConfigFileInputStream("cmd.xml");
			SAXBuilder xmlBuilder = new SAXBuilder();
			// do not resolve external entities from the configuration file
			xmlBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xmlBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document xmlDocument = xmlBuilder.build(in);
			Element root = xmlDocument.getRootElement();
			java.util.List nodeList = root.getChildren();
			Iterator it = nodeList.iterator();
			while (it.hasNext()) {
				Element group = (Element) it.next();
				java.util.List commandList = group.getChildren();
				for (Iterator cmdIt = commandList.iterator(); cmdIt.hasNext();) {
					Element buttonInfo = (Element) cmdIt.next();
					Attribute descrAtr = buttonInfo.getAttribute("descr");
					Attribute iconAtr = buttonInfo.getAttribute("icon");
					Attribute cmdPathAtr = buttonInfo.getAttribute("cmdpath");
					Attribute logPathAtr = buttonInfo.getAttribute("logpath");
					Attribute nodeAtr = buttonInfo.getAttribute("node");
					String descr = "";
					String iconPath = "";
					String cmdPath = "";
					String logPath = "";
					String node = "";
					String ip = "";
					if (descrAtr != null) {
						descr = descrAtr.getValue();
						if (descr != null) {
							descr = descr.trim();
						}
					}
					if (iconAtr != null) {
						iconPath = iconAtr.getValue();
						if (iconPath != null) {
							iconPath = iconPath.trim();
						}
					}
					if (cmdPathAtr != null) {
						cmdPath = cmdPathAtr.getValue();
						if (cmdPath != null) {
							cmdPath = cmdPath.trim();
						}
					}
					if (logPathAtr != null) {
						logPath = logPathAtr.getValue();
						if (logPath != null) {
							logPath = logPath.trim();
						}
					}
					if (nodeAtr != null) {
						node = nodeAtr.getValue();
						if (node != null) {
							node = node.trim();
							ip = (String) nodeIp.get(node);
						}
					}
					ButtonMsg buttonmsg = new ButtonMsg(descr,iconPath,cmdPath,logPath,node,ip);
					buttonMsgList.add(buttonmsg);
				}
			}
			in.close();

		}
		catch (JDOMException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds a table from node name to address using ServLocator.ipRequest, whose rows are vectors
	 * holding the name at index 0 and the address at index 1, both trimmed. If the request throws,
	 * the exception is swallowed and an empty table is returned. If a name repeats, the address
	 * from its last row wins, because put replaces the earlier value.
	 */
	public Hashtable getNodeIp() {
		Hashtable ht = new Hashtable();
		Vector ipVect = null;
		try {
			ipVect = ServLocator.ipRequest();
		} catch (MidLayerAccessException ex) {
		}
		Vector com_ip;
		for (int i = 0; ipVect != null && i < ipVect.size(); i++) {
			com_ip = (Vector) ipVect.get(i);
			ht.put(com_ip.get(0).toString().trim(), com_ip.get(1).toString().
				   trim());
		}

		return ht;
	}

	/**
	 * The four title strings below are fixed texts returned to the dialog base class; none of them
	 * is read from the configuration.
	 */
	@Override
	public String getTitle() {
		return "远程命令对话框";
	}

	@Override
	public String getTitlePanelContent() {
		return "执行远程命令";
	}

	@Override
	public String getTitlePanelTitle() {
		return "根据需要选择执行命令类型：";
	}

	@Override
	public String getTitleAddtionalInfo() {
		return "远程命令可以在配置文件动态配置,如果需要添加命令类型请配置文件信息";
	}

	/**
	 * This method initializes jSplitPaneMain
	 *
	 * @return javax.swing.JSplitPane
	 */
	private JSplitPane getJSplitPaneMain() {
		if (jSplitPaneMain == null) {
			jSplitPaneMain = new JSplitPane();
			jSplitPaneMain.setOrientation(JSplitPane.VERTICAL_SPLIT);
			// The top half gets 350 pixels, which fits the button panel placed inside jPanelPlan
			// at y 36 with height 299 (36 + 299 = 335).
			jSplitPaneMain.setDividerLocation(350);
			jSplitPaneMain.setTopComponent(getJPanelTop());
			jSplitPaneMain.setBottomComponent(getJPanelBottom());
			jSplitPaneMain.setDividerSize(5);
		}
		return jSplitPaneMain;
	}

	/**
	 * This method initializes jPanelTop
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelTop() {
		if (jPanelTop == null) {
			jPanelTop = new JPanel();
			jPanelTop.setLayout(new BorderLayout());
			// With a null constraint, BorderLayout puts jPanelPlan in the center, so it fills the
			// whole top half.
			jPanelTop.add(getJPanelPlan(), null);
		}
		return jPanelTop;
	}

	/**
	 * This method initializes jPanelBottom
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelBottom() {
		if (jPanelBottom == null) {
			jPanelBottom = new JPanel();
			jPanelBottom.setLayout(new BorderLayout());
			jPanelBottom.add(getJPanelNorth(), BorderLayout.NORTH);
			jPanelBottom.add(getJScrollPaneCenter(), BorderLayout.CENTER);
		}
		return jPanelBottom;
	}

	/**
	 * This method initializes jPanelNorth
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelNorth() {
		if (jPanelNorth == null) {
			jLabelMsg = new JLabel();
			jLabelMsg.setText("日志文件");
			jLabelMsg.setBounds(new Rectangle(10, 9, 79, 24));
			jPanelNorth = new JPanel();
			jPanelNorth.setLayout(null);
			// BorderLayout.NORTH stretches the panel across the full width, so the width of 0 is
			// unused and only the 40 pixel height matters.
			jPanelNorth.setPreferredSize(new Dimension(0, 40));
			jPanelNorth.add(jLabelMsg, null);
		}
		return jPanelNorth;
	}

	/**
	 * This method initializes jScrollPaneCenter
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPaneCenter() {
		if (jScrollPaneCenter == null) {
			jScrollPaneCenter = new JScrollPane();
			jScrollPaneCenter.setViewportView(getJTextAreaLog());
		}
		return jScrollPaneCenter;
	}

	/**
	 * This method initializes jPanelButton
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelButton() {
		if (jPanelButton == null) {
			jPanelButton = new JPanel();
			// GridLayout ignores the column count when the row count is non-zero, so the buttons
			// fill 6 rows and columns grow as needed: 10 commands give 6 rows of 2 columns, since
			// ceil(10 / 6) = 2.
			jPanelButton.setLayout(new GridLayout(6, 6));
			jPanelButton.setBorder(BorderFactory.createTitledBorder(null,
					"执行命令", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new java.awt.Font("宋体",
					java.awt.Font.BOLD, 12), java.awt.Color.black));
			// Absolute bounds, because jPanelPlan has no layout manager.
			jPanelButton.setBounds(new Rectangle(12, 36, 697, 299));
			for (int i = 0; i < buttonMsgList.size(); i++) {
				ButtonMsg buttonMsg = (ButtonMsg)buttonMsgList.get(i);
				String descr = buttonMsg.getDescr();
				String iconPath = buttonMsg.getIconPath();
				String cmdPath = buttonMsg.getCmdPath();
				String logPath = buttonMsg.getLogPath();
				String node = buttonMsg.getNode();
				String nodeIp = buttonMsg.getIp();
				JButton jb = new JButton();
				jb.setText(descr);
				// An icon is set only when the path is non-blank and resolves as a class-path
				// resource; otherwise the button shows its text alone.
				if (iconPath != null && iconPath.trim().length() > 0) {
					if (CmdPanel.class.getResource(iconPath.trim()) != null) {
						ImageIcon img = new ImageIcon(CmdPanel.class.getResource(
								iconPath));
						if (img != null) {
							jb.setIcon(img);
						}
					}
				}
				jb.setBorder(border);

				jPanelButton.add(jb);
				// The tooltip shows the configured command path, so the user can see what the
				// button runs.
				jb.setToolTipText(cmdPath);
				// Each button gets its own listener holding that entry's values, so clicks on
				// different buttons never share command state.
				jb.addActionListener(new ButtonListener(cmdPath,logPath,node,nodeIp));
			}

		}
		return jPanelButton;
	}

	/**
	 * This method initializes jPanelPlan
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelPlan() {
		if (jPanelPlan == null) {
			jLabelPlan = new JLabel();
			jLabelPlan.setText("正在执行");
			jLabelPlan.setBounds(new Rectangle(7, 5, 79, 21));
			jPanelPlan = new JPanel();
			jPanelPlan.setLayout(null);
			jPanelPlan.setBounds(new Rectangle(21, 11, 670, 33));
			jPanelPlan.add(jLabelPlan, null);
			jPanelPlan.add(getJProgressBar1(), null);
			jPanelPlan.add(getJPanelButton(), null);
			// The label and the progress bar stay hidden until a command runs; ButtonListener
			// shows them and hides them again.
			jLabelPlan.setVisible(false);
		}
		return jPanelPlan;
	}

	/**
	 * This method initializes jProgressBar1
	 *
	 * @return javax.swing.JProgressBar
	 */
	private JProgressBar getJProgressBar1() {
		if (jProgressBar1 == null) {
			jProgressBar1 = new JProgressBar();
			jProgressBar1.setBounds(new Rectangle(126, 5, 446, 24));
			jProgressBar1.setStringPainted(true);
			// This second setBounds replaces the first, so these are the bounds in effect.
			jProgressBar1.setBounds(new Rectangle(189, 5, 423, 26));
			jProgressBar1.setBorderPainted(true);
			jProgressBar1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jProgressBar1.setVisible(false);
		}
		return jProgressBar1;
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

	/**
	 * Moves the progress bar from its minimum to its maximum and back again repeatedly, until the
	 * thread is interrupted.
	 */
	class UpdataThread extends Thread {

		Runnable updata;
		Runnable finish;
		/**
		 * Current bar position, written by updata on the event thread and read by the loop
		 * condition in run.
		 */
		int value;
		int min;
		int max;
		/**
		 * Step for each tick: zero until the first sleep, then (max - min) / 100, which is 1 for
		 * the default 0 to 100 range.
		 */
		int increment;

		public UpdataThread() {
			min = jProgressBar1.getMinimum();
			max = jProgressBar1.getMaximum();

			// Queued once per tick; adds increment to the bar's current value rather than to a
			// counter kept in this thread.
			updata = new Runnable() {
				@Override
				public void run() {
					value = jProgressBar1.getValue() + increment;
					updataprogressBar(value);

				}
			};
			// Queued after each sweep, setting the bar back to its minimum.
			finish = new Runnable() {
				@Override
				public void run() {
					updataprogressBar(min);
				}
			};
		}

		@Override
		public void run() {
			// the progress value itself is advanced by the updata runnable on the event thread
			while (!isInterrupted()) {
				// Each sweep restarts from value 0 and ends when one more step would pass max:
				// with a 0 to 100 range and a step of 1, that is about 100 ticks of 100 ms,
				// roughly ten seconds, before finish resets the bar.
				for (increment = 0, value = 0; value + increment <= max && !isInterrupted();) {
					simulateTimeConsumingActivity();
					SwingUtilities.invokeLater(updata);
				}
				SwingUtilities.invokeLater(finish);
			}
		}

		private void updataprogressBar(int value) {
			jProgressBar1.setValue(value);
		}

		private void simulateTimeConsumingActivity() {
			try {
				Thread.sleep(100);
			}
			catch (InterruptedException ex) {
				// Sets the interrupt flag again after sleep cleared it, so both loops in run see
				// it and stop.
				interrupt();
			}
			increment = (max - min) / 100;
		}
	}

	/**
	 * Click handler for one button, holding that command's path, log path, node name and address.
	 */
	class ButtonListener implements ActionListener {
		String cmdPath = null;
		String logPath = null;
		String node = null;
		String ip = null;

		public ButtonListener(String cmdPath,String logPath,String node,String ip) {
			this.cmdPath = cmdPath;
			this.logPath = logPath;
			this.node = node;
			this.ip = ip;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Runs the command and the log download off the click handler, so actionPerformed
			// returns at once while the remote call blocks.
			class ThreadGetData extends Thread {
				public ThreadGetData() {
				}

				@Override
				public void run() {
					jTextAreaLog.setText("");
					jProgressBar1.setVisible(true);
					jLabelPlan.setVisible(true);
					// Started before the remote call so the bar moves while the call runs; it is
					// interrupted right after the call returns.
					UpdataThread updataThread = new UpdataThread();
					updataThread.start();
					try {
						// Runs cmdPath on the configured node as DataSyn.user.
						DataClient.remoteCommand(DataSyn.user, node, cmdPath, 60000);
					}catch (MidLayerAccessException ex) {
						ex.printStackTrace();
						updataThread.interrupt();
						jProgressBar1.setVisible(false);
						jLabelPlan.setVisible(false);
					}

					// Reached both after a normal return and after a caught failure, so in either
					// case the bar is stopped and hidden and the log is still fetched.
					updataThread.interrupt();
					jProgressBar1.setVisible(false);
					jLabelPlan.setVisible(false);
					StringBuffer sb = new StringBuffer();
					// The log is fetched from the node's resolved address, not its name, with
					// DataSyn's user and password.
					BufferedReader br = FTPTool.getLogBufferedReader(ip,DataSyn.user,DataSyn.password,logPath);
					String s = "";
					try {
						// A newline is appended to each line because readLine strips the line
						// terminator.
						while ( (s = br.readLine()) != null) {
							sb.append(s);
							sb.append("\n");
						}
					}catch (IOException ioe) {
						ioe.printStackTrace();
					}
					jTextAreaLog.setText(new String(sb));
				}

			}
			ThreadGetData tgd = new ThreadGetData();
			tgd.setPriority(Thread.MIN_PRIORITY);
			tgd.start();
		}

	}

	/**
	 * One command entry from cmd.xml plus its resolved address; the constructor sets the fields
	 * and the shown code only reads them afterwards.
	 */
	class ButtonMsg {
		String descr;
		String iconPath;
		String cmdPath;
		String logPath;
		String node;
		String ip;

		public ButtonMsg(String descr,String iconPath,String cmdPath,String logPath,String node,String ip) {
			this.descr = descr;
			this.iconPath = iconPath;
			this.cmdPath = cmdPath;
			this.logPath = logPath;
			this.node = node;
			this.ip = ip;
		}

		public String getCmdPath() {
			return cmdPath;
		}

		public String getDescr() {
			return descr;
		}

		public String getIconPath() {
			return iconPath;
		}

		public String getLogPath() {
			return logPath;
		}

		public String getNode() {
			return node;
		}

		public String getIp() {
			return ip;
		}
	}
}
