/*
 * Editor where stickers and drawings are composed onto a photo in a CustomView canvas. Four
 * sticker strips, built from BitmapDecoder resource arrays, toggle so that at most one shows at a
 * time, and the drawing panel toggles the canvas draw mode. The first image load waits for the
 * canvas layout through IntentImageListener. Double-tapping a canvas object records it in
 * activeEditor and opens a dialog. Filtering passes that object's bitmap to PIP_BG_Filter_Activity
 * through the static editedBitmap and applies the result in onActivityResult, and text from
 * TextOnPhoto is added as a new image. Saving runs SaveImageTask, sharing writes a PNG to the
 * cache, and back asks for confirmation before leaving.
 */
package com.prironex.menharistyle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.prironex.menhairbeardstyles.R;
import com.prironex.menharistyle.utility.BitmapDecoder;
import com.prironex.menharistyle.utility.CustomView;
import com.prironex.menharistyle.utility.ObjectEditor;
import com.prironex.menharistyle.utility.SelectableObject;
import com.prironex.menharistyle.utility.TouchHandler.TouchEvent;
import com.prironex.menharistyle.utility.TouchListener;

import java.io.File;
import java.io.FileOutputStream;

public class Photo_Paste_Screen extends Activity implements TouchListener {

    /**
     * These request codes are scoped to this activity, so filterRequestCode sharing the value 1002
     * with Menu_Screen's picker code causes no clash.
     */
    private final int filterRequestCode = 1002,
	    
