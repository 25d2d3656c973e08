/** A list of objects. */
public final class Player extends java.util.Vector {
}
