/*
 * Builds a fixed-size save dialog with a file-name field, a file-type combo box and OK and Cancel
 * buttons, laid out by absolute coordinates and centred on the screen; main just constructs it.
 */
package uiframework.widgets.remoteFileChooser;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class RemoteFileSaveDialog extends JDialog {

	private JLabel jlFileName = null;
	private JTextField jtFileName = null;

	private JLabel jlFileType = null;
	private JComboBox jcbFileType = null;// 文件类型
	private DefaultComboBoxModel comboBoxModel = null;

	private JButton jbOk = null;
	private JButton jbCancel = null;

	private final int DEFAULT_WIDTH = 320;
	private final int DEFAULT_HEIGTH = 220;

	public RemoteFileSaveDialog() {

		initComponents();
	}

	private void initComponents() {
		this.setTitle("保存文件");
		// With no layout manager, every component is placed by the setBounds calls below, which
		// assume the 320 by 220 window.
		this.setLayout(null);

		jlFileName = new JLabel();
		jlFileName.setText("文件名称：");
		jlFileName.setBounds(15, 25, 80, 26);
		this.add(jlFileName);

		jtFileName = new JTextField();
		jtFileName.setBounds(90, 25, 200, 26);
		this.add(jtFileName);

		jlFileType = new JLabel();
		jlFileType.setText("文件类型：");
		jlFileType.setBounds(15, 70, 80, 26);
		this.add(jlFileType);

		// The choice list holds just these two suffixes.
		comboBoxModel = new DefaultComboBoxModel(new Object[] { ".fac.g",
				".pic.g" });
		jcbFileType = new JComboBox(comboBoxModel);
		jcbFileType.setBounds(90, 70, 200,26);
		this.add(jcbFileType);

		jbOk = new JButton();
		jbOk.setText("确定");
		jbOk.setBounds(35, 130, 60, 26);
		this.add(jbOk);

		jbCancel = new JButton();
		jbCancel.setText("取消");
		jbCancel.setBounds(200, 130, 60, 26);
		jbCancel.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				// Only a single click of the first mouse button closes the dialog.
				if (e.getButton() == 1 && 1 == e.getClickCount()) {
					dispose();
				}

			}

		});
		this.add(jbCancel);

		this.setVisible(true);
		this.setModal(true);

		Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();// 获取屏幕大小
		// Centres the window; on a 1920 by 1080 screen it sits at x = (1920 - 320) / 2 = 800 and y
		// = (1080 - 220) / 2 = 430.
		this.setBounds((int) ((scrSize.getWidth() - DEFAULT_WIDTH) / 2),
				(int) ((scrSize.getHeight() - DEFAULT_HEIGTH) / 2),
				DEFAULT_WIDTH, DEFAULT_HEIGTH);
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	public static void main(String[] args) {

		RemoteFileSaveDialog saveDialog = new RemoteFileSaveDialog();

	}

}
