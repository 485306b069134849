/*
 * Replaces explosions caused by creepers with one of eight prank effects, or cancels them, as the
 * configuration decides. The configuration is read on every explosion, so a config reload takes
 * effect at the next creeper blast. onEntityExplode chooses a preset number and hands the event to
 * prankCreeperExplosion. That method cancels the real explosion and then plays its effect at the
 * explosion's location. Preset 0 and any unknown number leave the event alone, so the normal
 * explosion still happens.
 */
package net.soldarel.creeperexplosionpranks;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.block.Block;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;

public class ExplosionListener implements Listener{

	/**
	 * The owning plugin, used to read the configuration and to reach its logger.
	 */
	CreeperExplosionPranks plugin;
	
	public ExplosionListener(CreeperExplosionPranks instance)
	{
		plugin = instance;
	}
	
	@EventHandler
	public void onEntityExplode(EntityExplodeEvent event)
	{	
		
		// Explosions from other sources, such as TNT or the TNT this class spawns, pass through
		// unchanged.
		if (event.getEntity() instanceof Creeper){
			
			if (!this.plugin.getConfig().getBoolean("creeper-explosions.enabled")){ //if pranks are disabled
				event.setCancelled(true); //cancel explosion
			} else { //if they aren't disabled
				
				if (plugin.getConfig().getBoolean("creeper-explosions.random-preset")){ //if random is enabled
					Random rand = new Random();
					// nextInt(8) gives 0 to 7, and adding 1 gives 1 to 8. A random pick therefore
					// never lands on 0, the no-change case, or on the unknown-number warning.
					int randomPreset = rand.nextInt(8) + 1;
					prankCreeperExplosion(event, randomPreset); //select a random prank preset
				}
				else{ //if random isn't enabled
					// Bukkit's getInt returns 0 when the key is missing, so a missing preset lets
					// creepers explode normally.
					int preset = plugin.getConfig().getInt("creeper-explosions.preset");
					prankCreeperExplosion(event, preset);
				}
			}
		}
	}
	
