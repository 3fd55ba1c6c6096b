package barcode.compat;

/**
 * A single shared instance whose toString always returns the fixed text kotlin.Unit.
 */
public final class RegisterInfo {

    public static final RegisterInfo INSTANCE = new RegisterInfo();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
