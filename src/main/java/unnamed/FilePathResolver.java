/*
 * Resolves a Uri in this order. A file Uri gives its own path. A media-documents Uri is looked up
 * by its id in the external video table. Any other content Uri is asked directly for its _data
 * column. Anything else yields null.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns the Uri a picker or the camera returns into a file path.
 */
public class FilePathResolver {

    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // This is checked before the generic content case because these are content Uris too, and
        // they must be looked up in the video table rather than queried themselves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // The document id is "type:id", e.g. "video:12".
            String id = DocumentsContract.getDocumentId(uri).split(":")[1];
            return getDataColumn(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[]{id});
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row is read. A missing cursor or an empty one gives null, and the
            // finally block closes the cursor on every path.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("_data")) : null;
        } finally {
            cursor.close();
        }
    }
}
