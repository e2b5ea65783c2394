/*
 * Reuses FileProvider unchanged under a class in this app's package.
 */
package st.app.vdocutter;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
