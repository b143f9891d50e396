// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender
{
	String name;
	public boolean op;
	Location location = new Location(Bukkit.getWorld("world"), 0, 64, 0);

	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	public boolean isOp() { return op; }
	public boolean hasPermission(String node) { return op; }
	/**
	 * Returns the stored object itself; Bukkit returns a fresh copy each call.
	 */
	public Location getLocation() { return location; }
	public void teleport(Location to)
	{
		location = to;
		System.out.println(name + " is at " + to);
	}
	public void playSound(Location at, Sound sound, float volume, float pitch) { System.out.println(name + " hears " + sound); }
	public void playEffect(Location at, Effect effect, int data) { System.out.println(name + " sees " + effect); }
	@Override
	public void sendMessage(String message) { super.sendMessage(name + ": " + message); }
}
