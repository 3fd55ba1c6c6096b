package telemetry;

/**
 * Empty base of the buffer writers.
 */
public abstract class BaseWriter {
}
