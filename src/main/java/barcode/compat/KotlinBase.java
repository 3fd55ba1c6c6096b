package barcode.compat;

/**
 * Declares no members and only gives subclasses the kotlin.a_2 supertype.
 */
public abstract class KotlinBase extends kotlin.a_2 {
}
