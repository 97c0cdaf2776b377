package uiframework.uiDialogs.uiProgressDialog;

class ProgressRunnableThread extends Thread {
	private UIProgressDialog progressDialog;
	private Runnable runner;
	private String undTaskName = null;

	public ProgressRunnableThread(UIProgressDialog _progressDialog,
			Runnable _runner) {
		progressDialog = _progressDialog;
		runner = _runner;
	}

	public ProgressRunnableThread(UIProgressDialog _progressDialog,
			Runnable _runner, String _undTaskName) {

		progressDialog = _progressDialog;
		runner = _runner;
		undTaskName = _undTaskName;
	}

	/**
	 * Runs the runner on this thread. finished() sits in finally so the dialog is told the task
	 * ended even when the runner throws; the Throwable itself is printed.
	 */
	public final void run() {
		progressDialog.beginTask(undTaskName, -1, false);
		Thread.yield(); // give the dialog a chance to come up

		try {
			runner.run();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		} finally {// 确保一定被调用
			progressDialog.finished();
		}
	}
}
