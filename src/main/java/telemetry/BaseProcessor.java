package telemetry;

/**
 * A link in a chain of byte processors.
 */
public abstract class BaseProcessor {

    /**
     * Null ends the chain; public and mutable, so links can be rewired later.
     */
    public BaseProcessor next;

    public BaseProcessor(BaseProcessor next) {
        this.next = next;
    }

    /**
     * Hands data to the next link, or returns it unchanged at the end of the chain.
     */
    public byte[] process(byte[] data) {
        return this.next != null ? this.next.process(data) : data;
    }
}
