// Stand-in for the AmbilWarna colour-picker library, written for this project.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Colour picker dialog: hue, saturation and value bars under a swatch of the current colour.
 * OK hands the opaque colour to the listener; Cancel or cancelling the dialog calls onCancel.
 */
public class AmbilWarnaDialog {
	/** Receives the picker's outcome. */
	public static interface OnAmbilWarnaListener {
		void onCancel(AmbilWarnaDialog dialog);

		void onOk(AmbilWarnaDialog dialog, int color);
	}

	final OnAmbilWarnaListener listener;
	final AlertDialog dialog;
	final SeekBar hueBar;
	final SeekBar saturationBar;
	final SeekBar valueBar;
	final View swatch;

	public AmbilWarnaDialog(Context context, int initialColor, OnAmbilWarnaListener listener) {
		this.listener = listener;
		float[] hsv = new float[3];
		Color.colorToHSV(initialColor, hsv);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		swatch = new View(context);
		int swatchHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
		layout.addView(swatch, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, swatchHeight));
		hueBar = addBar(layout, 360, Math.round(hsv[0]));
		saturationBar = addBar(layout, 100, Math.round(hsv[1] * 100));
		valueBar = addBar(layout, 100, Math.round(hsv[2] * 100));
		swatch.setBackgroundColor(getColor());
		dialog = new AlertDialog.Builder(context)
				.setView(layout)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						AmbilWarnaDialog.this.listener.onOk(AmbilWarnaDialog.this, getColor());
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						AmbilWarnaDialog.this.listener.onCancel(AmbilWarnaDialog.this);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface d) {
						AmbilWarnaDialog.this.listener.onCancel(AmbilWarnaDialog.this);
					}
				})
				.create();
	}

	/** Adds a bar from 0 to max that repaints the swatch as it moves. */
	private SeekBar addBar(LinearLayout layout, int max, int progress) {
		SeekBar bar = new SeekBar(layout.getContext());
		bar.setMax(max);
		bar.setProgress(progress);
		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
				swatch.setBackgroundColor(getColor());
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		layout.addView(bar);
		return bar;
	}

	/** The opaque colour the bars show now. */
	int getColor() {
		return Color.HSVToColor(new float[] { hueBar.getProgress(),
				saturationBar.getProgress() / 100f, valueBar.getProgress() / 100f });
	}

	public void show() {
		dialog.show();
	}
}
