/*
 * Builds a split pane with one component on the left and a tabbed pane on the right. Each tab's
 * component sits in its own scroll pane. The two-argument constructor copies four entries from
 * each descriptor (title, icon, component, tooltip) and wraps every component. It then builds the
 * tabbed pane from those scroll panes. The no-argument constructor only sets the size and leaves
 * both sides empty. Scrollbar policies come from the left and right UIProperties flags.
 */
package uiframework.ui.customcontainer;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.ScrollPaneConstants;

import uiframework.tools.UIProperties;

public class SingleLeftMultiRightContainer extends JSplitPane
{
	private JScrollPane leftScrollPane = null;

	private Component singleLeftComponent = null;

	private JTabbedPane tabbedPane = null;

	/**
	 * Caller's descriptor vector, held by reference; each element must be a Vector with at least
	 * four entries.
	 */
	private Vector tabVec = null;

	private Vector tabParaVec = new Vector(); // 保存若干个标签页参数

	private Vector tabScrollPane = new Vector(); // 保存若干个JScrollPane

	public SingleLeftMultiRightContainer()
	{
		initialize();
	}

	public SingleLeftMultiRightContainer(Component singleLeft, Vector tabVec)
	{
		setTabVec(tabVec);
		initialize(singleLeft);
	}

	private void initialize()
	{
		this.setSize(500, 400);
	}

	private void initialize(Component singleLeft)
	{
		this.setSize(500, 400);
		// The stored component must be set before getLeftScrollPane runs. That getter puts
		// whatever is stored into the viewport on its first call and never rebuilds it afterwards.
		setSingleLeft(singleLeft);
		this.setLeftComponent(getLeftScrollPane());
		setTabPara();
		// Must run before getTabbedPane, whose loop count is the size of tabScrollPane; once
		// created, the tabbed pane is not rebuilt.
		setTabScrollPane();
		this.setRightComponent(getTabbedPane());
	}

	/**
	 * Built lazily on the first call and returned as the same instance after that.
	 */
	public JScrollPane getLeftScrollPane()
	{
		if (this.leftScrollPane == null)
		{
			this.leftScrollPane = new JScrollPane();
			if (!UIProperties.getLeftVerticalScrollbarFlag())
			{
				this.leftScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			}
			if (!UIProperties.getLeftHorizontalScrollFlag())
			{
				this.leftScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			}
			this.leftScrollPane.setViewportView(getSingleLeft());
		}
		return leftScrollPane;
	}

	private Component getSingleLeft()
	{
		return this.singleLeftComponent;
	}

	private void setSingleLeft(Component c)
	{
		this.singleLeftComponent = c;
	}

	private JTabbedPane getTabbedPane()
	{
		if (tabbedPane == null)
		{
			tabbedPane = new JTabbedPane();
			// Tab count comes from the scroll-pane vector; entry j of the parameter vector
			// describes the scroll pane at index j.
			int i = this.getScrollPane().size();
			for (int j = 0; j < i; j++)
			{
				Vector v = (Vector) this.getTabPara().get(j);
				// Entry 3 is the tooltip; entry 2, the component, is already inside the scroll
				// pane passed here.
				tabbedPane.insertTab((String) v.get(0), (Icon) v.get(1), (JScrollPane) this.getScrollPane().get(j),
						(String) v.get(3), j);
			}
		}
		return tabbedPane;
	}

	/**
	 * Copies entries 0 to 3 of each descriptor. A descriptor with fewer than four entries makes
	 * Vector.get throw ArrayIndexOutOfBoundsException.
	 */
	private void setTabPara()
	{
		int i = this.getTabVec().size();
		for (int j = 0; j < i; j++)
		{
			Vector tabPara = new Vector();
			Vector v = (Vector) this.getTabVec().get(j);
			tabPara.add(v.get(0));
			tabPara.add(v.get(1));
			tabPara.add(v.get(2));
			tabPara.add(v.get(3));
			this.tabParaVec.add(tabPara);
		}
	}

	private Vector getTabPara()
	{
		return this.tabParaVec;
	}

	private void setTabScrollPane()
	{
		int i = this.getTabPara().size();
		for (int j = 0; j < i; j++)
		{
			Vector v = (Vector) this.getTabPara().get(j);
			JScrollPane tempScrollPane = new JScrollPane();
			if (!UIProperties.getRightVerticalScrollbarFlag())
			{
				tempScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			}
			if (!UIProperties.getRightHorizontalScrollFlag())
			{
				tempScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			}
			tempScrollPane.setViewportView((Component) v.get(2));
			tabScrollPane.add(tempScrollPane);
		}
	}

	private Vector getScrollPane()
	{
		return this.tabScrollPane;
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
