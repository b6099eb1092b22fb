package com.selneza.aow.utils.ime;

/**
 * State of the game's text input; MyRelativeLayout trims its height and takes Back keys while it
 * is active.
 */
public class TextInput {
	/**
	 * Static, so one state is shared app-wide. It is false until input starts.
	 */
	public static boolean isActive = false;
}
