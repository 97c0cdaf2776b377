/*
 * Builds the tabbed settings panel for the chart's pop-up setup dialog. One tab holds grid-line
 * check boxes, colour buttons and density fields; one holds axis range, interval and label-format
 * inputs; one holds a disabled curve-style combo box. init() creates every component, stores each
 * in a field and returns the JTabbedPane, so the getters return non-null widgets only after init()
 * has run. The X range start and end fields are read-only; clicking them opens a calendar through
 * setCurrentSelectDate, which keeps the static startDate strictly before endDate and writes the
 * chosen time into the field.
 */
package uiframework.uiJFreeChart;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import support.CalenderDialog;

/**
 * 主界面的弹出设置框
 * 包含：网格设置，轴线设置，曲线设置
 */
public class PopSetup extends JDialog {

	/**
	 * Action command given to xButton, so action events from the X colour button carry this string
	 * and can be told apart from those of yButton, which carry the next constant.
	 */
	public static final String xButton_BackGroundPaint = "XBackgroundPaint";
	public static final String yButton_BackGroundPaint = "YBackgroundPaint";
	/** 网格设置选项卡*/
	private final String gridLineTabTitle = "网格设置";
	/** 网格选择板标题*/
	private final String gridLineSTJPanelTitle = "网格选择";
	/** X网格线复选框*/
	private final String gridLineXJCheckbox = "X网格线";
	/** Y网格线复选框*/
	private final String gridLineYJCheckbox = "Y网格线";
	/** 颜色选择板*/
	private final String gridLineCLJPanel = "颜色选择";
	/** X选择颜色*/
	private final String gridLineXButton = "X选择颜色";
	/** Y选择颜色*/
	private final String gridLineYButton = "Y选择颜色";
	/** 网格密度设置板*/
	private final String gridLineWTJPanel = "网格密度设置";
	/** X值标签*/
	private final String gridLineXLabel = "X值:";
	/**  Y值标签*/
	private final String gridLineYLabel = "Y值:";
	
	/** 轴线设置*/
	private final String axisLinePanelTitle = "轴线设置";
	/** X|Y轴线范围板标题*/
	private final String axisLinePanelTabTitle = "X|Y轴线范围";
	/** X轴开始标签*/
	private final String axisLineXStartJLabel = "X轴开始:";
	/** X轴结束标签*/
	private final String axisLineXEndJLabel = "X轴结束:";
	/** Y轴开始标签*/
	private final String axisLineYStartJLabel = "Y轴开始:";
	/** Y轴结束标签*/
	private final String axisLineYEndJLabel = "Y轴结束:";
	/** X|Y 间隔标签*/
	private final String axisLineIntervalPanelTitle = "X|Y间隔";
	/** 时间下拉框*/
	private final String[] axisLineTimeSelectJComboBoxText = {"分钟","小时","日","月","年"};
	/** X轴间隔标签*/
	private final String axisLineXIntervalJLabel = "X轴间隔:";
	/** Y轴间隔标签*/
	private final String axisLineYIntervalJLabel = "Y轴间隔:";
	
	/** X|Y轴标签格式标签*/
	private final String axisLineFormatTimeJPanelTitle = "X|Y轴标签格式";
	/** X轴标签*/
	private final String axisLineXMarkJLabel = "X:";
	/** Y轴标签*/
	private final String axisLineYMarkJLabel = "Y:";
	/** X轴标签下拉框*/
	private final String[] axisLineXTimeJComboBoxText = {"HH:mm","yyyy-MM-dd"};
	
	/** 曲线设置标签*/
	private final String lineChartPanelTitle = "曲线设置";
	/** 曲线设置类型*/
	private final String lineChartStylePanelTitle = "曲线设置类型";
	/** 曲线设置类型 */
	private final String[] lineChartJComboBoxLCStyle = {"点曲线","点线曲线","线曲线"};
	/** 曲线颜色*/
	private final String lineChartClickButton = "曲线颜色";
	
