/**
 * A map of objects by key.
 */
public final class ObjectMap extends java.util.Hashtable {
}
