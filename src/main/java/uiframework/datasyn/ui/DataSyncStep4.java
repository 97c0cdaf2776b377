/*
 * Builds the final wizard step, where the user picks which application group to publish. The top
 * half shows notice labels over a panel that stretches an image to its size. The bottom half holds
 * one radio button per application group name, which are read from a semicolon-separated string.
 * Each button is disabled and the first is preselected. When the panel is hidden, the selected
 * button's text is copied into DataSyn.SYN_APP. Back points to step3, but it is disabled as soon
 * as this step is about to be shown.
 */
package uiframework.datasyn.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSplitPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import support.SocketConnectAddress;

import uiframework.datasyn.DataSyn;
import uiframework.tools.ImagePool;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialog;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialogPanel;

public class DataSyncStep4 extends UIWizardDialogPanel
{
	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanelMain = new JPanel();

	private JSplitPane jSplitPaneMain = null;

	private JPanel jPanelApp = null;
	/**
	 * 保存所有的JRadioButton
	 */
	private Vector vPanelAppComp;
	private JPanel jPanelTop = null;

	private JLabel jLabelCue = null;
	private JLabel jLabelCue1 = null;
	private JLabel jLabelCue2 = null;
	private JLabel jLabelMsg = null;
	private JPanel jPanelImage = null;
	private JPanel jPanel = null;
	private JPanel jPanelImage1 = null;
	/**
	 * Read by the image panel's paintComponent each time it paints, so assigning it after the
	 * panels are built in initialize still takes effect on the next repaint.
	 */
	private ImageIcon imageIcon = null;

	/**
	 *  Constructor
	 * @param wizardDialog UIWizardDialog
	 */
	public DataSyncStep4(UIWizardDialog wizardDialog)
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
		jLabelMsg.setBounds(new Rectangle(36, 27, 168, 18));
		jLabelMsg.setText("请选择发布方案:");
		this.setSize(new Dimension(613, 435));
		this.setBackground(Color.white);
		this.setLayout(borderLayout1);
		// Must be created before getJPanelApp runs on the next lines, because that method adds
		// every radio button to this vector; otherwise it would throw a NullPointerException.
		vPanelAppComp = new Vector();
		jPanelMain.setBackground(new Color(204,204,204));
		// With no layout manager, the application panel and label keep the positions they set
		// themselves, e.g. the application panel at (33, 67) with size 546x48.
		jPanelMain.setLayout(null);
		jPanelMain.add(getJPanelApp(),null);
		jPanelMain.add(jLabelMsg, null);
		this.add(getJSplitPaneMain(),java.awt.BorderLayout.CENTER);

