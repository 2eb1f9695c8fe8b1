/*
 * A tap on a filter thumbnail builds a progress dialog and starts an ApplyFilterTask with the
 * tapped view, whose id selects the effect.
 */
package com.prironex.menharistyle;

import android.app.ProgressDialog;
import android.view.View;

class FilterClickListener implements View.OnClickListener {
		final PIP_BG_Filter_Activity activity;

		FilterClickListener(PIP_BG_Filter_Activity filterActivity) {
			activity = filterActivity;
		}

		public void onClick(View v) {
			ProgressDialog filterDlg = new ProgressDialog(activity);
			filterDlg.setMessage("Applying Effect...");
			// Not cancelable, so the dialog stays up until the task's onPostExecute dismisses it.
			filterDlg.setCancelable(false);
			new ApplyFilterTask(this, filterDlg, v).execute();
		}
	}
