package barcode.compat;

/**
 * Declares no members and only gives subclasses the LazySupport supertype.
 */
public abstract class KotlinBase extends LazySupport {
}
