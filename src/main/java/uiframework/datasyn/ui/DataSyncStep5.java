/*
 * Runs the last wizard step, which asks a sync server to publish a database and then shows the
 * result. When the panel is displayed, displayingPanel fills the status tab with the publish list
 * and starts a Check thread. That thread calls check_database, which starts a low-priority worker.
 * The worker connects a SynSocket, sends the publish request, waits for the reply and turns Next
 * on only when the reply code is zero or more. While the worker waits, an UpdataThread animates
 * jProgressBar1 until the worker interrupts it. The worker then downloads the sync log over FTP
 * into the log tab.
 */
package uiframework.datasyn.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.io.BufferedReader;
import java.io.IOException;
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

import uiframework.datasyn.DataSyn;
import uiframework.datasyn.tools.FTPTool;
import uiframework.datasyn.tools.SynResultTool;
import uiframework.datasyn.tools.SynSocket;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialog;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialogPanel;

public class DataSyncStep5  extends UIWizardDialogPanel{
	/**
	 * Shared with UpdataThread, which reads this bar's range and drives its value. It stays hidden
	 * until the worker has connected.
	 */
	public JProgressBar jProgressBar1 = new JProgressBar();
	Border border3;
	boolean bSucced=false;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	private JSplitPane jSplitPaneMain = null;
	private JTabbedPane jTabbedPaneMsg = null;
	private JPanel jPanelMsg = null;
	private JTabbedPane jTabbedPaneLog = null;
	private JScrollPane jScrollPaneLog = null;
	private JTextArea jTextAreaLog = null;
	private JLabel jLabelMsg = null;
	public DataSyncStep5(UIWizardDialog owner) {
		super(owner);
		initialize();
	}
	/**
	 * Builds a 40-pixel strip at the top with absolute positioning, holding the label and the bar,
	 * above the split pane of status and log tabs. Both strip controls start hidden.
	 */
	private void initialize(){
		jLabelMsg = new JLabel();
		jLabelMsg.setBounds(new Rectangle(13, 7, 95, 26));
		jLabelMsg.setText("发布进行中");
		this.setSize(new Dimension(723, 590));
  	this.setBackground(Color.white);
  	border3 = BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.white,SystemColor.activeCaptionBorder,Color.gray,SystemColor.inactiveCaptionBorder);
  	this.setLayout(borderLayout1);
  	jPanel1.setPreferredSize(new Dimension(10, 40));
  	jPanel1.setLayout(null);
  	jPanel1.add(jProgressBar1, null);
  	jPanel1.add(jLabelMsg, null);
  	this.add(jPanel1, BorderLayout.NORTH);
  	this.add(getJSplitPaneMain(), BorderLayout.CENTER);
  	jProgressBar1.setStringPainted(true);
  	jProgressBar1.setBounds(new Rectangle(112, 8, 423, 26));
		jProgressBar1.setBorderPainted(true);
  	jProgressBar1.setBorder(BorderFactory.createEtchedBorder());
  	jProgressBar1.setVisible(false);
  	jLabelMsg.setVisible(false);
	}
	@Override
	public String getBackPanelDescriptor() {
		return "step4";
	}
	@Override
	public String getNextPanelDescriptor() {
		return "FINISH_PAGE";
	}
	@Override
	public String getPanelIdentifier() {
		return "FINISH_PAGE";
	}
	@Override
	public String getTitlePanelContent() {
		return "将维护态的实时数据库发布到运行态，满足运行系统对数据进行正常的存取操作。";
	}
	@Override
	public String getTitlePanelTitle() {
		return "数据发布:";
	}
	@Override
	public String getTitle() {
		return "在线同步";
	}
	@Override
	public void aboutToDisplayPanel() {
		// Both buttons are locked while publishing runs. Only the worker turns Next back on, and
		// only for a reply code of zero or more; nothing in this class turns Back on again.
		this.setCanNext(false);
		this.setCanBack(false);		
  }
  @Override
	public void displayingPanel() {
    // The check runs on its own thread, so this call goes on at once and builds the publish list
    // on the calling thread.
    new	Check().start();  //检查数据库
    //展示需要发布的数据库
    SynResultTool synlist=new SynResultTool(DataSyn.sFirstPath,DataSyn.sSecondPath,"syn.table","发布列表");
    // Clearing first keeps repeated visits from stacking one publish list on another; updateUI
    // then refreshes the panel.
    this.getJPanelMsg().removeAll();
    this.getJPanelMsg().add(synlist.getDataPanel(DataSyn.CHECK_APP.toLowerCase(), "1", false,null),BorderLayout.CENTER);
    this.getJPanelMsg().updateUI();
	}
  @Override
	public void aboutToHidePanel() {
  	// Drops the publish list, so the next displayingPanel starts from an empty panel.
  	this.getJPanelMsg().removeAll();
    this.getJPanelMsg().updateUI();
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
			// The status tab gets the top 250 pixels and the log tab the rest.
			jSplitPaneMain.setDividerLocation(250);
			jSplitPaneMain.setPreferredSize(new Dimension(3, 200));
			jSplitPaneMain.setDividerSize(5);
			jSplitPaneMain.setEnabled(false);
			jSplitPaneMain.setOneTouchExpandable(true);
			jSplitPaneMain.setTopComponent(getJTabbedPaneMsg());
			jSplitPaneMain.setBottomComponent(getJTabbedPaneLog());
		}
		return jSplitPaneMain;
	}
	
	/**
	 * Starts ThreadGetData at minimum priority and returns at once; the whole exchange with the
	 * server happens on that thread.
	 */
	public void check_database(){
		class ThreadGetData extends Thread{
  		DataSyncStep5 syncStep5=null;
			public ThreadGetData(DataSyncStep5 syncStep5){
  			this.syncStep5=syncStep5;
  		}
	  	@Override
			public void run() {
	  		 // If the socket cannot connect, the thread ends before showing the bar, and Next
	  		 // stays off from aboutToDisplayPanel.
	  		 SynSocket sSock=new SynSocket(syncStep5.getWizardDialog());
	  		 sSock.connect();
	  		 if(!sSock.isBConnect()){
			 		return;
			 	}
	  		 //开启进度条
	 		   jProgressBar1.setVisible(true);
	 		   jLabelMsg.setVisible(true);
	 		   // The animation runs on its own thread until it is interrupted after the reply
	 		   // arrives.
	 		   UpdataThread updataThread=new UpdataThread();
	 		   updataThread.start();
	 		   //清空日志区域
	 		   jTextAreaLog.setText("");
	 		  
  		  //发送发布请求
  	  	String baseName=DataSyn.SYN_APP.toLowerCase();// 发布的数据库
  		  Vector vector=new Vector();
  		  // The request is the int 2 as 4 big-endian bytes (ByteBuffer's default order), then the
  		  // name in the platform charset, then zero bytes up to 16 name bytes. A 3-byte name gets
  		  // 13 zeros, which makes a 20-byte request. A name longer than 16 bytes gives a negative
  		  // padding size and throws NegativeArraySizeException.
  		  vector.add(ByteBuffer.allocate(4).putInt(2).array());
  		  vector.add(baseName.getBytes());
  		  vector.add(new byte[16-baseName.getBytes().length]);
  		  sSock.SendRequest(vector);
  		  // The reply must hold a "code" entry whose text is an integer. A missing key or
  		  // non-numeric text throws here, before the bar is stopped.
  		  Hashtable ht=sSock.ReceiveData();
  		  int code=Integer.parseInt(ht.get("code").toString());
  		  		   
  		   //停止进度条
	 		 updataThread.interrupt();
	 		jProgressBar1.setVisible(false);
	   	jLabelMsg.setVisible(false);
   	
   	sSock.disConnect();
   	// A negative code keeps Next off; zero or a positive code turns it on.
   	if(code<0){
   		this.syncStep5.setCanNext(false);
   	}else{
   		this.syncStep5.setCanNext(true);
   	}
   	
   	// Only code -2 shows the server's "descr" text as a warning. Other negative codes just keep
   	// Next off.
   	if(code==-2)
   	{
   		String message = ht.get("descr").toString();
	 		JOptionPane.showMessageDialog(syncStep5.getWizardDialog(), message, "系统提示",JOptionPane.WARNING_MESSAGE);
   	}    		 
  	//获取日志信息
   	StringBuffer resultbuf=new StringBuffer();
  	// The log is fetched whatever the code, so it is shown after a failure as well as after
  	// success. Each line is joined back with a newline.
  	BufferedReader bufferedReader=FTPTool.getLogBufferedReader(DataSyn.sys_serveraddr, DataSyn.user, DataSyn.password, DataSyn.sSynLog);
  	String lineString="";
  		
  	try {
  		while ((lineString = bufferedReader.readLine()) != null) {
  			resultbuf.append(lineString);
  			resultbuf.append("\n");
  		}		
  	} catch (IOException e) {
  			e.printStackTrace();
  	}	
  	
  	jTextAreaLog.setText(new String(resultbuf));
	  	}
		}
		
  	ThreadGetData data=new ThreadGetData(this);
  	data.setPriority(Thread.MIN_PRIORITY);
  	data.start();
	}
	/**
	 * This method initializes jTabbedPaneMsg	
	 * 	
	 * @return javax.swing.JTabbedPane	
	 */
	private JTabbedPane getJTabbedPaneMsg() {
		if (jTabbedPaneMsg == null) {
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
	private JPanel getJPanelMsg() {
		if (jPanelMsg == null) {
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
	private JTabbedPane getJTabbedPaneLog() {
		if (jTabbedPaneLog == null) {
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
	private JScrollPane getJScrollPaneLog() {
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

/**
 * Progress animation that loops until interrupted. Every 100 ms it advances the bar by 1% of its
 * range, then resets to the minimum once the next step would pass the maximum. With the default
 * range 0 to 100 the step is 1, so one sweep takes about 10 s.
 */
class UpdataThread extends Thread {
    Runnable updata;   //更新进度类
    Runnable finish;  //结束进度类
    int value ;              //显示进度
    int min;
    int max;
    /**
     * Set after each sleep to (max - min)/100 in integer division. A range of 0 to 100 gives 1; a
     * range of 0 to 50 gives 0.
     */
    int increment ;              //增量
    public UpdataThread() {
      min = jProgressBar1.getMinimum();
      max = jProgressBar1.getMaximum();
      updata = new Runnable() {
        public void run() {
          value = jProgressBar1.getValue()+increment;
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

      // Each outer pass is one sweep. Zeroing value and increment lets the inner test pass on the
      // first round, and after the sweep the finish runnable puts the bar back at its minimum.
      while (!isInterrupted()) {
        increment=0;
        value = 0;
        // value is advanced by the updata runnable on the event thread
        while (!(value+increment>max) && !isInterrupted()) {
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
        sleep(100);//Sleep for 100 ms
      }
      catch (InterruptedException ie) {
        // sleep clears the interrupt flag when it throws, so setting it again lets both loop tests
        // in run see the interrupt and stop.
        interrupt();
      }
      increment=(max - min)/100;
    }
  }
	/**
	 * Runs check_database off the caller's thread; that method then hands the work on to yet
	 * another thread.
	 */
	private class Check extends Thread {
  	public Check(){
  		
  	}
  	@Override
  	public void run() {
  		check_database();
  	}
  }
	 
 }
