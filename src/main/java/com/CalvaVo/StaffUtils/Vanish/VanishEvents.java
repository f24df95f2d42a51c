/*
 * Keeps players whose UUID string is in the shared Utils.vanish collection from affecting the
 * world or being affected by it, by cancelling or denying the matching Bukkit events. Each handler
 * finds the acting or affected player, turns its UUID into a string and checks membership in
 * Utils.vanish. Most handlers return early on an already-cancelled event, so they only add
 * cancellations. The join handlers are the only places that change vanish state or visibility. One
 * removes a joining player from vanish, and the other hides vanished players from newcomers who
 * lack the see permission.
 */
package com.CalvaVo.StaffUtils.Vanish;

import com.CalvaVo.StaffUtils.API.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockCanBuildEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.hanging.HangingBreakByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCreativeEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.event.vehicle.VehicleDamageEvent;
import org.bukkit.event.vehicle.VehicleDestroyEvent;
import org.bukkit.event.vehicle.VehicleEnterEvent;
import org.bukkit.event.vehicle.VehicleEntityCollisionEvent;
import org.bukkit.util.Vector;

/**
 * Holds no state of its own. Every handler reads Utils.vanish, and only join calls into Utils to
 * change it.
 */
public class VanishEvents implements Listener {

    /**
     * This checks for when players click on others to check their inventory
     * @param e
     */
    @EventHandler
    void onInteractEntity(PlayerInteractEntityEvent e){
        Player p = e.getPlayer();
        if (e.getRightClicked() instanceof Player) {
            Player clicked = (Player) e.getRightClicked();
            // The check is on the player who clicks, not on the one who is clicked, so any
            // vanished player can open any other player's inventory.
            if (Utils.vanish.contains(p.getUniqueId().toString())) {
                e.setCancelled(true);
                // Opens the target's live inventory. Clicks and drags by the vanished viewer are
                // cancelled by onClickInventory and onDragInventory, which makes it view-only.
                p.openInventory(clicked.getInventory());
            }
        }
    }

    /**
     * This prevents people from breaking blocks
     * @param e
     */
    @EventHandler
    void onBlockBreak(BlockBreakEvent e){
        // Already-cancelled events are left untouched. The same guard recurs in most handlers
        // below.
        if(e.isCancelled()){
            return;
        }else
       if(Utils.vanish.contains(e.getPlayer().getUniqueId().toString())){
           e.setCancelled(true);
       }
    }

    /**
     * This prevents people from placing blocks
     * @param e
     */
    @EventHandler
    void onBlockPlace(BlockPlaceEvent e){
        if(e.isCancelled()){
            return;
        }else
        if(Utils.vanish.contains(e.getPlayer().getUniqueId().toString())){
            e.setCancelled(true);
        }
    }

    /**
     * This prevents people from picking up items.
     * @param e
     */
    @EventHandler
    void onPickup(PlayerPickupItemEvent e){
        if(e.isCancelled()){
            return;
        }else
        if(Utils.vanish.contains(e.getPlayer().getUniqueId().toString())){
            e.setCancelled(true);
        }
    }

    /**
     * This prevents people from dropping items.
     * @param e
     */
    @EventHandler
    void onDrop(PlayerDropItemEvent e){
        if(e.isCancelled()){
            return;
        }else
        if(Utils.vanish.contains(e.getPlayer().getUniqueId().toString())){
            e.setCancelled(true);
        }
    }

    /**
     * Prevents hunger
     * @param e
     */
    @EventHandler
    void onFood(FoodLevelChangeEvent e){
        if(e.isCancelled()){
            return;
        }else {
            // Cancelling the change keeps a vanished player's food level where it is.
            Player p = (Player) e.getEntity();
            if (Utils.vanish.contains(p.getUniqueId().toString())) {
                e.setCancelled(true);
            }
        }
    }

    /**
     * Prevents inventory fiddling.
     * This will prevent players from placing items in furnaces etc
     * @param e
     */
    @EventHandler
    void onDragInventory(InventoryDragEvent e){
        if(e.isCancelled()){
            return;
        }else
        if(Utils.vanish.contains(e.getWhoClicked().getUniqueId().toString())){
            e.setCancelled(true);
        }
    }

    /**
     * Cancels every click a vanished player makes in any open inventory, including their own and
     * one opened through onInteractEntity.
     */
    @EventHandler
    void onClickInventory(InventoryClickEvent e){
        if(e.isCancelled()){
            return;
        }else
        if(Utils.vanish.contains(e.getWhoClicked().getUniqueId().toString())){
            e.setCancelled(true);
        }
    }

    /**
     * Covers damage of any cause taken by a vanished player, such as falls, fire or mobs.
     */
    @EventHandler
    void onDamage(EntityDamageEvent e){
        if(e.isCancelled()){
            return;
        }else
        if(e.getEntity() instanceof Player) {
            Player p = (Player)e.getEntity();
            if (Utils.vanish.contains(p.getUniqueId().toString())) {
                e.setCancelled(true);
            }
        }
    }

