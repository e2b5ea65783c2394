/*
 * Checks each branch of FilePathResolver.getPath. A fake provider, Rows, is registered under the
 * two authorities that the content branches query, and every answer echoes what was asked. From
 * the returned text the test can tell which table, selection and id were used, or that no query
 * was made at all.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilePathResolverTest {

    /** Answers every query with one _data row that tells which table, selection and id were asked for. */
    public static class Rows extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(projection);
            rows.addRow(new Object[]{uri.getPath() + "|" + selection + "|" + (args == null ? "" : args[0])});
            return rows;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void resolvesEachKindOfUri() {
        Robolectric.setupContentProvider(Rows.class, "media");
        Robolectric.setupContentProvider(Rows.class, "picked.videos");
        android.content.Context context = RuntimeEnvironment.getApplication();
        assertEquals("/sdcard/a.mp4", FilePathResolver.getPath(context, Uri.parse("file:///sdcard/a.mp4")));
        assertEquals("/items/7|null|", FilePathResolver.getPath(context, Uri.parse("content://picked.videos/items/7")));
        // video%3A12 decodes to the document id video:12, so 12 is passed as the argument of
        // "_id=?".
        assertEquals("/external/video/media|_id=?|12", FilePathResolver.getPath(context,
                Uri.parse("content://com.android.providers.media.documents/document/video%3A12")));
        // An http Uri matches no branch and gives null without any query.
        assertNull(FilePathResolver.getPath(context, Uri.parse("http://example.com/a.mp4")));
    }
}
