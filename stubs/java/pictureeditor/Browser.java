/*
 * Stand-in for the picture browser (the host program, not rebuilt): a browser with one draw panel
 * on which balloons are created, in a frame, with its current context, application and domain.
 */
package pictureeditor;

import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import agency.message.base.DomainManager;
import context.Context;
import net.java.balloontip.KDBalloonTip;
import pictureeditor.browser.view.DrawPanel;

public class Browser implements IBrowser {

  private final DrawPanel drawPanel = new DrawPanel(this);
  private final ContextManager contextManager;

  /** A browser showing the application app in the real-time context. */
  public Browser(String app) {
    contextManager = new ContextManager(new Context(Context.REALTIME), app);
  }

  public Browser() {
    this("scada");
  }

  public DrawPanel getDrawPanel() {
    return drawPanel;
  }

  public KDBalloonTip createKDBalloonTip(String text, Point point) {
    return new KDBalloonTip(drawPanel, text, point);
  }

  /** The frame the browser sits in (null before it is shown in one). */
  public JFrame getAncestorFrame() {
    return (JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, drawPanel);
  }

  public ContextManager getContextManager() {
    return contextManager;
  }

  public Browser getBrowserBaseFrame() {
    return this;
  }

  public DomainManager getDomainManager() {
    return new DomainManager();
  }

  /** The browser's current context and application. */
  public static class ContextManager {
    private final Context context;
    private final String app;

    ContextManager(Context context, String app) {
      this.context = context;
      this.app = app;
    }

    public Context getCurrentContext() {
      return context;
    }

    public ContextManager getCurrentApp() {
      return this;
    }

    public String getAppName() {
      return app;
    }
  }
}
