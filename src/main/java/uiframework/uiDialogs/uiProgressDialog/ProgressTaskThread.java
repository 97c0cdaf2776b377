package uiframework.uiDialogs.uiProgressDialog;

class ProgressTaskThread extends Thread {
	private UIProgressDialog progressDialog;
	private ProgressTask taskRunner;
	private String undTaskName = null;

	public ProgressTaskThread(UIProgressDialog _progressDialog,
			ProgressTask _taskRunner) {
		progressDialog = _progressDialog;
		taskRunner = _taskRunner;
	}

	public ProgressTaskThread(UIProgressDialog _progressDialog,
			ProgressTask _taskRunner, String _undTaskName) {

		progressDialog = _progressDialog;
		taskRunner = _taskRunner;
		undTaskName = _undTaskName;
	}

	/**
	 * Same lifecycle as ProgressRunnableThread. The task gets the dialog, anything it throws is
	 * printed, and finished() always follows.
	 */
	public final void run() {
		progressDialog.beginTask(undTaskName, -1, false);
		Thread.yield(); // give the dialog a chance to come up

		try {
			taskRunner.run(progressDialog);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		} finally {// 确保一定被调用
			progressDialog.finished();
		}
	}
}
