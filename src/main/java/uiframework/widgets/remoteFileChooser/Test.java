/*
 * Opens the remote open dialog over two roots, data/graph/display and data/graph/bay, starting in
 * the display folder; the dialog result is ignored.
 */
package uiframework.widgets.remoteFileChooser;

import java.util.ArrayList;

/**
 * 文件选择类的测试类
 * 
 */

public class Test {

	public static void main(String[] args) {

		RemoteFileChooser fileChooser = new RemoteFileChooser();
		fileChooser.setCurrentDirectory("data/graph/display");
		fileChooser.setDefaultDirectory("data/graph/display");
		ArrayList<String> roots = new ArrayList<String>();
		roots.add("data/graph/display");
		roots.add("data/graph/bay");
		fileChooser.setRoots(roots);

		fileChooser.showOpenDialog(null);

	}
}
