/*
 * Holds no constants, because its nested permission class is empty.
 */
package st.app.vdocutter;

public final class Manifest {
    public static final class permission {
    }
}
