package uiframework.ui.example;

import java.awt.Component;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import uiframework.model.UITableModel;
import uiframework.ui.UIApplet;
import uiframework.ui.UIFrame;
import uiframework.ui.UIMenuBar;
import uiframework.ui.UIMessagePanel;
import uiframework.ui.UIStatusBar;
import uiframework.ui.UITable;
import uiframework.ui.UIToolBar;
import uiframework.ui.UITree;

/**
 * The library's example application: a frame with menus, toolbar, status bar, message panel and
 * a tree beside a table, in container type 0, 1 or 2 (the first argument). With the argument
 * "applet" (and an optional container type after it) a UIApplet is hosted in a plain JFrame.
 */
public class ExampleFrame extends UIFrame {

	private static final long serialVersionUID = 1L;

	private final int containerType;

	public ExampleFrame(int containerType) {
		this.containerType = containerType;
		setUIApplicationFrame(this);
		setApplicationTitle("UIFrame 示例");
		UITree tree = new UITree();
		initialize(new UIMenuBar(), createToolBar(), createStatusBar(), createMessagePanel(), tree,
				createCenter(containerType, tree), containerType);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(800, 600);
		setApplicationCenter();
	}

	/** A new look and feel that decorates windows differently needs a new frame. */
	public void rebootApp() {
		dispose();
		new ExampleFrame(containerType).setVisible(true);
	}

	/** The centre of each container type, with the tree on the left and the table on the right. */
	static Vector createCenter(int containerType, UITree tree) {
		UITable table = new UITable(new UITableModel(new Object[][] { { "1", "厦门变" }, { "2", "福州变" } },
				new Object[] { "编号", "名称" }));
		if (containerType == 0) {
			return new Vector(Arrays.asList(tree, table));
		}
		if (containerType == 1) {
			return new Vector(Arrays.asList(new Vector(Arrays.asList("表格", null, table, "厂站表"))));
		}
		return new Vector(Arrays.asList(new Vector(Arrays.asList("厂站", null, tree, table, "厂站表"))));
	}

	static UIToolBar createToolBar() {
		UIToolBar toolBar = new UIToolBar();
		toolBar.add(new JButton("刷新"));
		return toolBar;
	}

	static UIStatusBar createStatusBar() {
		UIStatusBar statusBar = new UIStatusBar();
		statusBar.add(new JLabel("就绪"));
		return statusBar;
	}

	static UIMessagePanel createMessagePanel() {
		UIMessagePanel messagePanel = new UIMessagePanel();
		messagePanel.add(new JLabel("消息"));
		return messagePanel;
	}

	/** The applet host's part: the applet set up the same way, shown in a JFrame. */
	public static JFrame showApplet(int containerType) {
		UIApplet applet = new UIApplet();
		UIApplet.setUIApplet(applet);
		UITree tree = new UITree();
		applet.initialize(new UIMenuBar(), createToolBar(), createStatusBar(), createMessagePanel(),
				(Component) tree, createCenter(containerType, tree), containerType);
		JFrame frame = new JFrame("UIApplet 示例");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(applet);
		frame.setSize(800, 600);
		frame.setVisible(true);
		return frame;
	}

	public static void main(final String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (args.length > 0 && args[0].equals("applet")) {
					showApplet(args.length > 1 ? Integer.parseInt(args[1]) : 0);
				} else {
					new ExampleFrame(args.length > 0 ? Integer.parseInt(args[0]) : 0).setVisible(true);
				}
			}
		});
	}
}
