/** The skill a character has in effect. */
public final class EffectInfo {
	/**
	 * Its power is the damage the player's Mover deals.
	 */
	public SkillInfo info;
}
