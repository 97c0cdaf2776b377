/*
 * Builds a tabbed pane in which each tab holds its own split pane with a left and a right
 * component. The constructor keeps the caller's vector of tab descriptors, and initialize then
 * runs three steps in a fixed order. setTabPara copies five entries from each descriptor: title,
 * icon, left component, right component and tooltip. setTabSplitPane turns each copy into a
 * JSplitPane, and addTabPane inserts the panes as tabs. Each step reads the vector the previous
 * one filled, so the order matters. Components that are not already scroll panes get wrapped in
 * scroll panes whose scrollbar policies come from UIProperties flags.
 */
package uiframework.ui.customcontainer;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.ScrollPaneConstants;

import uiframework.tools.UIProperties;

public class MultiLeftMultiRightContainer extends JTabbedPane
{
	/**
	 * Caller's descriptor vector, held by reference; each element must itself be a Vector with at
	 * least five entries.
	 */
	private Vector tabVec = null;

	/**
	 * One five-entry Vector per tab; its index matches the split pane at the same index in
	 * tabSplitPane.
	 */
	private Vector tabParaVec = new Vector();

	private Vector tabSplitPane = new Vector(); // 保存若干个JSplitPane

	public MultiLeftMultiRightContainer(Vector tabVec)
	{
		setTabVec(tabVec);
		initialize();
	}

	private void initialize()
	{
		this.setSize(new Dimension(500, 400));
		setTabPara();
		setTabSplitPane();
		addTabPane();
		// The descriptor vector needs at least one entry, because selecting index 0 on a tab pane
		// with no tabs throws IndexOutOfBoundsException.
		this.setSelectedIndex(0);
	}

	private void addTabPane()
	{
		for (int i = 0; i < this.getTabSplitPane().size(); i++)
		{
			Vector v = (Vector) this.getTabPara().get(i);
			// Only entries 0, 1 and 4 are read here: title, icon and tooltip. Entries 2 and 3
			// already sit inside the split pane built for this index.
			this.insertTab((String) v.get(0), (Icon) v.get(1), (JSplitPane) this.getTabSplitPane().get(i), (String) v
					.get(4), i);
		}
	}

	/**
	 * Copies exactly entries 0 to 4 of each descriptor and drops any further entries. A descriptor
	 * with fewer than five entries makes Vector.get throw ArrayIndexOutOfBoundsException.
	 */
	private void setTabPara()
	{
		for (int i = 0; i < this.getTabVec().size(); i++)
		{
			Vector tabPara = new Vector();
			Vector v = (Vector) this.getTabVec().get(i);
			tabPara.add(v.get(0));
			tabPara.add(v.get(1));
			tabPara.add(v.get(2));
			tabPara.add(v.get(3));
			tabPara.add(v.get(4));
			this.tabParaVec.add(tabPara);
		}
	}

	private Vector getTabPara()
	{
		return this.tabParaVec;
	}

	public void insertTab(String title, Icon icon, Component component, String tip, int index)
	{
		super.insertTab(title, icon, component, tip, index);
	}

	private void setTabSplitPane()
	{
		for (int i = 0; i < this.getTabPara().size(); i++)
		{
			Component leftComponent = null;
			Component rightComponent = null;
			Vector v = (Vector) this.getTabPara().get(i);
			if (v.get(2) instanceof JScrollPane)
			{
				leftComponent = (Component) v.get(2);
			}
			else
			{
				// The left side is wrapped unless the caller already supplied a JScrollPane, so a
				// scroll pane is never nested in another.
				leftComponent = this.getLeftScrollPane((Component) v.get(2));
			}
			if (v.get(3) instanceof JScrollPane)
			{
				rightComponent = (Component) v.get(3);
			}
			else
			{
				// 名为msgTab的面板直接放入，不再套滚动面板
				if ((v.get(3) instanceof JPanel) && ("msgTab".equals(((JPanel) v.get(3)).getName())))
					rightComponent = (Component) v.get(3);
				else
					rightComponent = this.getRigthScrollPane((Component) v.get(3));
			}
			JSplitPane tmpSplitpane = new JSplitPane();
			tmpSplitpane.setLeftComponent(leftComponent);
			tmpSplitpane.setRightComponent(rightComponent);
			tmpSplitpane.setContinuousLayout(true);
			// Sets the divider 150 pixels from the left. resetToPreferredSizes then asks the UI
			// delegate to lay the divider out from the children's preferred sizes.
			tmpSplitpane.setDividerLocation(150);
			tmpSplitpane.resetToPreferredSizes();
			this.tabSplitPane.add(tmpSplitpane);
		}
	}

	/**
	 * Returns the live vector. Changing it does not add or remove tabs that were already inserted.
	 */
	public Vector getTabSplitPane()
	{
		return this.tabSplitPane;
	}

	private JScrollPane getLeftScrollPane(Component c)
	{
		JScrollPane leftScrollPane = new JScrollPane();
		if (!UIProperties.getLeftVerticalScrollbarFlag())
		{
			leftScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		}

		if (!UIProperties.getLeftHorizontalScrollFlag())
		{
			leftScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		}
		leftScrollPane.setViewportView(c);
		return leftScrollPane;
	}

	/**
	 * Applies the right-side UIProperties flags, where getLeftScrollPane applies the left-side
	 * ones. A false flag sets that scrollbar to NEVER; otherwise the JScrollPane default policy
	 * stays.
	 */
	private JScrollPane getRigthScrollPane(Component c)
	{
		JScrollPane rigthScrollPane = new JScrollPane();
		if (!UIProperties.getRightVerticalScrollbarFlag())
		{
			rigthScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		}

		if (!UIProperties.getRightHorizontalScrollFlag())
		{
			rigthScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		}
		rigthScrollPane.setViewportView(c);
		rigthScrollPane.getVerticalScrollBar().setMaximum(rigthScrollPane.getVerticalScrollBar().getMaximum());
		return rigthScrollPane;
	}

	private void setTabVec(Vector tabVec)
	{
		this.tabVec = tabVec;
	}

	private Vector getTabVec()
	{
		return this.tabVec;
	}

	public void setSize(Dimension d)
	{
		super.setSize(d);
	}

	public void setSize(int w, int h)
	{
		super.setSize(w, h);
	}

}
