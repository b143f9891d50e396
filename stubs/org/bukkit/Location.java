// Stand-in for Bukkit's Location.
package org.bukkit;

import org.bukkit.block.Block;

public class Location
{
	World world;
	double x, y, z;
	float yaw, pitch;

	public Location(World world, double x, double y, double z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	/**
	 * Gives a new Location; Bukkit instead changes and returns this one.
	 */
	public Location subtract(double x, double y, double z) { return new Location(world, this.x - x, this.y - y, this.z - z); }
	public Block getBlock() { return Bukkit.server.blocks.computeIfAbsent(new Location(world, Math.floor(x), Math.floor(y), Math.floor(z)).toString(), key -> new Block()); }
	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public float getYaw() { return yaw; }
	public float getPitch() { return pitch; }
	public void setYaw(float yaw) { this.yaw = yaw; }
	public void setPitch(float pitch) { this.pitch = pitch; }
	@Override
	public String toString() { return world.name + " " + x + " " + y + " " + z; }
}
