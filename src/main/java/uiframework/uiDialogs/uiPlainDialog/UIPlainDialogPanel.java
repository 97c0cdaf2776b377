/*
 * Base class for dialog contents that supplies the defaults the hosting dialog queries. Confirm
 * and cancel dispose the nearest enclosing JDialog. Apply, help and the display hooks do nothing,
 * and the text getters return null. The image getters load default pictures through ImagePool, and
 * the button texts are fixed Chinese labels for OK, Cancel, Apply and Help. Subclasses override
 * only what they need.
 */
package uiframework.uiDialogs.uiPlainDialog;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import uiframework.tools.ImagePool;
import uiframework.uiDialogs.UIDialogRenderInterface;
import uiframework.uiPanels.UILoadingComponent;

/**
 * 默认的PlainDialog的内容面板，Dialog的面板都需要继承此面板！
 */

public class UIPlainDialogPanel
extends JPanel
 implements UIDialogRenderInterface,
           UIPlainDialogActionInterface ,UILoadingComponent
{

    public UIPlainDialogPanel()
    {
    }


    /**
     * getAncestorOfClass finds the closest enclosing JDialog; outside any dialog it returns null,
     * and the dispose call throws NullPointerException.
     */
    public void confirmActionProformed(ActionEvent e)
    {
      ( (JDialog)SwingUtilities.getAncestorOfClass(JDialog.class, this)).dispose();
    }

    public void confirmActionProformed()
    {
        ( (JDialog)SwingUtilities.getAncestorOfClass(JDialog.class, this)).dispose();
    }

    /**
     * Gives cancel the same effect as confirm, closing the dialog without further work.
     */
    public void cancelActionProformed(ActionEvent e)
    {
        ( (JDialog)SwingUtilities.getAncestorOfClass(JDialog.class, this)).dispose();
    }

    public void applyActionProformed(ActionEvent e)
    {
    }

    public void helpActionProformed(ActionEvent e)
    {
    }
    public String getTitleAddtionalInfo()
    {
        return null;
    }

    public javax.swing.ImageIcon getBackgroundImage()
    {
        return null;
    }

    public javax.swing.ImageIcon getDecorativeImage()
    {
        return ImagePool.getImageIcon("/uiframework/uiPanels/DefaultDecorativeImage.jpg");
    }

    public javax.swing.ImageIcon getTitlePanelBackgroundImage()
    {
        return ImagePool.getImageIcon("/uiframework/uiPanels/DefaultTitleBackground.jpg");
    }

    public String getTitle()
    {
        return null;
    }

    public String getTitlePanelContent()
    {
        return null;
    }

    public javax.swing.ImageIcon getTitlePanelIcon()
    {
        return ImagePool.getImageIcon("/uiframework/uiPanels/DefaultTitlePanelIcon.jpg");
    }

    public String getTitlePanelTitle()
    {
        return null;
    }

    public String getToolTip()
    {
        return null;
    }

    public void aboutToDisplayPanel()
    {
    }

    public void aboutToHidePanel()
    {
    }

    public void displayingPanel()
    {
    }
    public String getConfirmButtonText(){
      return "确定";
    }
    public String getCancelButtonText(){
        return "取消";
    }
    public String getApplyButtonText(){
        return "应用";
    }
    public String getHelpButtonText(){
      return "帮助";
    }
  /**
   * Returns null when no UIPlainDialog encloses this panel.
   */
  public UIPlainDialog getParentComponent(){
    return (UIPlainDialog)SwingUtilities.getAncestorOfClass(UIPlainDialog.class, this);
  }

}
