/*
 * Gathers three fixed int constants that other code refers to by name.
 */
package app.res;

/**
 * Holds attribute resource IDs.
 */
public final class ResourceIds {
    public static final int idFirst = 2130903085;
    public static final int idSecond = 2130903641;
    public static final int idThird = 2130903874;
}
