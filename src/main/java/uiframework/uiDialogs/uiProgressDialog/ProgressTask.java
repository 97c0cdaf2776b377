/*
 * Contract for work that runs off the UI thread and is handed the progress dialog.
 */
package uiframework.uiDialogs.uiProgressDialog;

public interface ProgressTask
{
	 public void run(UIProgressDialog progressDialog);
}