    colorRequestCode = 1025, textRequestCode = 1008;
    private LinearLayout hairLayout, breadLayout, goggleLayout,
	    mustacheLayout;
    View breadListView;
    private View hairListView, mustacheListView, goggleListView, borderLayout;
    /**
     * Static link to PIP_BG_Filter_Activity. onfilter fills it before launch, the filter screen
     * reads and replaces it, onActivityResult reads it back, and onDestroy recycles it. Being
     * static, it outlives any single instance of this activity.
     */
    public static Bitmap editedBitmap;
    private boolean isLandscape;
    CustomView  canvasView;
    private String[] pathList;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    Bitmap workingBitmap;
    private AdManager interstitialAd;
    String lastSavedPath;
    /**
     * Read once in onCreate through the deprecated Display getters, so these are display pixels at
     * creation time and are not updated afterwards.
     */
    int screenWidth, screenHeight;
    private SeekBar drawSeekBar;
    
/**
 * Written only by onObjectTouched, which ignores null and so keeps the last object touched.
 */
private Object selectedObject;
    
    

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);

	// A missing "isLand" extra counts as false and gives portrait.
	if (getIntent().getBooleanExtra("isLand", false)) {
	    isLandscape = true;
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	} else {
	    isLandscape = false;
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	setContentView(R.layout.screen_paste);
	interstitialAd = new AdManager(this);
	interstitialAd.load();
	
	// getStringArrayExtra returns null when the extra is absent, so pathList can be null here.
	pathList = getIntent().getStringArrayExtra("pathlist");

	imageLoader = ImageLoader.getInstance();

	// Decodes at exact target scale in RGB_565, which uses 2 bytes per pixel and has no alpha, and
	// caches both in memory and on disk.
	displayOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).imageScaleType(ImageScaleType.EXACTLY)
		.showImageOnLoading(R.drawable.loader).cacheInMemory(true).cacheOnDisk(true)
		.bitmapConfig(Config.RGB_565).cacheInMemory(true).build();

	// ///////////// Bread Tab /////////////////////

	breadListView = findViewById(R.id.bread_list);
	// Each of the four lists has its own child with id mygallery. The lookup is therefore scoped
	// to the list view, because an activity-wide search would return only one of them.
	breadLayout = (LinearLayout) breadListView
		.findViewById(R.id.mygallery);

	// Each strip gets one thumbnail per drawable id in its array, and size is reused for the next
	// strip.
	int size = BitmapDecoder.breadStickers.length;
	for (int i = 0; i < size; i++) {
	    breadLayout.addView(createThumbnail(i, BitmapDecoder.breadStickers[i]));
	}

	hairListView = findViewById(R.id.hair_list);
	hairLayout = (LinearLayout) hairListView
		.findViewById(R.id.mygallery);

	size = BitmapDecoder.hairStickers.length;
	for (int i = 0; i < size; i++) {
	    hairLayout.addView(createThumbnail(i, BitmapDecoder.hairStickers[i]));
	}

	mustacheListView = findViewById(R.id.mustach_list);
	mustacheLayout = (LinearLayout) mustacheListView
		.findViewById(R.id.mygallery);

	size = BitmapDecoder.mustacheStickers.length;
	for (int i = 0; i < size; i++) {
	    mustacheLayout.addView(createThumbnail(i, BitmapDecoder.mustacheStickers[i]));
	}

	goggleListView = findViewById(R.id.goggle_list);
	goggleLayout = (LinearLayout) goggleListView
		.findViewById(R.id.mygallery);

	size = BitmapDecoder.goggleStickers.length;
	for (int i = 0; i < size; i++) {
	    goggleLayout.addView(createThumbnail(i, BitmapDecoder.goggleStickers[i]));
	}

	// /// GET SCREEN DIMENSION ///////
	Display display = getWindowManager().getDefaultDisplay();

	screenWidth = display.getWidth();
	screenHeight = display.getHeight();

	borderLayout = findViewById(R.id.layout_draw);
	drawSeekBar = (SeekBar) findViewById(R.id.seekbardraw);
	// The progress is set before the listener is attached, so this initial value of 20 does not
	// trigger DrawSeekListener.
	drawSeekBar.setProgress(20);
	drawSeekBar.setOnSeekBarChangeListener(new DrawSeekListener(this));

	canvasView = (CustomView) findViewById(R.id.customview);

	// The canvas has no size until its first layout pass, so the image load is deferred until the
	// global layout callback fires.
	canvasView.getViewTreeObserver().addOnGlobalLayoutListener(
		new IntentImageListener(this));
    }

    final void loadImage(String url) {
		// Runs asynchronously, so the canvas does not hold the image yet when this method returns.
		new LoadImageTask(this).execute(url);
    }

    /**
     * The thumbnail is 150 by 150 pixels with 50 pixels of right padding, leaving 100 by 150 for
     * the drawable. The view id is the drawable id, which the click listener also receives
     * directly.
     */
    View createThumbnail(int index, int resId) {
	LinearLayout.LayoutParams divParam = new LinearLayout.LayoutParams(
		150, 150);
	ImageView imageView = new ImageView(getApplicationContext());
	imageView.setLayoutParams(divParam);
	imageView.setPadding(0, 0, 50, 0);
	imageView.setImageResource(resId);
	imageView.setId(resId);
	imageView.setOnClickListener(new StickerClickListener(this, resId));
	return imageView;
    }

    /**
     * Each of the four tab handlers hides the other three lists and toggles its own. isShown is
     * also false when an ancestor is hidden, so such a list is made visible.
     */
    public void breadClick(View v) {
	hairListView.setVisibility(View.GONE);
	mustacheListView.setVisibility(View.GONE);
	goggleListView.setVisibility(View.GONE);
	if (breadListView.isShown()) {
	    breadListView.setVisibility(View.GONE);
	} else {
	    breadListView.setVisibility(View.VISIBLE);
	}
    }

    public void onHair(View v) {
	goggleListView.setVisibility(View.GONE);
	mustacheListView.setVisibility(View.GONE);
	breadListView.setVisibility(View.GONE);
	if (hairListView.isShown()) {
	    hairListView.setVisibility(View.GONE);
	} else {
	    hairListView.setVisibility(View.VISIBLE);
	}
    }

    public void onMustach(View v) {
	goggleListView.setVisibility(View.GONE);
	breadListView.setVisibility(View.GONE);
	hairListView.setVisibility(View.GONE);
	if (mustacheListView.isShown()) {
	    mustacheListView.setVisibility(View.GONE);
	} else {
	    mustacheListView.setVisibility(View.VISIBLE);
	}
    }

    public void goggleClick(View v) {
	breadListView.setVisibility(View.GONE);
	mustacheListView.setVisibility(View.GONE);
	hairListView.setVisibility(View.GONE);
	if (goggleListView.isShown()) {
	    goggleListView.setVisibility(View.GONE);
	} else {
	    goggleListView.setVisibility(View.VISIBLE);
	}
    }

    public void onBack(View view) {
	onBackPressed();
    }

    public void onBackPressed() {
	confirmExit();
    }
    
    final void showInterstitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

    /**
     * The dialog's setCancelable(true), called after create, overrides the builder's false, so
     * back or an outside touch can dismiss it without choosing.
     */
    private void confirmExit() {
	AlertDialog.Builder alertDailog = new AlertDialog.Builder(this);
	alertDailog.setTitle("Saving Alert !!!");
	alertDailog.setIcon(R.drawable.ic_launcher);
	alertDailog.setMessage("Do you really want to Exit ?").setCancelable(false)
		.setPositiveButton("Yes", new FinishClickListener(this))
		.setNegativeButton("No", new CancelClickListener(this));
	AlertDialog alert = alertDailog.create();
	alert.setCancelable(true);
	alert.show();
    }

    /**
     * Leaves draw mode and hides the drawing panel without redrawing the canvas.
     */
    public void blurClick(View v) {
	canvasView.setDraw(false);
	borderLayout.setVisibility(View.GONE);
    }

    public void onSave(View v) {
	ProgressDialog progressDialog = new ProgressDialog(this);
	progressDialog.setMessage("Saving...");
	progressDialog.setCancelable(false);
	// The dialog is handed unshown to the task, as on the filter screen.
	new SaveImageTask(this, progressDialog).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Only successful results are handled, so a cancelled filter or text screen leaves the canvas
	// unchanged.
	if (resultCode == RESULT_OK) {
	    switch (requestCode) {

		case filterRequestCode:
	    // The filter screen returns the edited bitmap through the static field. A null there means
	    // no effect came back, so the user sees a toast instead.
	    if (null != editedBitmap) {
	    ((ObjectEditor) activeEditor).setBitmap(editedBitmap);
		// The canvas is invalidated so the replaced bitmap is drawn.
		canvasView.invalidate();	
		}else{
		Toast.makeText(this, "Unable to load effect", Toast.LENGTH_SHORT).show();
		}	
		break;
	case textRequestCode:
	    if (resultCode == RESULT_OK) {
		if (null != data) {
		    // The text screen returns a file path; the file is decoded and added as a new canvas
		    // image together with that path.
		    String path = data.getStringExtra("text_path");
		    canvasView.addImage(
			    BitmapFactory.decodeFile(path), path);
		    canvasView.invalidate();
		}
	    }
	    break;
	default:
	    break;
	}
    }
	super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
	// The shared bitmap is recycled first. PIP_BG_Filter_Activity checks isRecycled and finishes
	// if it is given a recycled bitmap.
	BitmapDecoder.recycleBitmap(editedBitmap);
	canvasView.recycleBitmaps();
	canvasView.clearObjects();
	super.onDestroy();
    }
   
    @SuppressLint("NewApi")
	public void openColorPicker() {		
		// The picker opens on white, and ColorPickListener receives the colour the user chooses.
		new yuku.ambilwarna.AmbilWarnaDialog(this,Color.WHITE,new ColorPickListener(this)).show();
	}
    
    public void onfilter(View v) {
		// Takes the bitmap of the object last double-tapped and publishes it for the filter
		// screen. A null bitmap shows a toast and nothing is launched.
		editedBitmap = ((ObjectEditor) activeEditor).getBitmap();
		if (null != editedBitmap) {
			startActivityForResult(new Intent(this,
					PIP_BG_Filter_Activity.class), filterRequestCode);
		} else {
			Toast.makeText(this, "Please insert image...", Toast.LENGTH_SHORT)
					.show();
		}
	}
    
    
    /**
     * Set only by onDoubleTap, and cast to ObjectEditor both when filtering starts and when its
     * result returns.
     */
    Object activeEditor;
    
    private void showEffectDialog() {
		View layout = LayoutInflater.from(this).inflate(R.layout.input_dialog,
				null);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);
		AlertDialog altDialog = builder.create();
		altDialog.setCancelable(true);
		altDialog.show();

		Button btnChange = (Button) layout.findViewById(R.id.button_change_photo);
		Button btnEffect = (Button) layout.findViewById(R.id.button_effect);
		Button btnCancel = (Button) layout.findViewById(R.id.button_cancel);
		// Each listener receives the dialog, so it can dismiss it after acting on activeEditor.
		btnChange.setOnClickListener(new ConfirmClickListener(this, altDialog));
		btnEffect.setOnClickListener(new FilterOkClickListener(this, altDialog));
		btnCancel.setOnClickListener(new DismissClickListener(this, altDialog));
	}
    
    
    
   
    /**
     * Toggles the drawing panel and the canvas draw mode together so that they stay in step. It
     * hides only the bread list, not the other three.
     */
    public void borderClick(View v) {
	breadListView.setVisibility(View.GONE);
	if (borderLayout.isShown()) {
	    borderLayout.setVisibility(View.GONE);
	    canvasView.setDraw(false);
	    canvasView.invalidate();
	} else {
	    borderLayout.setVisibility(View.VISIBLE);
	    canvasView.setDraw(true);
	    canvasView.invalidate();
	}

    }	
    
    public void drawredo(View v) {

    }
    
    public void drawcolor(View v) {
    openColorPicker();
	}

	@Override
	public void onObjectTouched(Object object, TouchEvent event) {
		if (null != object) {
			this.selectedObject = object;
		}	
	}
	
	@Override
	public void onDoubleTap(Object object, TouchEvent event) {
		// activeEditor is set before the dialog opens, so any action chosen in the dialog applies
		// to this tapped object.
		activeEditor = object;		
		showEffectDialog();
	}
	
	@Override
	public void onSingleTap(Object object, TouchEvent event) {
		Log.v("gs", " singleTap activity"+object);
	}
		
	@Override
	public void onTouchOutside() {
	// Clears the selection on every SelectableObject in the canvas list and skips other object
	// types, then hides the drawing panel and redraws.
	int size = canvasView.getAllOtherObjectSize();
	for (int i = 0; i < size; i++) {
	    if (canvasView.getAllOtherObjectList().get(i) instanceof SelectableObject) {
		((SelectableObject) canvasView.getAllOtherObjectList().get(i))
			.setSelected(false);
	    }
	}
	borderLayout.setVisibility(View.GONE);
	canvasView.invalidate();
		
	}
	
	public void Reset(View v) {
		canvasView.clearAll();
	}
	
	 public void Undo(View v) {
		 canvasView.undo();
	 }
		
	 public void ontext(View v) {
		 Intent i = new Intent(this, TextOnPhoto.class);
		 // The "text" extra is set to true for TextOnPhoto; its result comes back under
		 // textRequestCode.
		 i.putExtra("text", true);
		 startActivityForResult(i, textRequestCode);
	 }
	    
	 /**
	  * Writes the composed canvas as a PNG into the cache directory, makes it world-readable and
	  * shares it as a content URI of the file provider, which the receiver may read. Each share
	  * overwrites the same file name; a failure is logged and told in a toast.
	  */
	 public void onshare(View view) {
		 FileOutputStream stream = null;
		 try {
		 // The file name is built from the app_name string, so changing that resource changes the
		 // shared file name.
		 File cachePath = new File(getCacheDir(), getString(R.string.app_name) + " By ExampleStudio.png");
		    stream = new FileOutputStream(cachePath);
		    // The quality value 100 has no effect for PNG, which is lossless.
		    canvasView.getsavebitmap().compress(Bitmap.CompressFormat.PNG, 100, stream);
		    stream.flush();
		    stream.close();
		    cachePath.setReadable(true,false);
		    Intent share = new Intent(Intent.ACTION_SEND);
		    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            // The authority must match a provider declared for this package. Otherwise
	            // getUriForFile throws, and the catch below shows the failure toast.
	            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cachePath));
		    // Without this read grant the receiving app could not open the content URI.
		    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		    share.setType("image/png");
		    share.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " By ExampleStudio");
		    share.putExtra(Intent.EXTRA_TEXT, "Image Generated by "+"https://play.google.com/store/apps/details?id=" + getPackageName());
		    startActivity(share);
		 }catch (Exception e) {
			e.printStackTrace();
			// a failed write still releases the file
			try { if (stream != null) stream.close(); } catch (Exception closing) { }
			Toast.makeText(this, "Unable to share the photo.", Toast.LENGTH_LONG).show();
		}
	 }
}
