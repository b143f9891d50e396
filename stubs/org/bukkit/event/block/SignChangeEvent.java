// Stand-in for Bukkit's SignChangeEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class SignChangeEvent
{
	Block block;
	Player player;
	String[] lines;
	boolean cancelled;

	public SignChangeEvent(Block block, Player player, String[] lines)
	{
		this.block = block;
		this.player = player;
		this.lines = lines;
	}
	public Player getPlayer() { return player; }
	public Block getBlock() { return block; }
	public String[] getLines() { return lines; }
	public void setLine(int index, String line) { lines[index] = line; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
