/*
 * Enforces the freeze state: each handler looks up the event's player UUID in the shared
 * Utils.freeze list and, when it is present, blocks the action. Movement, block breaking and
 * placing, item pickup, interaction and commands by a frozen player are stopped, and damage dealt
 * by another entity to a frozen player is cancelled. A frozen player quitting alerts notify
 * holders. Handlers that see an already cancelled event return at once, leaving it as another
 * listener set it.
 */
package com.CalvaVo.StaffUtils.Freeze;

import com.CalvaVo.StaffUtils.API.Config;
import com.CalvaVo.StaffUtils.API.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class FreezeEvents implements Listener {

        //-- Movement(Cancel) --//

        @EventHandler
        public void onMovement(final PlayerMoveEvent e) {
            if (e.isCancelled()) {
                return;
            }
            Player p = e.getPlayer();

            if (Utils.freeze.contains(p.getUniqueId().toString())) {
                //-- Player is frozen --//
                e.setTo(e.getFrom());
                // Resetting the destination to the origin holds both position and facing; since
                // move events fire on every step or head turn, the freeze message is sent on each
                // one.
                p.sendMessage(Config.FREEZE.get().getString("messages.freezeMessage").replaceAll("&", "§"));
                return;
            } else {
                return;
            }
        }

        //-- Receive Damage(Cancel) --//

        @EventHandler
        public void onReceiveDamage(final EntityDamageByEntityEvent e) {
            if (e.isCancelled()) {
                return;
            }

            // Only player victims are checked; damage to other entities, and damage a frozen
            // player deals, pass through untouched.
            if (e.getEntity() instanceof Player) {
                Player p = (Player) e.getEntity();

                if (Utils.freeze.contains(p.getUniqueId().toString())) {
                    //-- Player is frozen --//
                    e.setCancelled(true);
                    return;
                } else {
                    return;
                }
            }
        }

        //-- Break Block --//

        @EventHandler
        public void onBreakBlock(final BlockBreakEvent e) {
            if (e.isCancelled()) {
                return;
            }

            // Breaking and placing share this shape: cancel so the world keeps the block, then
            // tell the player why.
            if (Utils.freeze.contains(e.getPlayer().getUniqueId().toString())) {
                //-- Player is frozen --//
                e.setCancelled(true);
                e.getPlayer().sendMessage(Config.FREEZE.get().getString("messages.freezeMessage").replaceAll("&", "§"));
                return;
            } else {
                return;
            }
        }

        //-- Place block --//

        @EventHandler
        public void onPlaceBlock(final BlockPlaceEvent e) {
            if (e.isCancelled()) {
                return;
            }

            if (Utils.freeze.contains(e.getPlayer().getUniqueId().toString())) {
                //-- Player is frozen --//
                e.setCancelled(true);
                e.getPlayer().sendMessage(Config.FREEZE.get().getString("messages.freezeMessage").replaceAll("&", "§"));
                return;
            } else {
                return;
            }
        }

        //-- Login/Quit --//

        @EventHandler
        public void onPlayerLeave(final PlayerQuitEvent event) {
            Player p = event.getPlayer();

            // Quitting does not remove the UUID from Utils.freeze, so while the server keeps
            // running a player frozen at logout is still listed, and thus frozen, when they
            // return.
            if (Utils.freeze.contains(p.getUniqueId().toString())) {
                //-- If frozen player logs out --//
                for (Player all : Bukkit.getOnlinePlayers()) {
                    if (all.hasPermission("primal.freeze.notify")) {
                        // Only the colour codes are replaced here; this message receives no
                        // %player% or %staff% substitution.
                        all.sendMessage(Config.FREEZE.get().getString("messages.notifyStaffLogOut").replaceAll("&", "§"));
                    }
                }
                return;
            } else {
                return;
            }
        }

        //-- Item pick up --//

        @EventHandler
        public void onPickup(final PlayerPickupItemEvent e) {
            if (e.isCancelled()) {
                return;
            }

            // Pickup is cancelled without a message; the item stays on the ground for others.
            if (Utils.freeze.contains(e.getPlayer().getUniqueId().toString())) {
                //-- Player is frozen --//
                e.setCancelled(true);
                return;
            } else {
                return;
            }
        }

        //-- Interact --//

        @EventHandler
        public void onInteract(final PlayerInteractEvent e) {
            if (e.isCancelled()) {
                return;
            }

            if (Utils.freeze.contains(e.getPlayer().getUniqueId().toString())) {
                //-- Player is frozen --//
                e.setCancelled(true);
                e.getPlayer().sendMessage(Config.FREEZE.get().getString("messages.freezeMessage").replaceAll("&", "§"));
                return;
            } else {
                return;
            }
        }

        //-- Command --//

        @EventHandler
        public void onCommand(final PlayerCommandPreprocessEvent e) {
            if (e.isCancelled()) {
                return;
            }

            // Every command typed by a frozen player is blocked before dispatch, including any
            // staff command they hold.
            if (Utils.freeze.contains(e.getPlayer().getUniqueId().toString())) {
                //-- Player is frozen --//
                e.setCancelled(true);
                e.getPlayer().sendMessage(Config.FREEZE.get().getString("messages.freezeMessage").replaceAll("&", "§"));
                return;
            } else {
                return;
            }
        }
    }
