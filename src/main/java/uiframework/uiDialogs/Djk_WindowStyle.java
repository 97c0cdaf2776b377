/*
 * Offers static helpers for three jobs: loading dialog images through ImagePool, bringing a frame
 * to the front, and reading version settings. How a frame is brought forward depends on three
 * switches read from mgrconfig.properties. Each switch is cached in a static int where -1 means
 * not yet read. A missing file, missing key or unparsable value all cache 0, so the lookup is not
 * repeated. The region name and the sys_JKVersion.properties values are also cached after their
 * first successful read.
 */
package uiframework.uiDialogs;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Properties;

import javax.swing.ImageIcon;

import support.SystemConfig;
import support.version.VersionConfigure;

import uiframework.tools.ImagePool;

public class Djk_WindowStyle {
	public static int secondary_w = 790, secondary_h = 550;

	public static int small_w = 480, small_h = 250;

	/**
	 * -1 means unread; any other value is returned without reading the configuration again. A
	 * configured value of -1 would be re-read on every call.
	 */
	private static int forceSwitchTaskPolicy = -1;

	private static int forceAlwaysOnTop = -1;

	private static int cancelAlwaysOnTopLater = -1;

	public static Color color_back = new Color(231, 244, 255), // 背景色
			color_select = new Color(204, 204, 255); // 选择色

	/**
	 * 返回小图标
	 */
	public static ImageIcon getTitlePanelIcon() {
		// The title icon and the title background image load the same btop picture.
		return ImagePool.getImageIcon("/uiframework/uiPanels/btop" + ".png");
	}

	/**
	 * 返回装饰图片
	 */
	public static ImageIcon getDecorativeImage() {
		return ImagePool.getImageIcon("/uiframework/uiPanels/bleft" + ".png");
	}

	/**
	 * 返回标题图片
	 */
	public static ImageIcon getTitlePanelBackgroundImage() {
		return ImagePool.getImageIcon("/uiframework/uiPanels/btop" + ".png");
	}

	public static ImageIcon getTreeNode() {
		return ImagePool.getImageIcon("/uiframework/uiPanels/baseVersionSelection" + ".png");
	}

	// 获取树叶子节点图标
	public static ImageIcon getTreeleaf() {
		return ImagePool.getImageIcon("/uiframework/uiPanels/objnode" + ".jpg");
	}

	/**
	 * A forceswitchtask value of 1 selects the off-screen iconify-and-restore path. Otherwise the
	 * always-on-top and delayed-cancel switches are checked independently, so both can apply.
	 * Every path ends with repaint, toFront and requestFocusInWindow, and the method always
	 * returns TRUE.
	 */
	public static Boolean toFront(Frame frame) {
		System.out.println("现在到了调用方法里面");
		if (getForceSwitchTaskPolicy() == 1) {
			System.out.println("窗口未显示，图表化推出");
			// Keeps the current position so the frame can be put back after the off-screen move.
			Point lastP = new Point(frame.getLocation());
			/*
			 * 是把他移动到屏幕外面去
			 */
			Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
			// Moves the frame past the bottom-right edge of the screen by its own size, so the
			// iconify-then-normal toggle below happens out of sight.
			frame.setLocation(d.width + frame.getWidth(), d.height + frame.getHeight());
			frame.setState(Frame.ICONIFIED);
			frame.setState(Frame.NORMAL);
			frame.setLocation(lastP);
			frame.setVisible(true);
		} else {
			if (getForceAlwaysOnTop() == 1) {
				System.out.println("窗口永远在最前");
				frame.setAlwaysOnTop(true);
				// The always-on-top state is dropped as soon as the frame is minimised.
				frame.addWindowListener(new WindowAdapter() {
					public void windowIconified(WindowEvent e) {
						frame.setAlwaysOnTop(false);
					}
				});
				frame.setVisible(true);

			}
			if (getCancelAlwaysOnTopLater() == 1) {
				System.out.println("窗口500毫秒后取消最前");
				frame.setVisible(true);
				// On windowOpened, a new thread sleeps 500 ms and then clears always-on-top. The
				// caller's thread is not blocked.
				frame.addWindowListener(new WindowAdapter() {
					public void windowOpened(WindowEvent e) {
						super.windowOpened(e);
						new Thread(new Runnable() {
							public void run() {
								try {
									Thread.sleep(500);
									frame.setAlwaysOnTop(false);
								} catch (SecurityException se) {
									se.printStackTrace();
								} catch (InterruptedException e1) {
									e1.printStackTrace();
								}
							}
						}).start();
					}
				});
			}
		}
		frame.repaint();
		frame.toFront();
		frame.requestFocusInWindow();
		return Boolean.TRUE;
	}

