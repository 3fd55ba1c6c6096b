package telemetry;

/**
 * The schema of a DatabaseHelper's database: the statements that create it, in order.
 */
public final class DatabaseConfig {

    public final String[] schema;

    public DatabaseConfig(String... schema) {
        // Keeps the varargs array itself; a passed array is not copied.
        this.schema = schema;
    }
}
