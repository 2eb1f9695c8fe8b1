// Stand-in for the device's media store, written for this project: Robolectric has no media
// provider, so this one answers the "media" authority from the image files on external storage
// (id, display name, path, bucket = folder name, date added), over all of them or one by id, and
// takes inserts whose picture is written to a real file there. No thumbnails, no other tables.
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore.Images.Media;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {

	private static final String[] COLUMNS = {Media._ID, Media.DISPLAY_NAME, Media.DATA,
			Media.BUCKET_DISPLAY_NAME, Media.DATE_ADDED};

	/** Ids given out so far, by absolute path, so that a file keeps its id between queries. */
	private static final Map<String, Long> ids = new LinkedHashMap<>();

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		// Selection, its arguments and sortOrder are ignored here, unlike the real media store,
		// which filters and sorts by them.
		List<File> files = new ArrayList<>();
		collect(Environment.getExternalStorageDirectory(), files);
		// oldest first, as a sort by date added asks; files of the same second by id
		files.sort((a, b) -> a.lastModified() / 1000 != b.lastModified() / 1000
				? Long.compare(a.lastModified() / 1000, b.lastModified() / 1000)
				: Long.compare(idOf(a), idOf(b)));
		long only = isItem(uri) ? ContentUris.parseId(uri) : -1;
		MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
		for (File file : files) {
			if (only >= 0 && idOf(file) != only) {
				continue;
			}
			Object[] values = {idOf(file), file.getName(), file.getAbsolutePath(),
					file.getParentFile().getName(), file.lastModified() / 1000};
			MatrixCursor.RowBuilder row = cursor.newRow();
			for (String column : cursor.getColumnNames()) {
				for (int i = 0; i < COLUMNS.length; i++) {
					if (COLUMNS[i].equals(column)) {
						row.add(values[i]);
					}
				}
			}
		}
		return cursor;
	}

	/** A new, empty file in Pictures/ under the given display name; its picture comes through openFile. */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
		folder.mkdirs();
		String name = values.getAsString(Media.DISPLAY_NAME);
		File file = new File(folder, (name == null ? "Image" : name) + "_" + System.nanoTime() + ".jpg");
		try {
			file.createNewFile();
		} catch (IOException e) {
			return null;
		}
		return ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, idOf(file));
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		File file = fileOf(uri);
		if (file == null) {
			throw new FileNotFoundException(uri.toString());
		}
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// The values are not stored, unlike the real media store; only whether the item exists
		// counts.
		return fileOf(uri) != null ? 1 : 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		File file = fileOf(uri);
		return file != null && file.delete() ? 1 : 0;
	}

	@Override
	public String getType(Uri uri) {
		// This stub always gives null, unlike the real media store, which gives an item's MIME
		// type.
		return null;
	}

	private static boolean isItem(Uri uri) {
		return uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
	}

	private static synchronized long idOf(File file) {
		String path = file.getAbsolutePath();
		if (!ids.containsKey(path)) {
			ids.put(path, (long) ids.size() + 1);
		}
		return ids.get(path);
	}

	private static synchronized File fileOf(Uri uri) {
		if (isItem(uri)) {
			long id = ContentUris.parseId(uri);
			for (Map.Entry<String, Long> entry : ids.entrySet()) {
				if (entry.getValue() == id && new File(entry.getKey()).exists()) {
					return new File(entry.getKey());
				}
			}
		}
		return null;
	}

	private static void collect(File folder, List<File> files) {
		File[] children = folder.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			String name = child.getName().toLowerCase();
			if (child.isDirectory()) {
				collect(child, files);
			} else if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
				files.add(child);
			}
		}
	}
}
