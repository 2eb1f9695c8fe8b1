/*
 * Effect chooser for the bitmap that Photo_Paste_Screen places in its static editedBitmap field.
 * If that bitmap is null or recycled, the screen finishes at once. Otherwise it scales a 250 by
 * 250 version, starts FilterBitmapTask behind a non-cancelable progress dialog, and fills the
 * gallery with 23 thumbnails. Each thumbnail runs its own ImageFilterTask and gets a
 * FilterClickListener. applyEffect maps a position to one ImageEffects call. onSave writes
 * filteredBitmap back into the same static field with RESULT_OK, while back returns
 * RESULT_CANCELED.
 */
package com.prironex.menharistyle;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prironex.menhairbeardstyles.R;
import com.prironex.menharistyle.utility.BitmapDecoder;
import com.prironex.menharistyle.utility.ImageEffects;

public class PIP_BG_Filter_Activity extends Activity {

	/**
	 * These fields, like applyEffect and buildEffectItem, are package-private, so the task and
	 * listener classes created with this activity can reach them directly.
	 */
	ImageView previewView;
	Bitmap filteredBitmap, scaledBitmap;
	private LinearLayout effectsGallery;
	private AdManager interstitialAd;
	

	/**
	 * A single instance serves every effect position, both for thumbnails and for the chosen
	 * effect.
	 */
	ImageEffects imageEffects = new ImageEffects();

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// A true "screen_orientation" extra locks landscape. A missing extra counts as false and
		// gives portrait.
		if (getIntent().getBooleanExtra("screen_orientation", false)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}


		setContentView(R.layout.activity_bg_filter);
		interstitialAd = new AdManager(this);
		interstitialAd.load();
		previewView = (ImageView) findViewById(R.id.customview);

		effectsGallery = (LinearLayout) findViewById(R.id.mygallery);

