/*
 * Shows a balloon tooltip for mouse events and hides it again after a delay. Subclasses supply the
 * text through getTooltipText. showKDTooltip closes any open balloon, asks the browser to create a
 * new one at the event point and styles it. When display is enabled, it then shows the balloon and
 * restarts a one-shot timer whose action closes it. The balloon reference is static, so all
 * factory instances share a single open balloon.
 */
package uiframework.toolTip.factory;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.Timer;

import net.java.balloontip.KDBalloonTip;
import net.java.balloontip.positioners.BasicBalloonTipPositioner;
import net.java.balloontip.styles.KDModernBalloonStyle;
import net.java.balloontip.utils.ToolTipUtils;

import pictureeditor.IBrowser;

import uiframework.uiPopupMenu.operation.HitInfo;

public abstract class ToolTipFactory {

    private IBrowser browser = null;
    private static KDBalloonTip kdTooltip = null;
    
    private Timer hideTipTimer = null;

    private boolean isShow = true;//默认显示
    private int showToolTipTime = 30 * 1000;//毫秒

    public ToolTipFactory(IBrowser browser) {

        this.browser = browser;

        // The Timer constructor sets both its initial and its repeat delay to 30000 ms; with
        // repeats off it fires once per restart.
        hideTipTimer = new Timer(showToolTipTime,new insideTimerAction());
        hideTipTimer.setRepeats(false);
    }

    public abstract String getTooltipText();

    public abstract void setTooltipText(String str);
    

    public void updateToolTip(MouseEvent event, ArrayList<HitInfo> hitList) {
    	
    }



    public IBrowser getIBrowser() {
        return browser;
    }

    /**
     * 判断tooltip的开关标识
     * @return
     */
    public boolean isShow() {
        return isShow;
    }


    public synchronized void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * 隐藏tooltip
     */
    public void hideKDTooltip() {
        if (kdTooltip != null) {
            kdTooltip.closeBalloon();

            kdTooltip = null;
        }
    }

    /**
     * 在指定点上显示tooltip
     * @param event
     */
    public void showKDTooltip(MouseEvent event) {
        // Closing first keeps at most one balloon open, even when the new text turns out to be
        // empty.
        hideKDTooltip();

        String text = this.getTooltipText();
        if (text == null || text.length() <= 0) {
            return;
        }

        Color borderColor = new Color(191,202,230, 220);
        Color fillColor1 = new Color(255, 255, 255, 220);
        Color fillColor2 = new Color(255, 255, 255);

        KDModernBalloonStyle style = new KDModernBalloonStyle(10, 10, borderColor, fillColor1, fillColor2);
        style.setBorderThickness(1);
        style.enableAntiAliasing(true);
        style.setCornerStyles(false, false, false, false);//去掉气泡的圆角形式


        // The positioner casts below require the browser to return a balloon whose positioner is a
        // BasicBalloonTipPositioner.
        kdTooltip = getIBrowser().createKDBalloonTip(text,event.getPoint());
        ((BasicBalloonTipPositioner) kdTooltip.getPositioner()).setPreferredVerticalOffset(0);
        ((BasicBalloonTipPositioner) kdTooltip.getPositioner()).setPreferredHorizontalOffset(0);
        ((BasicBalloonTipPositioner) kdTooltip.getPositioner()).enableFixedAttachLocation(true);

        kdTooltip.setStyle(style);

        ToolTipUtils.balloonToToolTip(kdTooltip, 500, 3000);



        // With display switched off, the balloon is still created and kept in kdTooltip, but it is
        // not made visible here and no hide timer runs.
        if (isShow == true) {
            kdTooltip.setVisible(true);
            // restart begins the countdown again, so each newly shown balloon gets the full delay.
            hideTipTimer.restart();
        }
    }

    /**
     * 设置显示的时间,即当多少毫秒后隐藏tooltip
     * @param time
     */
    public void setShowToolTipTime(int time) {
        this.showToolTipTime = time;
        if (hideTipTimer != null) {
            // restart waits for the initial delay, so the new time applies from the next balloon
            // shown.
            hideTipTimer.setInitialDelay(time);
        }
    }

    /**
     * 内部的计时器方法
     */
    public class insideTimerAction implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            hideKDTooltip();
        }
    }
}