	/**
	 * Reads the primary mgrconfig.properties first and falls back to local/mgrconfig.properties
	 * when it is null. For example, forceswitchtask=1 caches 1, while forceswitchtask=abc makes
	 * parseInt throw and caches 0.
	 */
	private static int getForceSwitchTaskPolicy() {
		if (forceSwitchTaskPolicy == -1) {
			try {
				Properties p = SystemConfig.getMMiProperties("mgrconfig.properties");
				if (p == null) {
					p = SystemConfig.getConfigFileProperties("local/mgrconfig.properties");
				}
				if (p != null) {
					String value = p.getProperty("forceswitchtask");
					if (value == null) {
						forceSwitchTaskPolicy = 0;
					} else {
						forceSwitchTaskPolicy = Integer.parseInt(value);
					}
				} else {
					forceSwitchTaskPolicy = 0;
				}
			} catch (Exception e) {
				forceSwitchTaskPolicy = 0;
			}
		}
		return forceSwitchTaskPolicy;
	}

	/**
	 * Same lookup and caching as getForceSwitchTaskPolicy, for the key forceAlwaysOnTop.
	 */
	private static int getForceAlwaysOnTop() {
		if (forceAlwaysOnTop == -1) {
			try {
				Properties p = SystemConfig.getMMiProperties("mgrconfig.properties");
				if (p == null) {
					p = SystemConfig.getConfigFileProperties("local/mgrconfig.properties");
				}
				if (p != null) {
					String value = p.getProperty("forceAlwaysOnTop");
					if (value == null) {
						forceAlwaysOnTop = 0;
					} else {
						forceAlwaysOnTop = Integer.parseInt(value);
					}
				} else {
					forceAlwaysOnTop = 0;
				}
			} catch (Exception e) {
				forceAlwaysOnTop = 0;
			}
		}
		return forceAlwaysOnTop;
	}

	/**
	 * Same lookup and caching as getForceSwitchTaskPolicy, for the key cancelAlwaysOnTopLater.
	 */
	private static int getCancelAlwaysOnTopLater() {
		if (cancelAlwaysOnTopLater == -1) {
			try {
				Properties p = SystemConfig.getMMiProperties("mgrconfig.properties");
				if (p == null) {
					p = SystemConfig.getConfigFileProperties("local/mgrconfig.properties");
				}
				if (p != null) {
					String value = p.getProperty("cancelAlwaysOnTopLater");
					if (value == null) {
						cancelAlwaysOnTopLater = 0;
					} else {
						cancelAlwaysOnTopLater = Integer.parseInt(value);
					}
				} else {
					cancelAlwaysOnTopLater = 0;
				}
			} catch (Exception e) {
				cancelAlwaysOnTopLater = 0;
			}
		}
		return cancelAlwaysOnTopLater;
	}

	private static String zone;

	private static Properties configProperties;

	/**
	 * Caches the sys_JKVersion value from VersionConfigure on the first call; an empty value is
	 * replaced by "fujian" and cached.
	 */
	public static String getZone() {
		if (zone == null) {
			zone = VersionConfigure.getInstance().getVersionInfo("sys_JKVersion").getValue().toString();
			if (zone == null || zone.equals("")) {
				System.err.println("sys_VersionConfig.properties配置文件中sys_JKVersion未设置:默认为fujian");
				zone = "fujian";
			}
		}
		return zone;
	}

	/**
	 * A non-null result is cached even when empty. A null result is not cached, so the next call
	 * tries the file again.
	 */
	private static Properties loadProperties() {
		if (configProperties == null) {
			configProperties = SystemConfig.getConfigFileProperties("sys_JKVersion.properties");
			if (configProperties == null || configProperties.keySet().isEmpty()) {
				System.err.println("sys_JKVersion.properties 配置信息不存在");
			}
		}
		return configProperties;
	}

	/**
	 * When sys_JKVersion.properties cannot be loaded, loadProperties returns null and this call
	 * throws NullPointerException; a missing tag returns null.
	 */
	public static String getAlarmConfigInfo(String tag) {
		return loadProperties().getProperty(tag);
	}

}
