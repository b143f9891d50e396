/*
 * Lets players teleport to named, saved destinations by sneaking while standing above a marked
 * sign post. Destinations live in the plugin config under "destinations.<name>" as world, x, y, z,
 * pitch and yaw. /slc creates one from the player's position, /slr deletes it, /sll lists the
 * names and /sneakloc prints plugin info. Sign creation turns a "[sloc]" sign into the marker that
 * the sneak handler looks for, and lowercases the name so it matches the lowercased config keys.
 * Every command change is saved at once.
 */
package fr.valdevex.sloc;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	Logger log = Bukkit.getServer().getLogger();
	/**
	 * A single config object is shared by the handlers and the commands, so a destination made by
	 * /slc can be used from a sign right away.
	 */
	FileConfiguration cf = getConfig();
	String version = "1.0.0";
	String logp = "[SneakLoc] ";
	
	public void pm(Player p,String msg)
	{
		// Every '&' becomes the section sign, so "&c" turns into a colour code; an '&' inside a
		// destination name is converted too.
		p.sendMessage(msg.replace("&", "§"));
	}
	public void np(Player p)
	{
		pm(p,"&cDésolé, vous n'avez pas la permission");
	}
	public void cu(Player p,String u)
	{
		pm(p,"&cUsage correct: &7"+u);
	}
	public void cs()
	{
		saveConfig();
	}
	
	@Override
	public void onEnable()
	{
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		log.info("SneakLoc fonctionne correctement");
	}
	
	@EventHandler (priority = EventPriority.HIGHEST)
	public void onSign(SignChangeEvent e)
	{
		Player p = e.getPlayer();
		String[] l = e.getLines();
		// The match uses contains, so "[SLOC]" or "x[sloc]y" on the first line both count.
		if(l[0].toLowerCase().contains("[sloc]"))
		{
			if(p.isOp() || p.hasPermission("sneakloc.*") || p.hasPermission("sneakloc.sign.create") || p.hasPermission("sneakloc.sign.*"))
			{
				
				// A name that is blank once spaces are removed, or shorter than 3 characters such
				// as "ab", is refused, and the sign block is removed without dropping an item.
				if(l[1].replace(" ", "").equalsIgnoreCase("") || l[1].length()<3)
				{
					pm(p,"&cVous n'avez pas mis le nom de la destination sur la 2ème ligne");
					e.setCancelled(true);
					e.getBlock().setType(Material.AIR);
				}
				else
				{
					// onSneak only checks that the line contains "</sloc/>", so the colour prefix
					// added here does not affect matching.
					e.setLine(0, "§4</sloc/>");
					// The name is lowercased because /slc stores keys in lowercase; onSneak also
					// trims the name before the lookup.
					e.setLine(1, l[1].toLowerCase());
					
					// A missing destination does not stop the sign from being placed; the sign
					// starts working once /slc creates that name.
					if(cf.get("destinations."+l[1].toLowerCase())==null)
					{
						pm(p,"&eLa pancarte de téléportation a été créée mais la destination &a"+l[1]+" &en'existe pas.");
						cu(p,"/slc "+l[1]);
					}
					else
					{
						pm(p,"&2La pancarte de téléportation a été créée avec succès");
					}
				}
			}
			else
			{
				pm(p,"&cVous n'avez pas la permission de créer ce type de pancarte");
				// breakNaturally drops the sign as an item, unlike the AIR removal used for a bad
				// name.
				e.getBlock().breakNaturally();
				e.setCancelled(true);
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler (priority = EventPriority.HIGH)
	public void onSneak(PlayerToggleSneakEvent e)
	{
		Player p = e.getPlayer();
		String pname = p.getName();
		// The block two below the player's position is checked, so a player standing at y=65.0
		// tests y=63, the block under the one they stand on.
		Block b = p.getLocation().subtract(0, 2, 0).getBlock();
		// Only free-standing sign posts count; wall signs are ignored. The event fires both when
		// sneaking starts and when it stops.
		if(b!=null && b.getType().equals(Material.SIGN_POST))
		{
			Sign s = (Sign) b.getState();
			if(s.getLine(0).contains("</sloc/>"))
			{
				if(p.isOp() || p.hasPermission("sneakloc.*") || p.hasPermission("sneakloc.teleport"))
				{
					if(s.getLine(1)!=null)
					{
						String nom = s.getLine(1).toLowerCase().trim();
						if(cf.get("destinations."+nom)!=null)
						{
							// /slc stores these values as floats, and they are read back as
							// strings; a missing key gives null, and parseFloat then throws.
							Float x = Float.parseFloat(cf.getString("destinations."+nom+".x"));
							Float y = Float.parseFloat(cf.getString("destinations."+nom+".y"));
							Float z = Float.parseFloat(cf.getString("destinations."+nom+".z"));
							
							Float pi = Float.parseFloat(cf.getString("destinations."+nom+".p"));
							Float ya = Float.parseFloat(cf.getString("destinations."+nom+".ya"));
							
							String w = cf.getString("destinations."+nom+".w");
							
							// Every online player hears the sound and sees the flames at the
							// departure point, before the teleport happens.
							for(Player ap : Bukkit.getOnlinePlayers())
							{
								ap.playSound(p.getLocation(), Sound.BLAZE_BREATH, 1, -10);
								ap.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 1);
							}
							
							Location nl = new Location(Bukkit.getWorld(w), x, y, z);
							nl.setPitch(pi);
							nl.setYaw(ya);
							p.teleport(nl);
							log.info(logp+pname+ " se teleporte vers "+nom+" ("+x+","+y+","+z+","+w+")");
						}
					}
				}
			}
		}
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		
		if(sender instanceof Player)
		{
			Player p = (Player)sender;
			String pn = p.getName();
			
			// The check uses the typed label, so any other alias falls through with no reply.
			if(label.equalsIgnoreCase("sneakloc"))
			{
				pm(p,"&7+&8------------------&7+");
				pm(p,"         &fSneakLoc");
				pm(p,"         &fVer "+version);
				pm(p,"     &fpar sampleauthor");
				pm(p,"&7+&8------------------&7+");
			}
			else if(label.equalsIgnoreCase("sll"))
			{
				if(p.isOp() || p.hasPermission("sneakloc.*") || p.hasPermission("sneakloc.command.list") || p.hasPermission("sneakloc.command.*"))
				{
					pm(p,"&6Toutes les destinations: ");
					
					// The section is absent until a first destination is created
					ConfigurationSection section = cf.getConfigurationSection("destinations");
					if(section!=null)
					{
						for(String k : section.getKeys(false))
						{
							pm(p,"  &7- &e"+k);
						}
					}
				}
				else np(p);
			}
			else if(label.equalsIgnoreCase("slc"))
			{
				if(p.isOp() || p.hasPermission("sneakloc.*") || p.hasPermission("sneakloc.command.create") || p.hasPermission("sneakloc.command.*"))
				{
					
					if(args.length==1)
					{
						String nom = args[0].toLowerCase().trim();
						
						// The name must be 3 to 12 characters after trimming. Signs only require
						// at least 3, so a sign name longer than 12 can never match.
						if(nom.length()>=3 && nom.length()<=12)
						{
							// An existing name is refused rather than overwritten; it must be
							// removed with /slr first.
							if(cf.get("destinations."+nom)==null)
							{
								Float x = (float)p.getLocation().getX();
								Float y = (float)p.getLocation().getY();
								Float z = (float)p.getLocation().getZ();
								
								Float pi = (float)p.getLocation().getPitch();
								Float ya = (float)p.getLocation().getYaw();
								
								String w = p.getLocation().getWorld().getName();
								
								// These key names must stay in step with the ones onSneak reads.
								cf.set("destinations."+nom+".w",w);
								cf.set("destinations."+nom+".x",x);
								cf.set("destinations."+nom+".y",y);
								cf.set("destinations."+nom+".z",z);
								
								cf.set("destinations."+nom+".p",pi);
								cf.set("destinations."+nom+".ya",ya);
								
								cs();
								pm(p,"&2La destination &a"+args[0]+" &2a été créée.");
								log.info(logp+pn+" cree la destination "+nom);
							}
							else pm(p,"&cLa destination &6"+args[0]+"&c existe déjà.");
						}
						else pm(p,"&cLe nom de la destination doit faire entre 3 et 12 caractères");
						
					}
					else cu(p,"/slc <nom>");
				}
				else np(p);
			}
			else if(label.equalsIgnoreCase("slr"))
			{
				if(p.isOp() || p.hasPermission("sneakloc.*") || p.hasPermission("sneakloc.command.remove") || p.hasPermission("sneakloc.command.*"))
				{
					if(args.length==1)
					{
						String nom = args[0].toLowerCase().trim();
						if(cf.get("destinations."+nom)!=null)
						{
							// Setting the section to null removes all of its child keys at once.
							cf.set("destinations."+nom, null);
							cs();
							pm(p,"&2La destination &a"+args[0]+" &2a été supprimée.");
							log.info(logp+pn+" supprime la destination "+nom);
						}
						else pm(p,"&cLa destination &6"+args[0]+"&c n'existe pas.");
					}
					else cu(p,"/slr <nom>");
				}
				else np(p);
			}
		}
		else sender.sendMessage("Seuls les joueurs peuvent effectuer cette commande.");
		
		
		// Returning true in every case stops Bukkit from printing the command's usage text.
		return true;
	}
	
}
