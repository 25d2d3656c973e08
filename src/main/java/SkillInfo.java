/** A skill's strength. */
public final class SkillInfo {
	/**
	 * Strength value, set from outside; no range is enforced here.
	 */
	public int power;
}
