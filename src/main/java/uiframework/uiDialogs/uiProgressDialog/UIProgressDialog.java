/*
 * Shows a Swing progress dialog for a task that runs on another thread, with a main bar and an
 * optional sub-task bar. A caller either drives it step by step with beginTask, beginSubTask,
 * worked and finished, or hands a Runnable or ProgressTask to one of the static execute methods.
 * Those methods start a worker thread and a 10 ms Swing timer that closes the dialog once the
 * worker ends, finishes or is cancelled. The worker thread writes fields such as min, hasFinished
 * and bCanceled, and the event thread reads them. Most label, bar and dialog changes are queued to
 * the event thread. With a known maximum, the dialog pops up only when worked() finds both the
 * elapsed time and the estimated time left above their thresholds.
 */
package uiframework.uiDialogs.uiProgressDialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;

import uiframework.tools.Tool;
import uiframework.uiDialogs.UIDialog;
import uiframework.uiDialogs.uiPlainDialog.UIPlainDialog;
import uiframework.uiDialogs.uiPlainDialog.UIPlainDialogPanel;

/**
 * 利用进度条(JProgress)显示有确定值的进度或无确定值进度(某一活动过程)的一种通用进度对话框. 可以按需求在前台执行、后台执行.
 * 此类是设计成基于线程(Thread)的进度条.
 * 提供多种形式的静态函数以便快速在前台或后台执行进度条并可选是否模态和等待(阻塞)执行, 用户可选是否可以随时取消.<br>
 *
 * 可以设置的属性:<br>
 * 1. 设置延迟弹出对话框, 若任务在这段时间(MillisToDecideToPopup)内完成则不予显示. 默认500毫秒.<br>
 * 2. 设置按剩余时间弹出. 经过第1层判定后, 若任务仍未完成, 仅当估计剩余时间大于此时间(MillisToPopup)才弹出对话框. 默认1秒.<br>
 *
 * 使用示例见 {@link #main(String[])}.
 */
public class UIProgressDialog {

    /**
     * Content panel built once in the constructor; its cancel action calls setCanceled(true), and
     * beginSubTask rebuilds its layout.
     */
    private UIPlainDialogPanel pane;

    private JProgressBar taskBar;

    private JProgressBar subTaskBar;

	/**
	 * Target progress value; any negative value makes the task indeterminate, which turns worked()
	 * into a no-op and starts the polling timer.
	 */
	private int max;

	private int subTaskMax;

	/**
	 * Despite its name, this holds the current progress: worked() adds each amount to it and
	 * compares it with max to detect completion.
	 */
	private int min;

	/**
	 * Current sub-task value; setSubValue stores it, subWorked adds to it, and beginSubTask resets
	 * it to 0.
	 */
	private int subTaskMin;

	private String strTaskName;

	private String strSubTaskName;

	/**
	 * Set only through setCanceled; the polling timer and callers of isCanceled() read it.
	 */
	private boolean bCanceled;

	private Component parentComponent;

	private String title;

	private JLabel jLabelTaskName;

	private JLabel jLabelSubTaskName;

	private JLabel jLableTimeLeft;

	/**
	 * Start time in milliseconds, set by beginTask or the execute methods; elapsed time and the
	 * time-left estimate are measured from it.
	 */
	private long t0;

	/**
	 * Created by createDialog, which beginTask queues to the event thread, so it can still be null
	 * right after beginTask returns; closeDialog and validate do nothing while it is null.
	 */
	private UIPlainDialog dialog;

	// 是否允许用户取消
	private boolean canCancel;

	// 决定是否弹出进度对话框前的延迟时间(毫秒)
	private long millisToDecideToPopup = 500;

	// 估计剩余时间超过此值(毫秒)才弹出进度对话框
	private long millisToPopup = 1000;

	// 进度条是否显示当前值相对于最大值为百分比形式
	private boolean displayPercentageInProgressBar = false;

	// 是否显示时间估计
	private boolean displayTimeLeft = true;

	// 是否模态化
	private boolean modal;

	// 是否已经显示
	private boolean bStarted = false;

	// 进度执行线程
	private Thread invokeThread;

	// 进度监测计时任务
	private Timer invokeTimer = null;

	// 是否有执行线程需要被此进度对话框取消, 设置为true后,将在用户点击进度条上的取消按钮时由本类强行取消执行此执行线程
	private boolean bNeedCancelInvoker = false;

	/**
	 * Used in place of a null name by setTaskName and beginTask.
	 */
	private static final String DEFAULTTASKNAME = "运行中,请稍等...";

	private static final String DEFAULTTITLE = "Progress";

	/**
	 * Set by finished() or when worked() reaches max; the polling timer, the delayed popup and the
	 * windowOpened listener all check it, so a task that ended early doesn't leave an open dialog.
	 */
	private boolean hasFinished = false;

	public UIProgressDialog() {
		this(null);
	}

