// Stand-in for Minecraft 1.12.2's PotionEffect (stubs/: a plain replacement, not the game's code).
package net.minecraft.potion;

public class PotionEffect {
	private final Potion potion;
	private int duration;
	private final int amplifier;

	public PotionEffect(Potion potion, int duration, int amplifier) {
		this.potion = potion;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	/** Counts one tick down; false once the effect has ended (at 0). */
	public boolean tick() {
		return --duration > 0;
	}

	/** getPotion */
	public Potion func_188419_a() {
		return potion;
	}

	/** getDuration */
	public int func_76459_b() {
		return duration;
	}

	/** getAmplifier */
	public int func_76458_c() {
		return amplifier;
	}

	@Override
	public String toString() {
		return potion + " " + amplifier + " (" + duration + " ticks)";
	}
}