		// Both failure cases close the screen before any task or thumbnail is created; only the
		// null case is logged.
		if (null != Photo_Paste_Screen.editedBitmap) {
			if (!Photo_Paste_Screen.editedBitmap.isRecycled()) {
				// The 250 by 250 target keeps the effect work small, while the source bitmap
				// itself stays in the static field.
				scaledBitmap = BitmapDecoder.scaleBitmap(Photo_Paste_Screen.editedBitmap,
						250, 250);

				// The dialog is set up here but not shown, and is handed to the task. Because it
				// is non-cancelable, back cannot dismiss it while it is visible.
				final ProgressDialog progressDialog = new ProgressDialog(this);
				progressDialog.setMessage("Loading Effects...");
				progressDialog.setCancelable(false);
				new FilterBitmapTask(this, progressDialog).execute();

				// The bound i <= 22 gives 23 thumbnails, one for each applyEffect branch from 0 to
				// 22. Adding an effect means changing both places.
				for (int i = 0; i <= 22; i++) {
					effectsGallery.addView(buildEffectItem(i));
				}

			} else {
				finish();
			}
		} else {
			Log.v("examplestudio", "BG FILER NULL");
			finish();
		}

	}

	public void onSave(View view) {
		// Whatever filteredBitmap holds at this moment becomes the editor's bitmap. If it is null,
		// the editor's filter branch shows "Unable to load effect".
		Photo_Paste_Screen.editedBitmap = filteredBitmap;
		// The result is set before finish so that it reaches the caller's onActivityResult.
		setResult(RESULT_OK);
		finish();
		showInterstitial();
	}
	
	private void showInterstitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	public void onBackPressed() {
		// RESULT_CANCELED makes the editor's RESULT_OK guard skip the filter branch, so the edited
		// object keeps its current bitmap.
		setResult(RESULT_CANCELED);
		super.onBackPressed();
		showInterstitial();
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	public void onBack(View view) {
		onBackPressed();
	}

	View buildEffectItem(int position) {
		LinearLayout layout = new LinearLayout(getApplicationContext());
		// Sizes are raw pixels: a 150 by 150 centred cell holding a 120 by 120 image leaves a 15
		// pixel margin on each side.
		LinearLayout.LayoutParams divParam = new LinearLayout.LayoutParams(150,
				150);
		layout.setLayoutParams(divParam);
		layout.setGravity(Gravity.CENTER);

		ImageView imageView = new ImageView(getApplicationContext());
		LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(120,
				120);
		imageView.setLayoutParams(imgParam);

		// The thumbnail image is produced asynchronously, so the view is added to the gallery
		// before its picture arrives.
		new ImageFilterTask(this, imageView, position).execute();

		// Using the position as the view id lets a click handler recover the effect index through
		// getId().
		imageView.setId(position);
		imageView.setOnClickListener(new FilterClickListener(this));
		layout.addView(imageView);
		return layout;
	}

	/* APPLY FILTER EFFECT */
	final Bitmap applyEffect(int position, Bitmap bitmap) {
		// Positions outside 0 to 22 match no branch and return null. Position 0 returns the very
		// reference it was given rather than a new bitmap.
		Bitmap resultBitmap = null;
		if (0 == position) {
			// position 0 is the unfiltered original
			resultBitmap = bitmap;
		} else if (1 == position) {
			resultBitmap = imageEffects.boostColor(bitmap, 1, 40f);
		} else if (2 == position) {
			resultBitmap = imageEffects.boostColor(bitmap, 2, 30f);
		} else if (3 == position) {
			resultBitmap = imageEffects.boostColor(bitmap, 3, 67f);
		} else if (4 == position) {
			resultBitmap = imageEffects.adjustBrightness(bitmap, 80);
		} else if (5 == position) {
			// Positions 5, 6 and 7 put 255 in the first, second and third channel argument in turn
			// and 0 in the other two.
			resultBitmap = imageEffects.applyColorFilter(bitmap, 255d, 0, 0);
		} else if (6 == position) {
			resultBitmap = imageEffects.applyColorFilter(bitmap, 0, 255d, 0);
		} else if (7 == position) {
			resultBitmap = imageEffects.applyColorFilter(bitmap, 0, 0, 255d);
		} else if (8 == position) {
			// Positions 8 and 9 call the same reduction, with 64 and then 32.
			resultBitmap = imageEffects.reduceColorDepth(bitmap, 64);
		} else if (9 == position) {
			resultBitmap = imageEffects.reduceColorDepth(bitmap, 32);
		} else if (10 == position) {
			resultBitmap = imageEffects.adjustContrast(bitmap, 70d);
		} else if (11 == position) {
			resultBitmap = imageEffects.toGrayscale(bitmap);
		} else if (12 == position) {
			resultBitmap = imageEffects.invertColors(bitmap);
		} else if (13 == position) {
			resultBitmap = imageEffects.applyEmboss(bitmap);
		} else if (14 == position) {
			resultBitmap = imageEffects.adjustGamma(bitmap, 1.8, 1.8, 1.8);
		} else if (15 == position) {
			resultBitmap = imageEffects.applyEngrave(bitmap);
		} else if (16 == position) {
			resultBitmap = imageEffects.applySharpen(bitmap);
		} else if (17 == position) {
			resultBitmap = imageEffects.applySmooth(bitmap);
		} else if (18 == position) {
			resultBitmap = imageEffects.applyTint(bitmap, 45f);
		} else if (19 == position) {
			// Positions 19 and 20 share the first argument 10 and differ only in the three
			// factors.
			resultBitmap = imageEffects.applySepiaToning(bitmap, 10, 1.5, 0.6, 0.12);
		} else if (20 == position) {
			resultBitmap = imageEffects.applySepiaToning(bitmap, 10, 0.88, 2.45, 1.43);
		} else if (21 == position) {
			resultBitmap = imageEffects.applyShading(bitmap, Color.GREEN);
		} else if (22 == position) {
			// Position 22 stamps a fixed text onto the image with fixed position, colour and size
			// arguments.
			resultBitmap = imageEffects.addWatermark(bitmap, "watermark.example", 200, 200,
					Color.GREEN, 80, 24, false);

		}
		return resultBitmap;
	}
}
