/*
 * Defines the cover page of a wizard: a white panel of fixed welcome labels placed at absolute
 * positions, with a decorative image taken from ImagePool. The wizard knows this page by the
 * identifier COVER_PAGE, and its next descriptor names step1 as the page that follows.
 */
package uiframework.datasyn.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import uiframework.tools.ImagePool;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialog;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialogPanel;

public class CoverPanel extends UIWizardDialogPanel {
  JLabel jLabel4 = new JLabel();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel5 = new JLabel();
  public CoverPanel(UIWizardDialog parent) {
    super(parent);
    initialize();
  }

  private void initialize(){
    // With no layout manager, each label below must get explicit bounds, or a size and a location,
    // to appear.
    this.setLayout(null);
    this.setBackground(Color.white);
    this.setForeground(Color.white);
    this.setSize(new Dimension(650, 549));
    jLabel4.setText("欢迎使用实时库在线同步向导。");
    jLabel4.setBounds(new Rectangle(95, 125, 257, 37));
    jLabel1.setText("该向导帮助您顺利发布新实时数据库版本。");
    jLabel1.setBounds(new Rectangle(95, 181, 325, 37));
    // jLabel2 and jLabel3 hold one message split into two lines, stacked 57 pixels apart at y 240
    // and y 297.
    jLabel2.setText("通过向导中不同页面的提示，您可以正确的管理当前的数");
    jLabel2.setSize(new Dimension(450, 37));
    jLabel2.setLocation(new Point(95, 240));
    jLabel2.setPreferredSize(new Dimension(450, 18));
    jLabel3.setText("据，完成当前视图中的维护数据向运行实时库发布的任务。");
    jLabel3.setSize(new Dimension(450, 37));
    jLabel3.setLocation(new Point(95, 297));
    jLabel3.setPreferredSize(new Dimension(450, 18));
    jLabel5.setText("要继续，请点击“下一步”。");
    jLabel5.setBounds(new Rectangle(95, 348, 165, 37));
    // The order of the add calls does not change placement, since each label carries its own
    // bounds.
    this.add(jLabel1, null);
    this.add(jLabel2, null);
    this.add(jLabel3, null);
    this.add(jLabel5, null);
    this.add(jLabel4, null);
  }

  @Override
  public String getNextPanelDescriptor(){
    return "step1";
  }

  @Override
  public String getPanelIdentifier(){
    return "COVER_PAGE";
  }

  @Override
  public ImageIcon getDecorativeImage(){
    return ImagePool.getImageIcon("/images/cover.jpg");
  }

  @Override
  public String getTitle() {
    return "在线同步";
  }
}