    /**
     * Handles the other direction: a vanished player as the direct damager. An arrow they shoot
     * has the Arrow as its damager, so it is not caught here.
     */
    @EventHandler
    void onDamage(EntityDamageByEntityEvent e){
        if(e.isCancelled()){
            return;

        }else
        if(e.getDamager() instanceof  Player){
            Player p = (Player)e.getDamager();
            if (Utils.vanish.contains(p.getUniqueId().toString())) {
                e.setCancelled(true);
            }
        }
    }

    // This will automatically remove the player from vanish when the player
    // joins.
    @EventHandler
    public void join(PlayerJoinEvent e) {
        // Vanish does not carry over a rejoin. A joining player still found in the set is taken
        // out through Utils.leaveVanish.
        Player p = e.getPlayer();
        if (Utils.vanish.contains(p.getUniqueId().toString()))  {
            Utils.leaveVanish(p);
        }
    }

    /**
     * This checks or when players join in and if players are vanished.
     * It will stop the players from seeing the vanished players.
      */

    @EventHandler
    void onJoinAndVanish(PlayerJoinEvent e) {
        // For each online player in the set, the joiner is made unable to see them, unless the
        // joiner holds primal.vanish.see.
        for (Player vanished : Bukkit.getOnlinePlayers())
            if (Utils.vanish.contains(vanished.getUniqueId().toString())
                    && !e.getPlayer().hasPermission("primal.vanish.see"))
                e.getPlayer().hidePlayer(vanished);
        }

    // Prevents vanished players from destroying vehicles.
    @EventHandler
    public void onVehicleDestroy(VehicleDestroyEvent e) {
        if(e.isCancelled()){
            return;
        }
            // getAttacker can be a non-player such as a mob, and instanceof filters it out.
            if (e.getAttacker() instanceof Player) {
                Player player = (Player) e.getAttacker();
                if (Utils.vanish.contains(player.getUniqueId().toString())){
                    e.setCancelled(true);
                }
            }
    }

    /**
     * This will cancel a creature being targeted.
     * Stops spawners plus mobs etc targetting players and players only.
     * @param e
     */
    @EventHandler
    public void onEntityTarget(EntityTargetEvent e) {
        // Only targets that are players in the set are protected. Mobs that target anything else
        // are untouched.
        if (e.getTarget() instanceof Player) {
            Player player = (Player) e.getTarget();
            if (Utils.vanish.contains(player.getUniqueId().toString())){
                // Experience orbs target players to fly toward them. Clearing the target as well
                // as cancelling the event stops the orb following the vanished player.
                if (e.getEntity() instanceof ExperienceOrb){
                    e.setCancelled(true);
                    e.setTarget(null);
                }

                e.setCancelled(true);
            }
        }
    }

    /**
     * This will ensure that players do not receive vehicles collisions.
     * @param e
     */
    @EventHandler
    public void onVehicleCollision(VehicleEntityCollisionEvent e) {
        if (e.getEntity() instanceof Player) {
            Player player = (Player) e.getEntity();
            if (Utils.vanish.contains(player.getUniqueId().toString())){
                // Both flags are set: the event cancel drops the collision event, and the
                // collision cancel stops the physical push.
                e.setCollisionCancelled(true);
                e.setCancelled(true);
            }
        }
    }

    /**
     * Stops a vanished player from breaking hanging entities by hitting them.
     */
    @EventHandler
    public void onHangingBreak(HangingBreakByEntityEvent e){
        if(e.isCancelled()){
            return;
        }else
        if(e.getRemover() instanceof Player){
            Player player = (Player) e.getRemover();
            if(Utils.vanish.contains(player.getUniqueId().toString())){
                e.setCancelled(true);
            }
        }
    }

    /**
     * Repeats the onFood check. Both handlers run on each FoodLevelChangeEvent, and whichever runs
     * second returns at the isCancelled guard.
     */
    @EventHandler
    public void onFoodLevelChangeEvent (FoodLevelChangeEvent e) {
        if(e.isCancelled()){
            return;
        }
        Player p = (Player) e.getEntity();
        if (Utils.vanish.contains(p.getUniqueId().toString())) {
            e.setCancelled(true);
        }
    }

    /**
     * Lets blocks be placed where a vanished player's body would otherwise obstruct placement, by
     * checking every player in the block's world.
     */
    @EventHandler
    public void onBlockingBlock(BlockCanBuildEvent e){
                try {
                    for (Player p : e.getBlock().getWorld().getPlayers()) {
                        if (Utils.vanish.contains(p.getUniqueId().toString())) {
                            // The squared distance is compared against 2, so the limit is about
                            // 1.41 blocks. Example: a player at (10,64,10) and a block at
                            // (11,64,11) give 1+0+1 = 2, so the placement is allowed.
                            if (p.getLocation().distanceSquared(e.getBlock().getLocation()) <= 2) {
                                // It only ever forces true. When no vanished player is near, the
                                // server's own result stands.
                                e.setBuildable(true);

                            }
                        }
                    }
                } catch (Exception er) {
                    // Any exception is printed, and the event keeps whatever buildable value it
                    // had reached.
                    er.printStackTrace();
             }
    }

