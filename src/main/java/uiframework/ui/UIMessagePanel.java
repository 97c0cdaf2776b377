/*
 * A JPanel whose constructors all finish by calling initialize, which gives it a 400 by 150 size
 * and a lowered etched border. The add, addContainerListener, setBorder and setSize overrides only
 * forward to JPanel, so after setup the panel behaves like a plain JPanel.
 */
package uiframework.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.event.ContainerListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class UIMessagePanel extends JPanel {

  // public constructors

  public UIMessagePanel() {
    super();
    this.initialize();
  }

  public UIMessagePanel(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
    this.initialize();
  }

  public UIMessagePanel(LayoutManager layoutManager) {
    super(layoutManager);
    this.initialize();
  }

  public UIMessagePanel(LayoutManager layoutManager, boolean isDoubleBuffered) {
    super(layoutManager, isDoubleBuffered);
    this.initialize();
  }

  // public methods

  public void initialize() {
    // Calling initialize again later resets size and border, replacing any border set in between.
    this.setSize(400, 150);
    this.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
  }

  /**
   * Each add form keeps the JPanel contract: index and constraints go unchanged to the panel's
   * layout manager.
   */
  public Component add(Component component, int index) {
    return super.add(component, index);
  }

  public void add(Component component, Object constraints, int index) {
    super.add(component, constraints, index);
  }

  public void add(Component component, Object constraints) {
    super.add(component, constraints);
  }

  public Component add(Component component) {
    return super.add(component);
  }

  public Component add(String name, Component component) {
    return super.add(name, component);
  }

  public synchronized void addContainerListener(ContainerListener listener) {
    super.addContainerListener(listener);
  }

  public void setBorder(Border border) {
    super.setBorder(border);
  }

  public void setSize(Dimension newDimension) {
    super.setSize(newDimension);
  }

  public void setSize(int width, int height) {
    super.setSize(width, height);
  }
}