	// 菜单面板
	private JTabbedPane jTabbedpanel;
	// ======================网格设置选项卡================
	private JPanel gridLinePanel;
	/**
	 * Holds the two grid-line check boxes; like the other GridBagLayout panels on this tab, its
	 * children are added without constraints, so they line up side by side in one row centred in
	 * the panel.
	 */
	private JPanel stJPanel;
	private JCheckBox x_JCheckbox;
	private JCheckBox y_JCheckbox;
	private JPanel clJPanel;
	private JButton xButton;
	private JButton yButton;
	private JPanel wtJPanel;
	private JLabel xJLabel;
	/**
	 * Grid density inputs start empty and nothing in this class parses or checks them; whoever
	 * reads them through the getter gets the raw text as typed.
	 */
	private JTextField xJTextField;
	private JLabel yJLabel;
	private JTextField yJTextField;
	
	//==============轴线设置选项卡==================
	private JPanel axisLinePanel;
	private JPanel axisPanel;
	//X 轴选择
	private JLabel xStartJLabel;
	/**
	 * Read-only after init(); its text is set only when a calendar pick passes the order check, in
	 * the yyyy-MM-dd HH:mm form of dateFormat.
	 */
	private JTextField xStartTextField;
	private JLabel xEndJLabel;
	private JTextField xEndTextField;
	//Y 选择
	private JLabel yStartJLabel;
	/**
	 * Unlike the X range fields, the Y range fields stay editable and have no picker attached, so
	 * any text can be typed into them.
	 */
	private JTextField yStartTextField;
	private JLabel yEndJLabel;
	private JTextField yEndTextField;
	
	//X Y 间隔
	private JPanel intervalPanel;
	//时间下拉框
	private JComboBox timeSelectJComboBox;
	//X轴间隔
	private JLabel xIntervalJLabel;
	private JTextField xIntervalTextField;
	
	private JLabel yIntervalJLabel;
	private JTextField yIntervalTextField;
	//X, Y 轴标签格式
	private JPanel formatTimeJPanel;
	private JLabel xMarkJLabel;
	/**
	 * Filled in array order, so index 0 is the HH:mm pattern and index 1 the yyyy-MM-dd pattern.
	 */
	private JComboBox xTimeJComboBox;
	//Y 
	private JLabel yMarkJLabel;
	private JTextField yDigitJTextField;
	//=============曲线设置选项卡===========================
	private JPanel lineChartPanel;
	private JPanel lineChartStylePanel;
	/**
	 * Filled with the three style names but disabled in init(), so the user can see the list but
	 * cannot change the selection.
	 */
	private JComboBox jComboboxLCStyle;
	private JButton lineChartButton;

	/**
	 * Static, so every PopSetup shares one range: init() on any instance resets both values, and
	 * setCurrentSelectDate reads and replaces them. Picks only ever store a start strictly earlier
	 * than the end.
	 */
	private static Date startDate;
	private static Date endDate;
	/**
	 * Formats picked dates to the minute for the X range fields; seconds and milliseconds of the
	 * picked Date are kept in startDate and endDate but not shown.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");

	private static PopSetup popSetup = null;

	/**
	 * Lazily creates one shared PopSetup on the first call and returns that same object
	 * afterwards; it does not call init(), so the caller must do that before using the component
	 * getters.
	 */
	public static PopSetup getIntstance() {

		if (null == popSetup) {
			popSetup = new PopSetup();
		}
		return popSetup;
	}

