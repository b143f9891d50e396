// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Material;

public class Block
{
	Material type = Material.AIR;
	Sign state = new Sign();

	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	/**
	 * Gives a Sign even for AIR, unlike Bukkit's plain BlockState.
	 */
	public Sign getState() { return state; }
	public void breakNaturally() { type = Material.AIR; }
}
