// Stand-in for Bukkit's Sign.
package org.bukkit.block;

public class Sign
{
	String[] lines = { "", "", "", "" };

	public String getLine(int index) { return lines[index]; }
	/**
	 * Takes effect at once; Bukkit's Sign needs update() to apply it.
	 */
	public void setLine(int index, String line) { lines[index] = line; }
}