	// 菜单面板
	public JTabbedPane init() {
		// The range starts today at 00:00:00 local time and ends at the current moment, so a call
		// at 14:35 gives a 00:00 to 14:35 window. Milliseconds are not cleared, so startDate keeps
		// the millisecond part of the current time.
		Calendar calendar = Calendar.getInstance();
		startDate = new Date();
		calendar.setTime(startDate);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		startDate = calendar.getTime();
		endDate = new Date();
		// Each call builds a fresh tab pane and new widgets and overwrites the field references,
		// so components from an earlier call are no longer reachable through the getters.
		jTabbedpanel = new JTabbedPane();
		// ==================网格设置选项卡=======================
		gridLinePanel = new JPanel();
		// 布局
		gridLinePanel.setLayout(new BoxLayout(gridLinePanel,
				BoxLayout.Y_AXIS));
		{
			// 网格选择板
			stJPanel = new JPanel();
			stJPanel.setBorder(new TitledBorder(gridLineSTJPanelTitle));
			
			// 使用GridBagLayout布局管理器
			stJPanel.setLayout(new GridBagLayout());
			// 内部布局
			x_JCheckbox = new JCheckBox(gridLineXJCheckbox);
			// A fixed preferred size of 95 by 26 pixels gives both check boxes the same width
			// whatever their label length.
			x_JCheckbox.setPreferredSize(new Dimension(95,26));
			stJPanel.add(x_JCheckbox);
			
			y_JCheckbox = new JCheckBox(gridLineYJCheckbox);
			y_JCheckbox.setPreferredSize(new Dimension(95,26));
			stJPanel.add(y_JCheckbox);

			gridLinePanel.add(stJPanel);
		}
		{
			// 颜色选择板
			clJPanel = new JPanel();
			clJPanel.setBorder(new TitledBorder(gridLineCLJPanel));
			// 使用GridBagLayout布局管理器
			clJPanel.setLayout(new GridBagLayout());
			//内部布局
			xButton = new JButton(gridLineXButton);
			xButton.setPreferredSize(new Dimension(95,26));
			xButton.setActionCommand(xButton_BackGroundPaint);
			clJPanel.add(xButton);
			
			yButton = new JButton(gridLineYButton);
			yButton.setPreferredSize(new Dimension(95,26));
			yButton.setActionCommand(yButton_BackGroundPaint);
			clJPanel.add(yButton);
			
			gridLinePanel.add(clJPanel);
		}
		{
			// 网格密度设置板
			wtJPanel = new JPanel();
			wtJPanel.setBorder(new TitledBorder(gridLineWTJPanel));
			// 使用GridBagLayout布局管理器
			wtJPanel.setLayout(new GridBagLayout());
			// 布局
			xJLabel = new JLabel(gridLineXLabel);
			xJLabel.setPreferredSize(new Dimension(35,26));
			xJTextField = new JTextField();
			xJTextField.setPreferredSize(new Dimension(60,26));
			
			yJLabel = new JLabel(gridLineYLabel);
			yJLabel.setPreferredSize(new Dimension(35,26));
			yJTextField = new JTextField();
			yJTextField.setPreferredSize(new Dimension(60,26));
			
			wtJPanel.add(xJLabel);
			wtJPanel.add(xJTextField);
			
			wtJPanel.add(yJLabel);
			wtJPanel.add(yJTextField);
			
			gridLinePanel.add(wtJPanel);
		}
		// 加到选项卡上
		jTabbedpanel.add(gridLineTabTitle, gridLinePanel);
		
		//轴线设置选项卡
		axisLinePanel = new JPanel();
		axisLinePanel.setLayout(new BoxLayout(axisLinePanel, BoxLayout.Y_AXIS));
		{
			//X, Y 轴范围
			axisPanel = new JPanel();
			axisPanel.setBorder(new TitledBorder(axisLinePanelTabTitle));
			axisPanel.setLayout(new GridBagLayout());
			//布局
			{
				xStartJLabel = new JLabel(axisLineXStartJLabel);
				// Arguments are gridx, gridy, width, height, weightx, weighty, anchor, fill,
				// insets and padding. The range panel is a grid of 2 rows by 4 columns, X start
				// and end on row 0 and Y on row 1, each cell padded 5 pixels except 2 on the
				// right; zero weights keep the grid at its preferred size.
				axisPanel.add(xStartJLabel,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            			GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(
		                        5, 5, 5, 2), 0, 0));
				xStartTextField = new JTextField();
				xStartTextField.setPreferredSize(new Dimension(80, 22));
				axisPanel.add(xStartTextField,new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
		                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(
		                                5, 5, 5, 2), 0, 0));
	    		xEndJLabel = new JLabel(axisLineXEndJLabel);
	    		axisPanel.add(xEndJLabel,new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
		                        GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(
		                                5, 5, 5, 2), 0, 0));
	    		xEndTextField = new JTextField();
	    		xEndTextField.setPreferredSize(new Dimension(80, 22));
	    		axisPanel.add(xEndTextField,new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
		                        GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(
		                                5, 5, 5, 2), 0, 0));
			}
			{
				yStartJLabel = new JLabel(axisLineYStartJLabel);
				axisPanel.add(yStartJLabel,new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
		                        GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(
		                                5, 5, 5, 2), 0, 0));
				yStartTextField = new JTextField();
				yStartTextField.setPreferredSize(new Dimension(80, 22));
				axisPanel.add(yStartTextField,new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
		                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(
		                                5, 5, 5, 2), 0, 0));
			
				yEndJLabel = new JLabel(axisLineYEndJLabel);
				axisPanel.add(yEndJLabel,new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
		                        GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(
		                                5, 5, 5, 2), 0, 0));
				yEndTextField = new JTextField();
				yEndTextField.setPreferredSize(new Dimension(80, 22));
				axisPanel.add(yEndTextField,new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0,
		                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(
		                                5, 5, 5, 2), 0, 0));
			}
			
			axisLinePanel.add(axisPanel);
		}
		//时间间隔选择板
		{
			intervalPanel = new JPanel();
			intervalPanel.setBorder(new TitledBorder(axisLineIntervalPanelTitle));
			intervalPanel.setLayout(new GridBagLayout());
			//布局
			timeSelectJComboBox = new JComboBox();
			timeSelectJComboBox.setPreferredSize(new Dimension(110, 22));
			// Items are added in array order, so selected indexes 0 to 4 follow the order of
			// axisLineTimeSelectJComboBoxText, from the minute unit to the year unit.
			for (int i = 0; i<axisLineTimeSelectJComboBoxText.length; i++) {
				timeSelectJComboBox.addItem(axisLineTimeSelectJComboBoxText[i]);
			}
			// The unit combo sits alone in column 0 of row 0; the X interval label and field take
			// columns 1 and 2 of row 0, and the Y ones the same columns of row 1, so one unit
			// choice sits beside both intervals.
			intervalPanel.add(timeSelectJComboBox, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(
                                5, 5, 5, 2), 0, 0));
			
			xIntervalJLabel = new JLabel(axisLineXIntervalJLabel);
			intervalPanel.add(xIntervalJLabel,new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
	                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(
	                                5, 5, 5, 2), 0, 0));
			
			xIntervalTextField = new JTextField();
			xIntervalTextField.setPreferredSize(new Dimension(50, 22));
			intervalPanel.add(xIntervalTextField,new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
	                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(
	                                5, 5, 5, 2), 0, 0));
	    	
	    	yIntervalJLabel = new JLabel(axisLineYIntervalJLabel);
	    	intervalPanel.add(yIntervalJLabel,new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
	                        GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(
	                                5, 5, 5, 2), 0, 0));
	        yIntervalTextField = new JTextField();
	        yIntervalTextField.setPreferredSize(new Dimension(50, 22));
	        intervalPanel.add(yIntervalTextField,new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
	                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(
	                                5, 5, 5, 2), 0, 0));
	        
	    	axisLinePanel.add(intervalPanel);
		}
		//X, Y 轴标签格式
		{
			formatTimeJPanel = new JPanel();
			formatTimeJPanel.setBorder(new TitledBorder(axisLineFormatTimeJPanelTitle));
			formatTimeJPanel.setLayout(new GridBagLayout());
			//布局
			xMarkJLabel = new JLabel(axisLineXMarkJLabel);
			// All four format controls share row 0, left to right: X label, pattern combo, Y
			// label, then the Y digit text field.
			formatTimeJPanel.add(xMarkJLabel,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
	                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(
	                                5, 5, 5, 2), 0, 0));
	        xTimeJComboBox = new JComboBox();
	        xTimeJComboBox.setPreferredSize(new Dimension(80, 22));
	        for (int i = 0; i<axisLineXTimeJComboBoxText.length; i++) {
	        	xTimeJComboBox.addItem(axisLineXTimeJComboBoxText[i]);
	        }
	        formatTimeJPanel.add(xTimeJComboBox,new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
	                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(
	                                5, 5, 5, 2), 0, 0));
	        yMarkJLabel = new JLabel(axisLineYMarkJLabel);
	        formatTimeJPanel.add(yMarkJLabel,new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
	                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(
	                                5, 5, 5, 2), 0, 0));
	        yDigitJTextField = new JTextField();
	        yDigitJTextField.setPreferredSize(new Dimension(70, 22));
	        formatTimeJPanel.add(yDigitJTextField,new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
	                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(
	                                5, 5, 5, 2), 0, 0));
	        

	        axisLinePanel.add(formatTimeJPanel);
		}
		// 加到选项卡上
		jTabbedpanel.add(axisLinePanelTitle, axisLinePanel);		
		
		//曲线设置选项卡
		lineChartPanel = new JPanel();
		// Adding the style panel at BorderLayout.NORTH keeps it at its preferred height at the top
		// of the tab instead of stretching it to fill the tab.
		lineChartPanel.setLayout(new BorderLayout());
		//布局
		{
			lineChartStylePanel = new JPanel();
			lineChartStylePanel.setBorder(new TitledBorder(lineChartStylePanelTitle));
			lineChartStylePanel.setLayout(new GridBagLayout());
			//布局
			jComboboxLCStyle = new JComboBox();
			for (int i = 0; i<lineChartJComboBoxLCStyle.length; i++) {
				jComboboxLCStyle.addItem(lineChartJComboBoxLCStyle[i]);
			}
			jComboboxLCStyle.setEnabled(false);
			lineChartStylePanel.add(jComboboxLCStyle,
					new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
			                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(
			                                5, 5, 5, 2), 0, 0));
		}
		{
			// 曲线颜色按钮只创建，不加到面板上
			lineChartButton = new JButton(lineChartClickButton);
		}
		// 加到选项卡上
		lineChartPanel.add(lineChartStylePanel, BorderLayout.NORTH);
		jTabbedpanel.add(lineChartPanelTitle, lineChartPanel);	
		
		// Must run after the fields above exist, because it attaches listeners to xStartTextField
		// and xEndTextField and would fail on null fields.
		initDatePickerSettings();
		return jTabbedpanel;
	}
	
	 
	
	/**
	 * Makes the X range fields read-only, so a date can only come from the picker. On each click
	 * it converts the click point from field coordinates to screen coordinates, so the calendar
	 * opens at the spot the user clicked.
	 */
	private void initDatePickerSettings() {
		xStartTextField.setEditable(false);
		xEndTextField.setEditable(false);
		xStartTextField.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				Point point = e.getPoint();
				SwingUtilities.convertPointToScreen(point,xStartTextField);
				// Passes the current static value as the calendar's initial date; the start and
				// end handlers differ only in the flag, the date passed and the field used for the
				// conversion.
				setCurrentSelectDate(true, startDate, point);
			}
		});
		xEndTextField.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				Point point = e.getPoint();
				SwingUtilities.convertPointToScreen(point,xEndTextField);
				setCurrentSelectDate(false, endDate,point);
			}
		});
	}
	
	/**
	 * Opens the calendar, checks the pick against the other end of the range, and on success
	 * stores it and shows it formatted. Returns false when the dialog returns null and true once
	 * an ordered date has been stored.
	 */
	boolean setCurrentSelectDate(boolean isStartDate,
			Date currentDate, Point point) {
		Date pickedDate = CalenderDialog.showDateDialog(PopSetup.this, "选择日期和时间",
				currentDate, true, point);
		if (null == pickedDate) {
			return false;
		}
		boolean inOrder = true;
		if (isStartDate) {
			// Each pick is checked in its own role: a new start against the stored end, or the
			// stored start against a new end.
			inOrder = checkStartAndEndDate(pickedDate, endDate);
		} else {
			inOrder = checkStartAndEndDate(startDate, pickedDate);
		}
		// The order check is strict, so equal times are rejected too; with endDate at 10:00, a
		// start of 10:00 or 12:00 fails while 09:59 passes.
		if (inOrder) {
			if (isStartDate) {
				startDate = pickedDate;
				xStartTextField.setText(dateFormat
						.format(startDate));
				return true;
			} else {
				endDate = pickedDate;
				xEndTextField.setText(dateFormat
						.format(endDate));
				return true;
			}
		} else {
			// After the warning, control falls through to the recursive call, which reopens the
			// calendar with the same initial date and point. The user is asked again until the
			// pick is ordered or the dialog returns null, and that later attempt's result is
			// returned.
			JOptionPane.showMessageDialog(PopSetup.this,
					"开始日期不能大于结束日期，请重新选择日期", "警告！",
					JOptionPane.WARNING_MESSAGE);
		}

		// 日期不合法时重新弹出选择框
		return setCurrentSelectDate(isStartDate, currentDate, point);
	}
	
	/**
	 * The parameters shadow the static fields of the same name, so only the passed values are
	 * compared. Either one null gives false; otherwise the result is true only when start is
	 * strictly earlier, compared as epoch milliseconds.
	 */
	private boolean checkStartAndEndDate(Date startDate, Date endDate) {
		if (null == startDate || null == endDate) {
			return false;
		} else {
			return startDate.getTime() < endDate.getTime();
		}
	}

	/**
	 * Like the other getters, this returns the live component built by the latest init() call, or
	 * null if init() has not run.
	 */
	public JCheckBox getX_JCheckbox() {
		return x_JCheckbox;
	}

	/**
	 * Like the other setters, this only replaces the field reference. The component already placed
	 * on a panel stays there, so a replacement is not shown unless the caller adds it to a
	 * container.
	 */
	public void setX_JCheckbox(JCheckBox checkbox) {
		x_JCheckbox = checkbox;
	}

	public JCheckBox getY_JCheckbox() {
		return y_JCheckbox;
	}

	public void setY_JCheckbox(JCheckBox checkbox) {
		y_JCheckbox = checkbox;
	}

	public JButton getxButton() {
		return xButton;
	}

	public void setxButton(JButton xButton) {
		this.xButton = xButton;
	}

	public JButton getyButton() {
		return yButton;
	}

	public void setyButton(JButton yButton) {
		this.yButton = yButton;
	}

	public JTextField getxJTextField() {
		return xJTextField;
	}

	public void setxJTextField(JTextField xJTextField) {
		this.xJTextField = xJTextField;
	}

	public JTextField getyJTextField() {
		return yJTextField;
	}

	public void setyJTextField(JTextField yJTextField) {
		this.yJTextField = yJTextField;
	}

	public JTextField getxStartTextField() {
		return xStartTextField;
	}

	/**
	 * The click listener stays on the field created by init(), while setCurrentSelectDate writes
	 * into whatever this field refers to when a pick succeeds.
	 */
	public void setxStartTextField(JTextField xStartTextField) {
		this.xStartTextField = xStartTextField;
	}

	public JTextField getxEndTextField() {
		return xEndTextField;
	}

	public void setxEndTextField(JTextField xEndTextField) {
		this.xEndTextField = xEndTextField;
	}

	public JTextField getyStartTextField() {
		return yStartTextField;
	}

	public void setyStartTextField(JTextField yStartTextField) {
		this.yStartTextField = yStartTextField;
	}

	public JTextField getyEndTextField() {
		return yEndTextField;
	}

	public void setyEndTextField(JTextField yEndTextField) {
		this.yEndTextField = yEndTextField;
	}

	public JComboBox getTimeSelectJComboBox() {
		return timeSelectJComboBox;
	}

	public void setTimeSelectJComboBox(JComboBox timeSelectJComboBox) {
		this.timeSelectJComboBox = timeSelectJComboBox;
	}

	public JTextField getxIntervalTextField() {
		return xIntervalTextField;
	}

	public void setxIntervalTextField(JTextField xIntervalTextField) {
		this.xIntervalTextField = xIntervalTextField;
	}

	public JTextField getyIntervalTextField() {
		return yIntervalTextField;
	}

	public void setyIntervalTextField(JTextField yIntervalTextField) {
		this.yIntervalTextField = yIntervalTextField;
	}

	public JComboBox getxTimeJComboBox() {
		return xTimeJComboBox;
	}

	public void setxTimeJComboBox(JComboBox xTimeJComboBox) {
		this.xTimeJComboBox = xTimeJComboBox;
	}

	public JTextField getyDigitJTextField() {
		return yDigitJTextField;
	}

	public void setyDigitJTextField(JTextField yDigitJTextField) {
		this.yDigitJTextField = yDigitJTextField;
	}

	public JComboBox getjComboboxLCStyle() {
		return jComboboxLCStyle;
	}

	public void setjComboboxLCStyle(JComboBox jComboboxLCStyle) {
		this.jComboboxLCStyle = jComboboxLCStyle;
	}

	/**
	 * lineChartButton is never added to a panel, so this getter is the only way to reach it.
	 */
	public JButton getLineChartButton() {
		return lineChartButton;
	}

	public void setLineChartButton(JButton lineChartButton) {
		this.lineChartButton = lineChartButton;
	}
	
	/**
	 * Standalone preview: it builds a new PopSetup rather than the shared instance and shows only
	 * its tab pane, inside a plain JDialog of 400 by 500 pixels. The PopSetup dialog itself is
	 * never made visible, yet it is the PopSetup.this passed to the calendar and warning dialogs.
	 */
	public static void main(String[] args) {
		PopSetup popSetup = new PopSetup();
		JDialog jDialog =new JDialog();
		
		jDialog.add(popSetup.init());
		jDialog.setSize(400, 500);
		jDialog.setVisible(true);
	}

}
