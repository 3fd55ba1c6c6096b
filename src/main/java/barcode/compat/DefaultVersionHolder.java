/*
 * Supplies a new VersionInfo(1, 9, 22) on each defaultVersion call, along with a shared instance.
 */
package barcode.compat;

public final class DefaultVersionHolder {

    public static final DefaultVersionHolder INSTANCE = new DefaultVersionHolder();

    public static final VersionInfo defaultVersion() {
        return new VersionInfo(1, 9, 22);
    }
}