	public UIProgressDialog(Component parentComponent) {
		this(parentComponent, null);
	}

	public UIProgressDialog(Component parentComponent, String title) {
		this(parentComponent, title, true, true);
	}

	/**
	 * Builds the panel and the components shared by every layout; the dialog window itself is made
	 * later by createDialog.
	 */
	public UIProgressDialog(Component parentComponent, String title,
			boolean modal, boolean canCancel) {
		super();
		this.modal = modal;
		this.canCancel = canCancel;

		// The anonymous panel routes its cancel button to setCanceled and reads its title from
		// this object, so the title field takes effect whenever the panel asks for it.
		pane = new UIPlainDialogPanel() {

			@Override
			public void cancelActionProformed(ActionEvent e) {
				setCanceled(true);
			}

			public ImageIcon getDecorativeImage() {
				return null;
			}

			public String getTitle() {
				return UIProgressDialog.this.title;
			}
		};

		pane.setSize(new Dimension(200, 100));
		Tool.setAllSize(pane);

		pane.setLayout(new GridBagLayout());

		this.parentComponent = parentComponent;

		if (title == null)
			this.title = DEFAULTTITLE;
		else
			this.title = title;

		// 初始化时先使所有要用的界面元素创建出来并定好样式共用.

		taskBar = new JProgressBar();
		subTaskBar = new JProgressBar();

		jLabelTaskName = new JLabel(" ");
		jLableTimeLeft = new JLabel(" ");

		jLabelSubTaskName = new JLabel(" ");

		// A gridy of -1 is GridBagConstraints.RELATIVE, so each later component goes in the row
		// below the previous one; the negative top inset on the time label pulls it up against the
		// bar.
		pane.add(jLabelTaskName,new GridBagConstraints(0, 1, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 10, 0, 10), 0, 0));
		pane.add(taskBar,
				new GridBagConstraints(0, -1, 1, 1, 1.0, 0, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, new Insets(5, 10, 10,
								10), 40, 0));
		pane.add(jLableTimeLeft, new GridBagConstraints(0, -1, 1, 1, 0,
				0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(-10, 10, 10, 10), 0, 0));

