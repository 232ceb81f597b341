/*
 * Constants naming the SQLite file and the schema version for open helpers.
 */
package config;

/**
 * Name and version of the app's one SQLite database, shared by every data class.
 */
public class DbConfig {
    public static final String DATABASE_NAME = "steeltables.db";
    public static final int DATABASE_VERSION = 1;
}
