/*
 * A label that shows the current time in a SimpleDateFormat pattern and refreshes every delay
 * milliseconds on a Swing Timer. The timer stops itself once the label is no longer showing, and
 * paintComponent restarts it the next time the label is painted. A single Date is reused for each
 * refresh.
 */
package uiframework.uiLabels;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.Timer;

public class UITimeLabel extends JLabel implements ActionListener {

	SimpleDateFormat dateformat = null;

	Date date = null;

	Timer timer = null;

	public UITimeLabel() {
		// Defaults to hours:minutes:seconds, refreshed every 1000 ms.
		this("HH:mm:ss", 1000);
	}

	public UITimeLabel(String pattern, int delay) {
		super();
		date = new Date(System.currentTimeMillis());
		dateformat = new SimpleDateFormat(pattern);
		// Sets the text before the timer starts, so the label is not blank for the first delay.
		changeText();
		timer = new Timer(delay, this);
		start();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		changeText();
		// isShowing is false while the label is outside a displayed window, so ticks stop until
		// the next paint restarts them.
		if (!isShowing()) {
			timer.stop();
		}
	}

	private void changeText() {
		date.setTime(System.currentTimeMillis());
		this.setText(dateformat.format(date));
	}

	public void start() {
		timer.start();
	}

	public void stop() {
		timer.stop();
	}

	@Override
	public void paintComponent(Graphics g) {
		if (!timer.isRunning()) {
			timer.start();
		}
		super.paintComponent(g);
	}
}
