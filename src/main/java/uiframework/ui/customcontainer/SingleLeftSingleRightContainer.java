/*
 * Builds a split pane from exactly two components, each wrapped in a scroll pane whose scrollbar
 * policies come from UIProperties flags. The constructor reads entry 0 of the vector as the left
 * component and entry 1 as the right, and ignores any later entries. initialize then places both
 * scroll panes and asks the UI delegate to lay the divider out from their preferred sizes.
 */
package uiframework.ui.customcontainer;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ScrollPaneConstants;

import uiframework.tools.UIProperties;

public class SingleLeftSingleRightContainer extends JSplitPane
{
	private JScrollPane leftScrollPane = null;

	private Component leftComp = null;

	private JScrollPane rightScrollPane = null;

	private Component rightComp = null;

	public SingleLeftSingleRightContainer(Vector pairComponent)
	{
		// Both components are stored before initialize runs, because the lazy scroll-pane getters
		// read them. A vector with fewer than two entries throws ArrayIndexOutOfBoundsException
		// here.
		setLeftComp((Component) pairComponent.get(0));
		setRightComp((Component) pairComponent.get(1));
		initialize();
	}

	private void initialize()
	{
		this.setSize(new Dimension(500, 400));
		this.setLeftComponent(getLeftScrollPane());
		this.setRightComponent(getRightScrollPane());
		this.resetToPreferredSizes();
	}

	/**
	 * Built once on the first call; a false UIProperties flag sets that scrollbar to NEVER,
	 * otherwise the default policy stays.
	 */
	private JScrollPane getLeftScrollPane()
	{
		if (leftScrollPane == null)
		{
			leftScrollPane = new JScrollPane();
			if (!UIProperties.getLeftVerticalScrollbarFlag())
			{
				leftScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			}
			if (!UIProperties.getLeftHorizontalScrollFlag())
			{
				leftScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			}
			leftScrollPane.setViewportView(getLeftComp());
		}
		return this.leftScrollPane;
	}

	private void setLeftComp(Component c)
	{
		leftComp = c;
	}

	private Component getLeftComp()
	{
		return this.leftComp;
	}

	private JScrollPane getRightScrollPane()
	{
		if (rightScrollPane == null)
		{
			rightScrollPane = new JScrollPane();
			if (!UIProperties.getRightVerticalScrollbarFlag())
			{
				rightScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			}
			if (!UIProperties.getRightHorizontalScrollFlag())
			{
				rightScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			}
			rightScrollPane.setViewportView(getRightComp());
		}
		return this.rightScrollPane;
	}

	private void setRightComp(Component c)
	{
		rightComp = c;
	}

	private Component getRightComp()
	{
		return this.rightComp;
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
