/** Type of a mob field the code never uses. */
public final class ByteSource {
}
