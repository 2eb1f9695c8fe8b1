/*
 * Activity for composing a styled text label and returning it as an image. onCreate locks the
 * orientation, loads an interstitial, builds a font gallery from /system/fonts, and connects the
 * seek bars and the edit box to the preview TextView. onClick changes colors, typeface style and
 * paint flags, or toggles one of four option panels. Helper listener classes share the package
 * fields previewView, fontFiles, selectedFontIndex, colorForText and pickedColor. onSave renders
 * the preview through SaveTextTask, which ends with RESULT_OK, while back ends with
 * RESULT_CANCELED.
 */
package com.prironex.menharistyle;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.prironex.menhairbeardstyles.R;

import java.io.File;

import yuku.ambilwarna.AmbilWarnaDialog;

public class TextOnPhoto extends Activity {
	TextView previewView;
	EditText inputText;
	private SeekBar fontSizeBar;
	private SeekBar opacityBar;
	private LinearLayout fontGallery;
	private LinearLayout opacityLayout;
	private LinearLayout colorLayout;
	/**
	 * Font files listed from /system/fonts; null if the listing fails. Each gallery view's id is
	 * its index here.
	 */
	File[] fontFiles;
	private View fontStylesView;
	private View stylesLayout;
	private boolean isTextMode;
	/**
	 * True when the picker's result should color the text and false for the background; onClick
	 * sets it before opening the picker.
	 */
	boolean colorForText;
	private TextView underlineView;
	private TextView strikeView;
	private boolean drawColorRequested;
	private AdManager adManager;
	/**
	 * Starting color offered by the picker; TextColorListener updates it.
	 */
	int pickedColor = Color.WHITE;
	/**
	 * Index into fontFiles of the current font, 0 until a font is tapped; the style buttons
	 * rebuild the typeface from it.
	 */
	int selectedFontIndex = 0;
	private boolean firstLoad = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A true screen_orientation extra locks landscape; a false or missing one locks portrait.
		if (getIntent().getBooleanExtra("screen_orientation", false)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		setContentView(R.layout.activity_text_on_photo);
		
		// Loading starts here so an ad can be ready by the time showAd runs on save or back.
		adManager = new AdManager(this);
		adManager.load();
		
		isTextMode = getIntent().getBooleanExtra("text", false);

		previewView = (TextView) findViewById(R.id.tvpreview);
		underlineView = (TextView) findViewById(R.id.tv_underline);

		fontGallery = (LinearLayout) findViewById(R.id.mygallery);
		strikeView = (TextView) findViewById(R.id.tv_strike);

		fontSizeBar = (SeekBar) findViewById(R.id.seekbarfontsize);
		opacityBar = (SeekBar) findViewById(R.id.seekbaropacity);

		inputText = (EditText) findViewById(R.id.editpreview);
		
		opacityLayout = (LinearLayout) findViewById(R.id.layout_opacity);
		colorLayout = (LinearLayout) findViewById(R.id.layout_color);
		
		fontStylesView = findViewById(R.id.view_font_styles);
		stylesLayout = findViewById(R.id.layout_styles);

		if (firstLoad) {
			try {
				// listFiles returns null if the directory cannot be read. The NullPointerException
				// on length then lands in the catch, which shows the toast and leaves fontFiles
				// null. Any exception stops the gallery at the font where it occurred.
				fontFiles = new File("/system/fonts").listFiles();
				if (fontFiles.length > 0) {
					for (int i = 0; i < fontFiles.length; i++) {
						View fontView = createFontView(fontFiles[i], i);
						fontGallery.addView(fontView);
					}
				}
			} catch (Exception e) {
				Toast.makeText(this, "Unable to load fonts...",
						Toast.LENGTH_SHORT).show();
			} finally {
				firstLoad = false;
			}
		}
		// Set before the listener is attached, so this starting value is not passed to
		// FontSizeSeekListener.
		fontSizeBar.setProgress(30);
		fontSizeBar.setOnSeekBarChangeListener(new FontSizeSeekListener(this));
		opacityBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
		// Attached before the default text is set, so the setText calls below also run through
		// TextSyncWatcher.
		inputText.addTextChangedListener(new TextSyncWatcher(this));
		
		// Each style button previews its own style: the underline view keeps the preview's other
		// flags, while the strike view uses strike-through alone.
		underlineView.setPaintFlags(previewView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		strikeView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		
		inputText.setText(" Nice Flowers ");
		previewView.setText(" Nice Flowers ");
		// Puts the cursor after the default text, for example at 14 for " Nice Flowers ".
		inputText.setSelection(inputText.getText().toString().length());
	}

	@Override
	public void onBackPressed() {
		// The result is set before super.onBackPressed finishes the activity, so the caller
		// receives RESULT_CANCELED.
		setResult(Activity.RESULT_CANCELED);
		super.onBackPressed();
		showAd();
	}
	
	/**
	 * Shows the interstitial only if it has loaded; otherwise nothing happens.
	 */
	final void showAd() {
		if (adManager.isLoaded()) {
			adManager.show();
		}
	}

	/**
	 * Builds one gallery entry: an "Aa" sample drawn in the given font file that becomes clickable
	 * through FontClickListener.
	 */
	private View createFontView(File fontFile, int index) {
		TextView view = new TextView(getApplicationContext());
		view.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		view.setPadding(20, 20, 20, 20);
		view.setTextSize(30);
		// the view id is the font's index in fontFiles
		view.setId(index);
		view.setTextColor(getResources().getColor(R.color.txt_clr));
		view.setTypeface(Typeface.createFromFile(fontFile));
		view.setText("Aa");
		view.setOnClickListener(new FontClickListener(this));
		return view;
	}

	/**
	 * Handles the toolbar and style buttons, chosen by view id.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_color: { // text color
			colorForText = true;
			openColorPicker();
			break;
		}
		case R.id.tv_bgcolor: { // background color
			colorForText = false;
			openColorPicker();
			break;
		}
		case R.id.tv_removebg: {
			previewView.setBackgroundColor(Color.TRANSPARENT);
			break;
		}
		// The typeface buttons rebuild the font from fontFiles[selectedFontIndex] with the
		// requested style; they do nothing when there is no font list.
		case R.id.tv_bold: {
			if (fontFiles != null) {
				previewView.setTypeface(
						Typeface.createFromFile(fontFiles[selectedFontIndex]),
						Typeface.BOLD);
			}
			break;
		}
		case R.id.tv_italic: {
			if (fontFiles != null) {
				previewView.setTypeface(
						Typeface.createFromFile(fontFiles[selectedFontIndex]),
						Typeface.ITALIC);
			}
			break;
		}
		// OR keeps any flags already on the preview while adding underline.
		case R.id.tv_underline: {
			previewView.setPaintFlags(previewView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			break;
		}
		case R.id.tv_strike: {
			previewView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			break;
		}
		case R.id.tv_bold_italic: {
			if (fontFiles != null) {
				previewView.setTypeface(
						Typeface.createFromFile(fontFiles[selectedFontIndex]),
						Typeface.BOLD_ITALIC);
			}
			break;
		}
		case R.id.tv_normal: {
			if (fontFiles != null) {
				previewView.setTypeface(
						Typeface.createFromFile(fontFiles[selectedFontIndex]),
						Typeface.NORMAL);
				// Normal also clears every paint flag, which removes underline and strike-through.
				previewView.setPaintFlags(0);
			}
			break;
		}
		// Each of the four panel buttons hides the other three panels and toggles its own, so at
		// most one panel shows at a time.
		case R.id.tv_font: {
			fontSizeBar.setVisibility(View.GONE);
			colorLayout.setVisibility(View.GONE);
			stylesLayout.setVisibility(View.GONE);
			if (fontGallery.isShown()) {
				fontGallery.setVisibility(View.GONE);
			} else {
				fontGallery.setVisibility(View.VISIBLE);
			}
			break;
		}
		case R.id.tv_size: {
			colorLayout.setVisibility(View.GONE);
			stylesLayout.setVisibility(View.GONE);
			fontGallery.setVisibility(View.GONE);
			if (fontSizeBar.isShown()) {
				fontSizeBar.setVisibility(View.GONE);
			} else {
				fontSizeBar.setVisibility(View.VISIBLE);
			}
			break;
		}
		case R.id.tv_color_option: {
			fontSizeBar.setVisibility(View.GONE);
			fontGallery.setVisibility(View.GONE);
			stylesLayout.setVisibility(View.GONE);
			if (colorLayout.isShown()) {
				colorLayout.setVisibility(View.GONE);
			} else {
				colorLayout.setVisibility(View.VISIBLE);
			}
			break;
		}
		case R.id.tv_style: {
			fontSizeBar.setVisibility(View.GONE);
			fontGallery.setVisibility(View.GONE);
			colorLayout.setVisibility(View.GONE);
			if (stylesLayout.isShown()) {
				stylesLayout.setVisibility(View.GONE);
			} else {
				stylesLayout.setVisibility(View.VISIBLE);
			}
			break;
		}
		}
	}

	/**
	 * Text that is only whitespace is rejected; for example "   " trims to length 0 and shows the
	 * toast instead of saving.
	 */
	public void onSave(View view) {
		if (inputText.getText().toString().trim().length() > 0) {
			ProgressDialog saveDlg = new ProgressDialog(this);
			saveDlg.setMessage("Saving Text...");
			saveDlg.setCancelable(false);
			new SaveTextTask(this, saveDlg).execute();
		} else {
			Toast.makeText(this, "Please write something!",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Draws previewView into a new ARGB_8888 bitmap of its current size. createBitmap throws when
	 * the width or height is zero, so the preview must already have been laid out.
	 */
	public Bitmap captureText() {
		Bitmap bmp = null;
		Bitmap.Config config = Bitmap.Config.ARGB_8888;
		Bitmap bitmap = Bitmap.createBitmap(previewView.getWidth(),
				previewView.getHeight(), config);
		if (!bitmap.isRecycled()) {
			Canvas canvas = new Canvas(bitmap);
			previewView.draw(canvas);
			bmp = bitmap;
		}
		return bmp;
	}

	/**
	 * Opens the picker with the last picked color; TextColorListener applies the result according
	 * to colorForText.
	 */
	public void openColorPicker() {
		new AmbilWarnaDialog(this, pickedColor, new TextColorListener(this)).show();
	}

	/**
	 * Opens the picker with colorForText left at whatever value it already had.
	 */
	public void drawcolor(View view) {
		drawColorRequested = true;
		openColorPicker();
	}

	/**
	 * Back button in the layout, handled exactly like the system back key.
	 */
	public void onBack(View view) {
		onBackPressed();
	}
}
