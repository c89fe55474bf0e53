/*
 * Teleports players to a random spot within a configured range and keeps a per-player cooldown.
 * onEnable saves the default config and starts a repeating task every 2 ticks that lowers each
 * cooldown by 0.1 and drops expired ones. onCommand reads all messages and settings from the
 * config; the wild commands check permission, cooldown and world before teleporting, then add the
 * player to the cooldown map. color turns & codes into formatting codes.
 */
package me.isaiah.wilderness;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	
    /**
     * Remaining cooldown per player; a player counts as cooling down only while present as a key.
     */
    HashMap<Player, Double> Cooldown = new HashMap<Player, Double>();
    
    public void onEnable() {
        saveDefaultConfig();
        Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            @Override
            public void run() {
            	if (!Cooldown.isEmpty()) {
            		// Expired entries are dropped through the iterator, so removal during the loop
            		// does not fail; put on an existing key leaves the key set unchanged.
            		for (Iterator<Player> it = Cooldown.keySet().iterator(); it.hasNext();) {
            			Player player = it.next();
            			Cooldown.put(player, Cooldown.get(player) - 0.1);
            			// With CoolDown 0.25, the value goes 0.15, 0.05, then -0.05 and is removed
            			// on the third run.
            			if (Cooldown.get(player) <= (double) 0) {
            				it.remove();
            			}
            		}
            	} else
            		return;
            }
        }, 0L, 2L);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
           if (cmd.getName().equalsIgnoreCase("WildReload")) {
        	   // Reload works for any sender, console included.
        	   CommandSender player = sender;
        	   if (!player.hasPermission("wilderness.reload")) {
            		player.sendMessage(color(getConfig().getString("Settings.NoPermission").replace("%p", player.getName())));
            		return true;
             }
             reloadConfig();
              sender.sendMessage(color(getConfig().getString("Settings.ReloadMessage").replace("%p", player.getName())));
              return true;
           } else if ((cmd.getName().equalsIgnoreCase("Wilderness") || cmd.getName().equalsIgnoreCase("Wild")) && (sender instanceof Player)) {
             Player player = (Player)sender;
             if (!player.hasPermission("wilderness.tp")) {
            		player.sendMessage(color(getConfig().getString("Settings.NoPermission")));
            		return true;
             }
             
            if (Cooldown.containsKey(player)) {
            	// "#.#" prints at most one decimal, so 3.0 shows as "3" and 2.5 as "2.5".
            	String time = new DecimalFormat("#.#").format(Cooldown.get(player));
            	player.sendMessage(color(getConfig().getString("Settings.CoolDownMessage").replace("%t", time)));
            	return true;
            }
            ArrayList<String> worlds = new ArrayList<String>();
            worlds.add("world_nether");
            worlds.add("world_the_end");
            // Worlds are blocked by name only.
            if (worlds.contains(player.getWorld().getName())) {
            	player.sendMessage(color(getConfig().getString("Settings.CantUseInWorldMessage")));
              return true;
           }
            Random random = new Random();
            int width = getConfig().getInt("Settings.Range") * 2;
            int range = getConfig().getInt("Settings.Range");
            // Gives x from -Range to Range, e.g. Range 1000 gives -1000 to 1000.
            int x = range - random.nextInt(width + 1);
            int y = 260;
            int z = range - random.nextInt(width + 1);
            Location loc = new Location(player.getWorld(), x, y, z);
            // y bounds the descent to 260 steps, so an all-air column still ends.
            while(loc.getBlock().getType() == Material.AIR && y-- > 0)
                loc.subtract(0, 1, 0); // Descend to the first non-air block
            // Lands the player one block above the first non-air block found.
            player.teleport(loc.add(0, 1, 0));
            // The cooldown starts only after a teleport.
            Cooldown.put(player, getConfig().getDouble("Settings.CoolDown"));
            player.sendMessage(color(getConfig().getString("Settings.TpMessage").replace("%p", player.getName())));
           if (getConfig().getBoolean("Settings.SoundToggle")) {
        	   player.playSound(player.getLocation(), Sound.PORTAL_TRIGGER, 1.0F, 1.0F);
            }
           return true;
          }
      return false;
    }
    
    public static String color(String msg) {
        // "&a" becomes the section sign plus "a"; only lowercase a-f and digits match here.
        msg = msg.replaceAll("(&([a-f0-9]))", "\u00A7$2");
        msg = msg.replaceAll("&l", ChatColor.BOLD + "");
        msg = msg.replaceAll("&o", ChatColor.ITALIC + "");
        msg = msg.replaceAll("&k", ChatColor.MAGIC + "");
        msg = msg.replaceAll("&n", ChatColor.UNDERLINE + "");
        return msg;
}
    
}