		jLabelTaskName.setFont(new Font("Dialog", Font.BOLD, 12));
		jLableTimeLeft.setFont(new Font("Dialog", Font.PLAIN, 10));
	}

	public void setMillisToDecideToPopup(long millisToDecideToPopup) {
		this.millisToDecideToPopup = millisToDecideToPopup;
	}

	public long getMillisToDecideToPopup() {
		return millisToDecideToPopup;
	}

	public void setMillisToPopup(long millisToPopup) {
		this.millisToPopup = millisToPopup;
	}

	public long getMillisToPopup() {
		return millisToPopup;
	}

	public void setCanCancel(boolean canCancel) {
		this.canCancel = canCancel;
	}

	public boolean getCanCancel() {
		return canCancel;
	}

	public void setDisplayPercentage(boolean displayPercentageInProgressBar) {
		this.displayPercentageInProgressBar = displayPercentageInProgressBar;
	}

	public boolean getDisplayPercentage() {
		return displayPercentageInProgressBar;
	}

	public void setDisplayTimeLeft(boolean displayTimeLeft) {
		this.displayTimeLeft = displayTimeLeft;
	}

	public boolean getDisplayTimeLeft() {
		return displayTimeLeft;
	}

	/**
	 * Besides setting the flag, this closes the dialog at once; a running polling timer then sees
	 * the flag, interrupts the worker when bNeedCancelInvoker is set, and calls finished().
	 */
	public void setCanceled(boolean bCanceled) {
		this.bCanceled = bCanceled;
		closeDialog();
	}

	public boolean isCanceled() {
		return bCanceled;
	}

	/*
	 * 注: 为避免在后台线程中更新界面, 标签的更新统一在事件线程中进行处理.
	 */
	public void setTaskName(final String strTaskName) {
		// 为null时则取默认名称
		if (strTaskName == null)
			this.strTaskName = DEFAULTTASKNAME;
		else
			this.strTaskName = strTaskName;

		// The text is applied on the event thread, and the dialog is resized only when it is
		// showing and the new text no longer fits the label's current width.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				jLabelTaskName.setText(UIProgressDialog.this.strTaskName);
				if(dialog!=null && dialog.isVisible()
						&& jLabelTaskName.getPreferredSize().width > jLabelTaskName.getSize().width)
					validate();
			}
		});
	}

	/**
	 * Unlike setTaskName, a null name is stored and shown as is.
	 */
	public void setSubTaskName(final String strSubTaskName) {
		this.strSubTaskName = strSubTaskName;

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				jLabelSubTaskName.setText(UIProgressDialog.this.strSubTaskName);
				if(dialog!=null && dialog.isVisible()
						&& jLabelSubTaskName.getPreferredSize().width > jLabelSubTaskName.getSize().width)
					validate();
			}
		});
	}

	/**
	 * Picks the owner window: a fresh UIDialog centred on screen when there is no parent, a Dialog
	 * or Frame parent as is, otherwise an enclosing Dialog or Frame, and as a last resort the
	 * frame that JOptionPane finds.
	 */
	private Window getOwner(final Component parentComponent) {
		// 未指定父组件时, 新建一个对话框作为父窗体:
		if (parentComponent == null) {
			UIDialog dialog = new UIDialog();
			dialog.setLocationRelativeTo(null);
			return dialog;
		}

		if (parentComponent instanceof Dialog
				|| parentComponent instanceof Frame) {
			return (Window) parentComponent;
		}
		// 在InternalFrame等子窗体上时，取其javax.swing.window父窗体为 主窗体:
		Container parent = SwingUtilities.getAncestorOfClass(
				WindowConstants.class, this.parentComponent);

		if (parent instanceof Dialog || parent instanceof Frame) {
			return (Window) parent;
		}

		// 若还找不到,则通过JOptionPane搜索通用父窗体来作为父对话框.
		return JOptionPane.getFrameForComponent(this.parentComponent);
	}

	/**
	 * The owner's type decides which UIPlainDialog constructor is used; the dialog is built
	 * non-modal here, and each caller sets modality just before showing it.
	 */
	private void createDialog() {
		Window owner = getOwner(parentComponent);

		// 创建对话框
		if (owner instanceof Dialog)
			dialog = new UIPlainDialog((Dialog) owner, title, false);
		else if (owner instanceof Frame)
			dialog = new UIPlainDialog((Frame) owner, title, false);

		// Closing from the window frame does nothing, so only closeDialog's dispose() removes the
		// dialog, reached on finish or cancel.
		dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// A task that ended before the dialog opened has already asked to close it: close it now.
		dialog.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowOpened(java.awt.event.WindowEvent e) {
				if (hasFinished) dialog.dispose();
			}
		});
		dialog.addUIPlainDialogContent(pane);

		dialog.setHelpButtonVisible(false);
		dialog.setConfirmButtonVisible(false);
		// canCancel is read here, so it has to be set before the dialog is created; beginTask sets
		// it before queueing createDialog.
		if(!canCancel) dialog.setCancelButtonVisible(false);
	}

	/**
	 * 开始一个任务<br>
	 * @param max
	 *            :最大进度值 决定了任务达到此值时完成, 小于0时为无确定值的进度
	 * @param canCancel
	 *            :是否允许用户取消
	 */
	public void beginTask(String strTaskName, final int max, boolean canCancel) {
		if (strTaskName == null)
			this.strTaskName = DEFAULTTASKNAME;
		else
			this.strTaskName = strTaskName;

		jLabelTaskName.setText(this.strTaskName);
		t0 = System.currentTimeMillis();
		this.max = max;
		this.canCancel = canCancel;
		// Indeterminate task: the calling thread is taken as the worker, so the polling timer
		// closes the dialog once that thread ends or finished() is called.
		if(max < 0) {
			invokeThread = Thread.currentThread();
			initTimer();
			taskBar.setIndeterminate(true);
		}else
			taskBar.setIndeterminate(false);
		// The time-left label is removed when there is nothing to estimate (max of 0 or less) or
		// when estimates are turned off.
		if(max <= 0 || !displayTimeLeft) pane.remove(jLableTimeLeft);
		if (displayPercentageInProgressBar) {
			taskBar.setStringPainted(true);
			subTaskBar.setStringPainted(true);
		}

		// The bar range and dialog creation are queued to the event thread, so createDialog runs
		// after beginTask has returned.
		class ExcuteRunnable implements Runnable {
			public UIProgressDialog progressDialog;
			private int taskMax;

			public ExcuteRunnable(UIProgressDialog progressDialog,
					int taskMax) {
				this.progressDialog = progressDialog;
				this.taskMax = taskMax;
			}

			public void run() {
				// 在事件线程中更新进度条并创建对话框.
				progressDialog.taskBar.setMaximum(taskMax);
				progressDialog.taskBar.setMinimum(0);
				progressDialog.taskBar.setValue(0);
				createDialog();
			}

		}

		SwingUtilities.invokeLater(new ExcuteRunnable(this,max));

		// 有确定进度且设置了延迟时, 由worked()决定何时弹出对话框
		if (max >= 0 && millisToDecideToPopup != 0)
			return;

		// Reached for indeterminate tasks or when no delay was set; raising bStarted keeps
		// worked() from scheduling a second popup.
		bStarted = true;
		// The delay runs on a timer, so the event thread keeps painting while it waits.
		Timer popupTimer = new Timer((int) Math.max(millisToDecideToPopup, 0), new ActionListener() {

			// Timer actions run on the event thread after the ExcuteRunnable queued earlier, so
			// dialog exists here. With a positive delay, the popup is skipped if the worker thread
			// has ended or finished() was called in the meantime.
			public void actionPerformed(ActionEvent e) {
				if (millisToDecideToPopup > 0) {
					// 延缓的时间内也有可能任务已完成, 因此要检测:
					if (!invokeThread.isAlive() || hasFinished)
						return;
				}

				validate();
				dialog.setModal(modal);
				dialog.setVisible(true);
			}
		});
		// One-shot: the popup decision is made once.
		popupTimer.setRepeats(false);
		popupTimer.start();

		// Only indeterminate tasks reach here with a timer, made by initTimer above.
		if (max < 0 && invokeTimer != null)
			invokeTimer.start();
	}

	/**
	 * 开始一个子任务的进行, 注意此方法并不判断任务是否已取消
	 * @param strSubTaskName
	 * @param subTaskMax
	 */
	public void beginSubTask(String strSubTaskName, final int subTaskMax) {
		// The name, range and label text are set on the calling thread; only the layout change is
		// queued.
		this.strSubTaskName = strSubTaskName;
		this.subTaskMax = subTaskMax;
		subTaskMin = 0;

		subTaskBar.setMaximum(subTaskMax);
		subTaskBar.setMinimum(0);
		jLabelSubTaskName.setText(strSubTaskName);

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// 仅只有第一次开始子进度条时才添加subTaskBar
				if (pane.isAncestorOf(subTaskBar))
					return;

				// 改动布局,需要首先清除所有面板,然后再设置UI.
				pane.removeAll();
				// The whole panel is re-added in the order task label, task bar, sub-task label,
				// sub-task bar, time label, because RELATIVE rows stack in insertion order.
				pane.add(jLabelTaskName,new GridBagConstraints(
								0, 1, 1, 1,
								0, 0,GridBagConstraints.WEST,
								GridBagConstraints.HORIZONTAL, new Insets(
										5, 10, 0, 10), 0, 0));
				pane.add(taskBar,new GridBagConstraints(
								0, -1, 1, 1,
								1.0, 0,GridBagConstraints.WEST,
								GridBagConstraints.HORIZONTAL, new Insets(
										5, 10, 10, 10), 40, 0));

				pane.add(jLabelSubTaskName,new GridBagConstraints(
								0, -1, 1, 1,
								1.0, 0,GridBagConstraints.WEST,
								GridBagConstraints.HORIZONTAL, new Insets(
										0, 10, 5, 10), 40, 0));
				pane.add(subTaskBar,new GridBagConstraints(
								0, -1, 1, 1,
								1.0, 0,GridBagConstraints.WEST,
								GridBagConstraints.HORIZONTAL, new Insets(
										0, 10, 20, 10), 40, 0));
				pane.add(jLableTimeLeft, new GridBagConstraints(
								0, -1, 1, 1,
								0, 0,GridBagConstraints.WEST,
								GridBagConstraints.HORIZONTAL, new Insets(
										-10, 10, 10, 10), 0, 0));

				if (displayTimeLeft)
					pane.setFont(new Font("Dialog", Font.PLAIN, 10));

				// The panel is validated first so its preferred size is current; the dialog is
				// resized only if that size outgrows the panel.
				pane.validate();
				Dimension pfSize = pane.getPreferredSize();
				Dimension paneSize = pane.getSize();
				if (pfSize.width > paneSize.width
						|| pfSize.height > paneSize.height)
					validate();
			}
		});
	}

	/**
	 * 完成几步任务操作. 最大进度值小于0(无确定值的进度)时不做处理.
	 *
	 * @param amount
	 */
	public void worked(final int amount) {
		if (max < 0)
			return;

		// setValue passes value - min here, which it has already kept non-negative.
		min += amount;

		// The time left assumes a constant rate: elapsed / done * remaining. At 300 ms with min 3
		// of 11, it is 300 / 3 * 8 = 800 ms.
		long t1 = System.currentTimeMillis();
		// 目前用过的时间
		long elapsedTime = t1 - t0;
		// 估计剩余的时间(按目前的速度)
		long timeLeft = (long) ((double) (System.currentTimeMillis() - t0)
				/ min * (max - min));

		// The popup is scheduled once, only after the decide delay has passed and if the task
		// still looks long. With the defaults, 600 ms at 5 of 11 gives 600 / 5 * 6 = 720 ms, below
		// 1000, so no dialog; 600 ms at 2 of 11 gives 2700 ms, and the dialog shows.
		if (!bStarted && elapsedTime > millisToDecideToPopup
				&& timeLeft > millisToPopup) {
			bStarted = true;
			SwingUtilities.invokeLater(new Runnable(){

				public void run() {
					validate();
					dialog.setModal(modal);
					dialog.setVisible(true);
				}

			});
		}

		// 在事件线程中更新UI
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				taskBar.setValue(min);

				// Reaching or passing max marks the task done and queues the dialog's dispose.
				if (min >= max) {
					hasFinished = true;
					closeDialog();
				}

				// 更新估计剩余时间
				if (!displayTimeLeft || max <= 0 || min <= 0)
					return;

				// Recomputed on the event thread with the current time and min, since min may have
				// grown between queueing and running.
				long timeLeft = (long) ((double) (System.currentTimeMillis() - t0)
						/ min * (max - min));
				String desc = "预计剩余时间: " + convertTimeDesc(timeLeft);
				jLableTimeLeft.setText(desc);
				if(dialog!=null && dialog.isVisible()
						&& jLableTimeLeft.getPreferredSize().width > jLableTimeLeft.getSize().width)
					validate();
			}
		});
	}

	/**
	 * Adds to the stored sub-task value; setSubValue updates the bar on the event thread.
	 */
	public void subWorked(int amount) {
		setSubValue(subTaskMin + amount);
	}

	/**
	 * 直接设值当前value的进度. 小于0或小于当前进度的值将被忽略.
	 *
	 * @param value
	 */
	public void setValue(int value) {
		// Values equal to the current progress still pass, calling worked(0), which refreshes the
		// bar and the estimate.
		if (value < 0 ||value < min)
			return;
		worked(value - min);
	}

	public void setSubValue(final int subTaskMin) {
		this.subTaskMin = subTaskMin;
		SwingUtilities.invokeLater(new Runnable(){

			public void run() {
				subTaskBar.setValue(UIProgressDialog.this.subTaskMin);
			}

		});
	}

	/**
	 * Marks completion for the timers and listeners that poll hasFinished, then queues the
	 * dialog's dispose.
	 */
	public void finished() {
		hasFinished = true;
		closeDialog();
	}

	/**
	 * 子进度完成时不关闭对话框
	 */
	public void subFinished() {
		// Fills only the sub-task bar; the main bar and the dialog stay as they are.
		SwingUtilities.invokeLater(new Runnable(){

			public void run() {
				subTaskBar.setValue(subTaskMax);
			}

		});
	}

	/**
	 * 在后台Thread中执行一个Runnable任务
	 * 延迟millisToDecideToPopup弹出界面, 小于0时按0处理.
	 *
	 * @param runnable
	 * @param parentComponent
	 * @param title
	 * @param taskName
	 * @param modal
	 * @param canCancel
	 * @param millisToDecideToPopup
	 */
	public static void executeBackground(Runnable runnable,
			Component parentComponent, String title, String taskName,
			boolean modal, boolean canCancel, long millisToDecideToPopup) {
		UIProgressDialog monitor = new UIProgressDialog(parentComponent, title, modal,canCancel);
		monitor.setTaskName(taskName);
		if(millisToDecideToPopup<0) monitor.setMillisToDecideToPopup(0);
		else
			monitor.setMillisToDecideToPopup(millisToDecideToPopup);

		// Lets the polling timer interrupt invokeThread when the user cancels.
		monitor.bNeedCancelInvoker = true;
		new ProgressRunnableThread(monitor, runnable, taskName)
				.start();
	}

	public static void executeBackground(ProgressTask runnable,
			Component parentComponent, String title, String taskName,
			boolean modal, boolean canCancel, long millisToDecideToPopup) {
		UIProgressDialog monitor = new UIProgressDialog(parentComponent, title, modal,canCancel);
		monitor.setTaskName(taskName);
		// Unlike the Runnable overload, the delay is passed on unchanged, negative values
		// included.
		monitor.setMillisToDecideToPopup(millisToDecideToPopup);

		monitor.bNeedCancelInvoker = true;
		new ProgressTaskThread(monitor, runnable, taskName)
				.start();
	}

	/**
	 * 在前台执行Runnable.
	 *
	 * @param runnable
	 * @param parentComponent
	 * @param title
	 * @param taskName
	 */
	public static void executeForeground(Runnable runnable,Component parentComponent, String title, String taskName,
			boolean modal, boolean canCancel) {
		// Sets up an indeterminate dialog by hand instead of through beginTask: no time label, a
		// max of -1, and the dialog created on the calling thread.
		UIProgressDialog monitor = new UIProgressDialog(parentComponent, title, modal,canCancel);
		monitor.setTaskName(taskName);
		monitor.jLabelTaskName.setText(taskName);
		monitor.t0 = System.currentTimeMillis();
		monitor.max = -1;
		monitor.invokeThread = Thread.currentThread();

		monitor.taskBar.setIndeterminate(true);
		monitor.pane.remove(monitor.jLableTimeLeft);

		monitor.createDialog();
		monitor.validate();
		monitor.dialog.setModal(modal);

		class ProgressRunnable implements Runnable {

			private Runnable runnableTask;

			private UIProgressDialog progressDlg;

			public ProgressRunnable(Runnable runnable,
					UIProgressDialog progressDlg) {
				super();
				this.progressDlg = progressDlg;
				this.runnableTask = runnable;

			}

			public void run() {
				try {
					// 先等待1秒再执行任务
					Thread.sleep(1000);
					this.runnableTask.run();
				} catch (Throwable e) {
					e.printStackTrace();
				} finally {
					// finished() runs whether the task returned, threw or was interrupted during
					// the one-second wait, so the dialog is always closed.
					progressDlg.finished();
				}
			}
		}

		Thread invoker = new Thread(new ProgressRunnable(runnable, monitor));
		// The worker replaces the caller as invokeThread, so the polling timer closes the dialog
		// when the task's thread ends.
		monitor.invokeThread = invoker;
		monitor.bNeedCancelInvoker = true;

		// The timer starts before the worker, so it is already polling when the thread begins.
		monitor.initTimer();
		monitor.invokeTimer.start();

		// 在开始执行invoker线程之前先调一次以获得某些初始状态
		monitor.dialog.initVisible();

		invoker.start();

		monitor.dialog.setInitVisible(true);
	}

	/**
	 * 在前台执行ProgressTask, 适用于无法估算剩余时间或进度的任务.
	 *
	 * @param runnable
	 * @param parentComponent
	 * @param title
	 * @param taskName
	 */
	public static void executeForeground(ProgressTask runnable,Component parentComponent, String title, String taskName,
			boolean modal, boolean canCancel) {
		UIProgressDialog monitor = new UIProgressDialog(parentComponent, title, modal,canCancel);

		monitor.setTaskName(taskName);

		monitor.jLabelTaskName.setText(taskName);
		monitor.t0 = System.currentTimeMillis();
		monitor.max = -1;
		monitor.invokeThread = Thread.currentThread();

		monitor.taskBar.setIndeterminate(true);
		monitor.pane.remove(monitor.jLableTimeLeft);

		monitor.createDialog();
		monitor.validate();
		monitor.dialog.setModal(modal);

		class ProgressTaskRunnable implements Runnable {

			private ProgressTask runnableTask;

			private UIProgressDialog progressDlg;

			public ProgressTaskRunnable(ProgressTask runnable,
					UIProgressDialog progressDlg) {
				super();
				this.progressDlg = progressDlg;
				this.runnableTask = runnable;

			}

			public void run() {
				try {
					this.runnableTask.run(progressDlg);

				} catch (Throwable e) {
					e.printStackTrace();
				} finally {
					progressDlg.finished();
				}
			}
		}

		Thread invoker = new Thread(new ProgressTaskRunnable(runnable, monitor));
		// bNeedCancelInvoker stays false here, so a cancel never interrupts the worker; the
		// ProgressTask has to poll isCanceled() on the monitor it receives.
		monitor.invokeThread = invoker;

		monitor.initTimer();
		monitor.invokeTimer.start();

		invoker.start();

		// When modal, showDialog blocks the caller until the dialog closes; otherwise it returns
		// once the dialog is shown.
		monitor.showDialog();
	}

	/**
	 * 在前台执行Runnable 并阻塞等待执行完毕.
	 *
	 * @param runnable
	 * @param parentComponent
	 * @param title
	 * @param taskName
	 * @return boolean: 用户是否已取消此任务?
	 */
	public static boolean executeForegroundAndWait(Runnable runnable,
			Component parentComponent, String title, String taskName) {
		// Always modal and cancellable, so showDialog below returns only after the dialog has been
		// disposed.
		UIProgressDialog monitor = new UIProgressDialog(parentComponent, title, true, true);

		monitor.setTaskName(taskName);

		monitor.jLabelTaskName.setText(taskName);
		monitor.t0 = System.currentTimeMillis();
		monitor.max = -1;
		monitor.invokeThread = Thread.currentThread();

		monitor.taskBar.setIndeterminate(true);
		monitor.pane.remove(monitor.jLableTimeLeft);

		monitor.createDialog();
		monitor.validate();
		monitor.dialog.setModal(true);

		class ProgressRunnable implements Runnable {

			private Runnable runnableTask;

			private UIProgressDialog progressDlg;

			public ProgressRunnable(Runnable runnableTask,
					UIProgressDialog progressDlg) {
				super();
				this.progressDlg = progressDlg;
				this.runnableTask = runnableTask;

			}

			public void run() {
				try {
					this.runnableTask.run();
				} catch (Throwable t) {
					// A task's own Throwable is printed. Either way finally calls finished(), which
					// closes the modal dialog and lets the waiting caller continue.
					t.printStackTrace();
				} finally {
					progressDlg.finished();
				}
			}
		}

		Thread invoker = new Thread(new ProgressRunnable(runnable, monitor));
		monitor.invokeThread = invoker;
		monitor.bNeedCancelInvoker = true;

		monitor.initTimer();
		monitor.invokeTimer.start();

		invoker.start();

		// 显示模态对话框, 直到任务结束或被取消
		monitor.showDialog();

		// True when setCanceled(true) was called, as by the cancel button; a task that merely
		// threw returns false.
		return monitor.isCanceled();
	}

	/**
	 * 在前台执行ProgressTask 并阻塞等待执行完毕.
	 *
	 * @param runnable
	 * @param parentComponent
	 * @param title
	 * @param taskName
	 * @return boolean: 用户是否已取消此任务?
	 */
	public static boolean executeForegroundAndWait(ProgressTask runnable,
			Component parentComponent, String title, String taskName,boolean modal,boolean canCancel) {
		UIProgressDialog monitor = new UIProgressDialog(parentComponent, title, modal,canCancel);

		monitor.setTaskName(taskName);
		monitor.jLabelTaskName.setText(taskName);
		monitor.t0 = System.currentTimeMillis();
		monitor.max = -1;
		monitor.invokeThread = Thread.currentThread();

		monitor.taskBar.setIndeterminate(true);
		monitor.pane.remove(monitor.jLableTimeLeft);

		monitor.createDialog();
		monitor.validate();
		monitor.dialog.setModal(modal);

		class ProgressTaskRunnable implements Runnable {

			private ProgressTask runnableTask;

			private UIProgressDialog progressDlg;

			public ProgressTaskRunnable(ProgressTask runnableTask,
					UIProgressDialog progressDlg) {
				super();
				this.progressDlg = progressDlg;
				this.runnableTask = runnableTask;

			}

			public void run() {
				// A task's own Throwable is printed. Either way finished() runs in finally.
				try {
					this.runnableTask.run(progressDlg);
				} catch(Throwable t){
					t.printStackTrace();
				} finally {
					progressDlg.finished();
				}
			}
		}

		Thread invoker = new Thread(new ProgressTaskRunnable(runnable, monitor));
		// As in the other ProgressTask overloads, the worker is not interrupted on cancel.
		monitor.invokeThread = invoker;

		monitor.initTimer();
		monitor.invokeTimer.start();

		invoker.start();
		// When modal is false, setVisible returns at once, so a secondary loop waits until the
		// dialog closes before isCanceled() is read.
		final java.awt.SecondaryLoop wait = java.awt.Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
		monitor.dialog.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosed(java.awt.event.WindowEvent e) {
				wait.exit();
			}
		});
		monitor.showDialog();
		if (!modal)
			wait.enter();

		return monitor.isCanceled();
	}

	/**
	 * 在前台执行ProgressTask 并阻塞等待执行完毕.
	 *
	 * @param runnable
	 * @param parentComponent
	 * @param title
	 * @param taskName
	 * @return boolean: 用户是否已取消此任务?
	 */
	public static boolean executeForegroundAndWait(ProgressTask runnable,
			Component parentComponent, String title, String taskName) {
		UIProgressDialog monitor = new UIProgressDialog(parentComponent, title, true, true);

		monitor.setTaskName(taskName);
		monitor.jLabelTaskName.setText(taskName);
		monitor.t0 = System.currentTimeMillis();
		monitor.max = -1;
		monitor.invokeThread = Thread.currentThread();

		monitor.taskBar.setIndeterminate(true);
		monitor.pane.remove(monitor.jLableTimeLeft);

		monitor.createDialog();
		monitor.validate();
		monitor.dialog.setModal(true);

		class ProgressTaskRunnable implements Runnable {

			private ProgressTask runnableTask;

			private UIProgressDialog progressDlg;

			public ProgressTaskRunnable(ProgressTask runnableTask,
					UIProgressDialog progressDlg) {
				super();
				this.progressDlg = progressDlg;
				this.runnableTask = runnableTask;

			}

			public void run() {
				try {
					this.runnableTask.run(progressDlg);
				} catch (Throwable t) {
					// Same pattern as the Runnable overload: a task's own Throwable is printed, and
					// finished() in finally always closes the dialog, whether the task returned or
					// threw.
					t.printStackTrace();
				} finally {
					progressDlg.finished();
				}
			}
		}

		Thread invoker = new Thread(new ProgressTaskRunnable(runnable, monitor));
		monitor.invokeThread = invoker;

		monitor.initTimer();
		monitor.invokeTimer.start();

		invoker.start();
		monitor.showDialog();

		return monitor.isCanceled();
	}

	/**
	 * The dialog is shown on the event thread, so a close queued there can't come between the
	 * show of a modal dialog and its wait, which would leave the caller waiting for good.
	 */
	private void showDialog() {
		if (SwingUtilities.isEventDispatchThread()) {
			dialog.setVisible(true);
			return;
		}
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					dialog.setVisible(true);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The dispose is queued on the event thread; with no dialog yet this does nothing, and the
	 * windowOpened listener in createDialog closes a dialog that opens after the task has ended.
	 */
	private void closeDialog() {
		if(dialog==null) return;
		SwingUtilities.invokeLater(new Runnable(){
			public void run() {
				dialog.dispose();
			}
		});
	}

	/**
	 * Packs the dialog, then widens it when it is less than twice as wide as it is tall: a
	 * preferred 150 x 100 becomes 230 x 100.
	 */
	private void validate() {
		if(dialog==null) return;
		dialog.pack();
		Dimension dim = dialog.getPreferredSize();
		if(dim.width<dim.height*2) {
			dialog.setSize((int)(dim.height*2.3), dim.height);
			dialog.validate();
		}


	}

	/**
	 * Polls every 10 ms on the event thread. The first time it sees a finish, a cancel or a dead
	 * worker, it stops and drops itself, interrupts the worker if marked to, and calls finished()
	 * to close the dialog.
	 */
	private void initTimer() {
		invokeTimer = new Timer(10, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (hasFinished || bCanceled || !invokeThread.isAlive()) {
					if (invokeTimer != null) {
						invokeTimer.stop();
						invokeTimer =null;
					}
					if (bNeedCancelInvoker && bCanceled
							&& invokeThread.isAlive()) {
						// The worker thread is interrupted only when all three hold: it was marked
						// with bNeedCancelInvoker, the user cancelled, and it is still running.
						// Otherwise the task has to poll isCanceled() itself.
						invokeThread.interrupt();
					}
					finished();
				}
			}
		});
	}

	/**
	 * Takes the largest units first, each only when the remainder is strictly above one unit, and
	 * stops once nothing is left. 3,725,000 ms gives 1 hour, then the remaining 125,000 gives 2
	 * minutes, then 5,000 gives 5 seconds: "1 hour 2 minutes 5 seconds". Because the tests are
	 * strict, exactly 60,000 ms gives "60 seconds", and 1,000 ms or less gives "0 second";
	 * leftover milliseconds under a second are dropped.
	 */
	public static String convertTimeDesc(long millis) {
		StringBuffer desc = new StringBuffer();

		if (millis > 86400000L) {
			long days = millis / 86400000L;
			desc.append(days);
			desc.append(days == 1 ? " day" : " days");
			millis = millis % 86400000L;
			if (millis == 0)
				return desc.toString();
		}

		if (millis > 3600 * 1000) {
			long hours = millis / (3600 * 1000);
			if (desc.length() != 0)
				desc.append(" ");
			desc.append(hours);
			desc.append((hours == 1 ? " hour" : " hours"));
			millis = millis % (3600 * 1000);
			if (millis == 0)
				return desc.toString();
		}

		if (millis > 60 * 1000) {
			long minutes = millis / (60 * 1000);
			if (desc.length() != 0)
				desc.append(" ");
			desc.append(minutes);
			desc.append((minutes == 1 ? " minute" : " minutes"));
			millis = millis % (60 * 1000);
			if (millis == 0)
				return desc.toString();
		}

		if (millis > 1000) {
			long seconds = millis / 1000;
			if (desc.length() != 0)
				desc.append(" ");
			desc.append(seconds);
			desc.append((seconds == 1 ? " second" : " seconds"));
			millis = millis % 1000;
			if (millis == 0)
				return desc.toString();
		}

		if (desc.length() != 0)
			return desc.toString();

		return "0 second";

	}

    /**
     * Demo of 11 main steps, each with 10 sub-steps of 100 ms, about 11 seconds in all. At the
     * first worked(1), near 1,000 ms, the estimate is 1000 / 1 * 10 = 10,000 ms, above both
     * thresholds, so the dialog pops up then.
     */
    public static void main(String[] args) {
        UIDialog diag = new UIDialog();
        diag.setSize(800, 600);
        diag.setLocation(100, 299);
        diag.setLocationRelativeTo(null);

    	diag.setVisible(true);
    	// With a null parent, getOwner makes a fresh UIDialog as the owner, not the demo window
    	// above.
    	UIProgressDialog monitor = new UIProgressDialog(null,"测试进度监视");
    	// 设置了延长显示进度对话框的时间
    	monitor.setMillisToDecideToPopup(100);
    	// 若估计剩余时间小于此时间而完成则不予显示进度对话框
    	monitor.setMillisToPopup(1000);

    	monitor.setDisplayPercentage(true);
    	// 设置主进度条完成的节点值为 11
    	monitor.beginTask("测试任务名称", 11, true);
    	// Cancel is checked between main steps and between sub-steps; no finished() is needed,
    	// since reaching 11 in worked() closes the dialog and a cancel has already closed it.
    	for (int i = 0; i < 11 && !monitor.isCanceled(); i++) {
    		monitor.beginSubTask("测试子任务名称" + (i + 1),10);
    		for (int j = 0; j < 10; j++) {
    			monitor.subWorked(1);
        		if(monitor.isCanceled()) break;
    			try {
            		Thread.sleep(100);
    			} catch (InterruptedException e) {
    			}
    		}
    		monitor.subFinished();
			monitor.worked(1);

    	}
    }

}
