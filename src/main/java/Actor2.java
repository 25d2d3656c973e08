/** Base class of the map's mobs. */
public class Actor2 {
}