		imageIcon = ImagePool.getImageIcon(
			"/uiframework/datasyn/ui/datasyn.JPG");

	}

	/**
	 * Returns the identifier for the panel to show if the user presses the
	 * "back" button
	 * @return String
	 */
	public String getBackPanelDescriptor()
	{
		return "step3";
	}//---------------------------------------------------------------

	/**
	 * Returns the identifier for the panel to show if the user presses the
	 * "next" button
	 * @return String
	 */
	public String getNextPanelDescriptor()
	{
		return "FINISH_PAGE";
	}//---------------------------------------------------------------

	/**
	   * Returns the name of this panel.
	   * @return String
	   */
	  public String getPanelIdentifier()
	  {
		return "step4";
	  }

	/**
	 * The content that will appear in the title panel of the dialog whenever
	 * this panel is shown
	 * @return String
	 */
	public String getTitlePanelContent()
	{
		return "将校验通过的信息发布到各个节点的实时态。";
	}//---------------------------------------------------------------

	/**
	 * The title that will appear in the title panel of the dialog whenever
	 * this panel is shown
	 * @return String
	 */
	public String getTitlePanelTitle()
	{
		return "数据库发布：";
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
	 * Called just before this panel is shown.
	 */
	public void aboutToDisplayPanel()
	{
		// Only Back is switched off here; the Next state is not changed by this panel.
		setCanBack(false);


	}//---------------------------------------------------------------

	/**
	 * Called just before this panel is hidden; stores the selected
	 * application.
	 */
	public void aboutToHidePanel()
	{

		// Stores the text of the first selected button, then stops. With no application names the
		// vector is empty, so DataSyn.SYN_APP keeps its earlier value.
		for(int nI=0;nI<this.vPanelAppComp.size();nI++)
		{
			JRadioButton jRadioButton=(JRadioButton)this.vPanelAppComp.get(nI);
			if(jRadioButton.isSelected())
			{
				DataSyn.SYN_APP=jRadioButton.getText();
				break;
			}

		}

	}//---------------------------------------------------------------

	/**
	   * 获取所有应用组名称
	   * @return Vector
	   */
	  private  Vector getAllAppGroupNames()
	  {
		  Vector vResult = new Vector();
		  // StringTokenizer skips empty tokens, so "a;;b;" yields just "a" and "b", and an empty
		  // string yields an empty vector.
		  String szAppGroupNames = SocketConnectAddress.getAppGroupNames();
		  StringTokenizer stringTokenizer = new StringTokenizer(
			  szAppGroupNames, ";");
		  while (stringTokenizer.hasMoreTokens())
		  {
			  vResult.add(stringTokenizer.nextToken());
		  }

		  return vResult;
	  }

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
			// A divider at 300 px leaves room for the lowest notice label, which spans y 269 to
			// 287 in the top panel.
			jSplitPaneMain.setDividerLocation(300);
			jSplitPaneMain.setPreferredSize(new Dimension(3, 200));
			jSplitPaneMain.setDividerSize(2);
			// Disabling the split pane keeps the user from dragging the divider.
			jSplitPaneMain.setEnabled(false);
			jSplitPaneMain.setOneTouchExpandable(true);
			jSplitPaneMain.setTopComponent(getJPanelTop());
			jSplitPaneMain.setBottomComponent(jPanelMain);
		}
		return jSplitPaneMain;
	}

	/**
	 * This method initializes jPanelApp
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelApp()
	{
		if (jPanelApp == null)
		{
			jPanelApp = new JPanel();
			 FlowLayout flowLayout = new FlowLayout(50,40,0);

			jPanelApp.setLayout(flowLayout);
			jPanelApp.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(EtchedBorder.RAISED),
				"应用", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION,
				new java.awt.Font("宋体",
								  java.awt.Font.BOLD, 12),
				java.awt.Color.black));
			jPanelApp.setBackground(new Color(204,204,204));
			jPanelApp.setLocation(new Point(33, 67));
			jPanelApp.setSize(new Dimension(546, 48));
			// Buttons follow the order of the names, and their text is lower-cased, so the value
			// later copied to DataSyn.SYN_APP is lower case too.
			Vector vAppGroupName = getAllAppGroupNames();
			ButtonGroup buttonGroup = new ButtonGroup();
			for (int nI = 0; nI < vAppGroupName.size(); nI++)
			{
				JRadioButton jRadioButton = new JRadioButton(vAppGroupName.get(
					nI).toString().toLowerCase());
				jPanelApp.add(jRadioButton);
				vPanelAppComp.add(jRadioButton);
				// The buttons are disabled and share one ButtonGroup, so the user cannot change
				// the choice and the first button stays selected.
				jRadioButton.setEnabled(false);
				buttonGroup.add(jRadioButton);
				// Preselecting the first button means aboutToHidePanel finds a selection whenever
				// at least one name exists.
				if (nI == 0)
				{
					jRadioButton.setSelected(true);
				}

			}
		}
		return jPanelApp;
	}

	/**
	 * This method initializes jPanelTop
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelTop()
	{
		if(jPanelTop == null)
		{
			jLabelCue2 = new JLabel();
			jLabelCue2.setBounds(new Rectangle(25, 269, 558, 18));
			jLabelCue2.setText("如果您选定[取消], 在线同步程序将会关闭。");
			jLabelCue1 = new JLabel();
			jLabelCue1.setBounds(new Rectangle(25, 249, 560, 18));
			jLabelCue1.setText(
				"如果您确保理解和同意相关同步协议,请选择需要同步的应用,并单击[下一步]进行数据库同步;");
			jLabelCue = new JLabel();
			jLabelCue.setBounds(new Rectangle(26, 10, 325, 18));
			jLabelCue.setText("在同步 数据库之前,请仔细阅读同步相关协议。");
			jPanelTop = new JPanel();
			jPanelTop.setLayout(null);
			jPanelTop.add(jLabelCue, null);
			jPanelTop.add(jLabelCue1, null);
			jPanelTop.add(jLabelCue2, null);
			jPanelTop.add(getJPanelImage1(), null);
		}
		return jPanelTop;
	}

	private JPanel getJPanelImage1()
	{
		if (jPanelImage1 == null)
		{
			jPanelImage1 = new JPanel()
			{
				public void paintComponent(Graphics g)
				{
					// Custom drawing runs only when the icon actually loaded (height above zero)
					// and the panel is opaque; otherwise normal background painting is used.
					if (imageIcon != null &&
						imageIcon.getIconHeight() > 0 &&
						isOpaque())
					{
						super.paintComponent(g);
						// The buffer type has no alpha channel and a new buffer starts as all
						// zeros, so any transparent parts of the icon come out black.
						BufferedImage buffer = new BufferedImage(imageIcon.
							getIconWidth(), imageIcon.getIconHeight(),
							BufferedImage.
							TYPE_3BYTE_BGR);
						Graphics bufferGraphics = buffer.getGraphics();
						imageIcon.paintIcon(this, bufferGraphics, 0, 0);
						bufferGraphics.dispose();
						// This form of drawImage maps the whole icon rectangle onto the panel's
						// current width and height, so the image is stretched to fill the 557x199
						// bounds, whatever its own size.
						g.drawImage(buffer,
									0, 0, this.getWidth(), this.getHeight(),
									0, 0, imageIcon.getIconWidth(),
									imageIcon.getIconHeight(), this);
					}
					else
					{
						super.paintComponent(g);
					}
				}
			};
			jPanelImage1.setLayout(new GridBagLayout());
			jPanelImage1.setBounds(new Rectangle(25, 39, 557, 199));
		}
		return jPanelImage1;
	}

}