	/* This method is used to fire creeper explosions using a preset.
	 * @param event
	 * the event that created the creeper explosion
	 * @param preset
	 * the preset number 
	 * 1: DoorEverywhere
	 * 2: DoomsDayFireWorks
	 * 3: EverythingsADirtBlocks
	 * 4: ExplodeMoarTNT
	 * 5: MEGAExplosion
	 * 6: NaturalTrees
	 * 7: MEGALightningStrike
	 * 8: EverythingsATorch
	 */
	public void prankCreeperExplosion(EntityExplodeEvent event, int preset){

		// Returning before setCancelled leaves the vanilla creeper explosion in place.
		if (preset == 0){
			return;  //if it's zero don't fire and cancel an explosion (do nothing).
		}
		else if (preset == 1){ //DoorEverywhere
			event.setCancelled(true);
			// The block that contains the explosion point, where the first door's bottom half
			// goes.
			Block centerBlock = event.getLocation().getWorld().getBlockAt(event.getLocation());

			// Five doors are built: one at the centre and one two blocks away along each of +x,
			// +z, -x and -z. Each is a bottom block plus the block one higher, ten blocks in all.
			Block b1 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(0, 1, 0)); //in middle
			Block b2 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(2, 0, 0)); //pos x two blocks away
			Block b3 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(2, 1, 0)); // ''
			Block b4 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(0, 0, 2)); //pos z two blocks away
			Block b5 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(0, 1, 2)); // ''
			Block b6 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(-2, 0, 0)); //neg x two blocks away
			Block b7 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(-2, 1, 0));// ''
			Block b8 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(0, 0, -2)); //neg z two blocks away
			Block b9 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(0, 1, -2));// ''
			
			// setType overwrites whatever block was there, with no check for air or for protected
			// blocks.
			centerBlock.setType(Material.WOODEN_DOOR);
			b1.setType(Material.WOODEN_DOOR);
			b2.setType(Material.WOODEN_DOOR);
			b3.setType(Material.WOODEN_DOOR);
			b4.setType(Material.WOODEN_DOOR);
			b5.setType(Material.WOODEN_DOOR);
			b6.setType(Material.WOODEN_DOOR);
			b7.setType(Material.WOODEN_DOOR);
			b8.setType(Material.WOODEN_DOOR);
			b9.setType(Material.WOODEN_DOOR);
			
			//upper halves of the doors
			b1.setData((byte) 8);
			// These calls come after every setType, so each block is already a door when its data
			// is set.
			b3.setData((byte) 8);
			b5.setData((byte) 8);
			b7.setData((byte) 8);
			b9.setData((byte) 8);

		}
		else if (preset == 2){ //DoomsDayFireWorks
			event.setCancelled(true);
			// Fourteen firework entities are spawned at the same point.
			for (int i = 0; i < 14; i++){
				event.getLocation().getWorld().spawnEntity(event.getLocation(), EntityType.FIREWORK);
			}
			// Nothing follows the chain of branches, so this return acts the same as falling
			// through.
			return;
		}
		else if (preset == 3){ //EverythingsADirtBlock
			event.setCancelled(true);
			// A single stack of 64 dirt is dropped as an item entity, not placed as blocks.
			event.getLocation().getWorld().dropItem(event.getLocation(), new ItemStack(Material.DIRT, 64));
		}
		else if (preset == 4){ //ExplodeMoarTNT
			event.setCancelled(true);
			for (int i = 0; i < 5; i++){
				// Five primed TNT entities are spawned. Their later explosions are not creeper
				// explosions, so this listener does not change them.
				event.getLocation().getWorld().spawnEntity(event.getLocation(), EntityType.PRIMED_TNT);
			}
			return;
		}
		else if (preset == 5){ //MEGAExplosion
			event.setCancelled(true);
			// Power 28, compared with a normal creeper's 3, and true sets fire to the area.
			event.getLocation().getWorld().createExplosion(event.getLocation(), 28, true);
		}
		else if (preset == 6){ //NaturalTrees
			event.setCancelled(true);
			// A tree only appears where the world lets one grow at this spot, and there is no
			// fallback effect.
			event.getLocation().getWorld().generateTree(event.getLocation(), TreeType.TREE);
		}
		else if (preset == 7){ //MEGALightningStrike
			event.setCancelled(true);
			// This is a real lightning strike, not a visual-only effect, so it can hurt entities
			// and start fires.
			event.getLocation().getWorld().strikeLightning(event.getLocation());
		}
		else if (preset == 8){ //EverythingsATorch
			event.setCancelled(true);
			
			Block centerBlock = event.getLocation().getWorld().getBlockAt(event.getLocation());
			
			// The 21 blocks make a 5 by 5 square on the explosion's level without its four corners
			// at (±2, ±2): 25 minus 4 gives 21.
			Block b1 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(1, 0, 0));
			Block b2 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(2, 0, 0));
			Block b3 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(0, 0, 1));
			Block b4 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(0, 0, -1));
			Block b5 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(-1, 0, 0));
			Block b6 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(0, 0, 2));
			Block b7 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(1, 0, 1));
			Block b8 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(1, 0, -1));
			Block b9 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(1, 0, 2));

			Block b10 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(-2, 0, 0));
			Block b11 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(-1, 0, 1));
			Block b12 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(-1, 0, -1));
			Block b13 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(0, 0, -2));
			Block b14 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(-1, 0, 2));
			Block b15 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(-2, 0, -1));
			Block b16 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(-2, 0, 1));
			Block b17 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(-1, 0, -2));
			Block b18 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(1, 0, -2));
			Block b19 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(2, 0, -1));
			Block b20 = event.getLocation().getWorld().getBlockAt(centerBlock.getLocation().add(2, 0, 1));
			
			// Torches replace whatever was in those blocks, including air, so some may be placed
			// with nothing under them.
			centerBlock.setType(Material.TORCH);
			b1.setType(Material.TORCH);
			b2.setType(Material.TORCH);
			b3.setType(Material.TORCH);
			b4.setType(Material.TORCH);
			b5.setType(Material.TORCH);
			b6.setType(Material.TORCH);
			b7.setType(Material.TORCH);
			b8.setType(Material.TORCH);
			b9.setType(Material.TORCH);
			
			b10.setType(Material.TORCH);
			b11.setType(Material.TORCH);
			b12.setType(Material.TORCH);
			b13.setType(Material.TORCH);
			b14.setType(Material.TORCH);
			b15.setType(Material.TORCH);
			b16.setType(Material.TORCH);
			b17.setType(Material.TORCH);
			b18.setType(Material.TORCH);
			b19.setType(Material.TORCH);
			b20.setType(Material.TORCH);
		}
		else {
			// Values such as 9 or a negative number land here. The event stays uncancelled, and
			// this warning is logged on every creeper explosion until the configuration is
			// corrected.
			plugin.logger.info("WARNING: Preset number not found! Using default creeper explosions.");
		}
		
	}
}