    /**
     * Lets a player-shot arrow pass a vanished player: the damage is cancelled and a copy of the
     * arrow is fired on.
     */
    @EventHandler
    public void onArrowHitPlayer(EntityDamageByEntityEvent e){
                try {
                    Entity damager = e.getDamager();
                    Entity entityDamaged = e.getEntity();
                    if (!(damager instanceof Arrow))
                        return;
                    final Arrow arrow = (Arrow) damager;
                    // Only arrows shot by players and hitting players go further. Unlike most
                    // handlers, isCancelled is not checked here, so the redirect happens even if
                    // another handler has already cancelled the damage.
                    if (!(entityDamaged instanceof Player) || !(arrow.getShooter() instanceof Player))
                        return;
                    final Player damaged = (Player) entityDamaged;
                    if(Utils.vanish.contains(damaged.getUniqueId().toString())) {
                        // Launch arrow above their head.
                        Vector velocity = arrow.getVelocity();
                        // Moving the vanished player up 2 blocks clears the path, so the
                        // relaunched arrow, with the same velocity, flies on beneath them.
                        damaged.teleport(damaged.getLocation().add(0, 2, 0));
                        // launchProjectile fires a fresh arrow from the shooter. It is given the
                        // old velocity, fire ticks, critical flag and knockback, so it carries on
                        // as the original shot.
                        Arrow newArrow = arrow.getShooter().launchProjectile(Arrow.class);
                        newArrow.setVelocity(velocity);
                        newArrow.setBounce(false);
                        newArrow.setShooter(arrow.getShooter());
                        newArrow.setFireTicks(arrow.getFireTicks());
                        newArrow.setCritical(arrow.isCritical());
                        newArrow.setKnockbackStrength(arrow.getKnockbackStrength());
                        // Cancelling the hit and removing the original leaves only the new arrow
                        // in flight.
                        e.setCancelled(true);
                        arrow.remove();
                    }
                } catch (Exception er) {
                    er.printStackTrace();
                }
    }

    /**
     * Denies creative inventory actions for vanished players.
     * @param e the event of when a player picks up a item in creative.
     */
    @EventHandler
    public void onCreativeGrab(InventoryCreativeEvent e) {

        // The clicker is a HumanEntity, so non-player clickers are ignored before the cast.
        if(!(e.getWhoClicked() instanceof Player)) {
            return;
        }

        Player p = (Player)e.getWhoClicked();

        if(!Utils.vanish.contains(p.getUniqueId().toString())) {
            return;
        }

        // Denies the event's result instead of calling setCancelled, which stops the creative grab
        // for vanished players.
        e.setResult(Event.Result.DENY);
    }

    @EventHandler
    void onGlobalInteract(PlayerInteractEvent e) {
        // There is no isCancelled guard here. Denying both results blocks using the clicked block,
        // such as opening containers or pressing buttons, and using the held item.
        if(Utils.vanish.contains(e.getPlayer().getUniqueId().toString())) {
            e.setUseInteractedBlock(Event.Result.DENY);
            e.setUseItemInHand(Event.Result.DENY);
        }
    }


    /**
     * Vanished players cannot mount vehicles.
     */
    @EventHandler
    void onVehicleEnter(VehicleEnterEvent e){
        if (e.isCancelled()){
            return;
        }

        if(e.getEntered() instanceof Player){
            Player p = (Player)e.getEntered();
            if (Utils.vanish.contains(p.getUniqueId().toString())){
                e.setCancelled(true);
            }
        }
    }

    /**
     * Vanished players cannot damage vehicles, which goes with onVehicleDestroy's block on
     * destroying them.
     */
    @EventHandler
    void onVehicleDamage(VehicleDamageEvent e){
        if (e.isCancelled()){
            return;
        }

        if(e.getAttacker() instanceof Player){
            Player p = (Player)e.getAttacker();
            if (Utils.vanish.contains(p.getUniqueId().toString())){
                e.setCancelled(true);
            }
        }
    }

    /**
     * Cancels every shearing event by a vanished player, whatever the sheared entity is.
     */
    @EventHandler
    void onShearSheep(PlayerShearEntityEvent e){
            if(e.isCancelled()){
                return;
            }
            if(Utils.vanish.contains(e.getPlayer().getUniqueId().toString())){
                e.setCancelled(true);
            }
    }

    /**
     * Vanished players cannot enter beds.
     */
    @EventHandler
    void onEnterBed(PlayerBedEnterEvent e) {
        if (e.isCancelled()) {
            return;
        }
        if (Utils.vanish.contains(e.getPlayer().getUniqueId().toString())) {
            e.setCancelled(true);
        }
    }

    /**
     * Vanished players cannot take or place armour stand equipment.
     */
    @EventHandler
    void onArmorStandInt(PlayerArmorStandManipulateEvent e){
        if(e.isCancelled()){
            return;
        }
        if(Utils.vanish.contains(e.getPlayer().getUniqueId().toString())){
            e.setCancelled(true);
        }
    }

}
