// Stand-in for Bukkit's PlayerToggleSneakEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleSneakEvent
{
	Player player;

	/**
	 * Holds no sneak state; Bukkit's event adds isSneaking() for it.
	 */
	public PlayerToggleSneakEvent(Player player) { this.player = player; }
	public Player getPlayer() { return player; }
}
