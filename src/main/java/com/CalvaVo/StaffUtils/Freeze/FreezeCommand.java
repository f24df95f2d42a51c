/*
 * Handles /freeze, which toggles a target's UUID in the shared Utils.freeze list that FreezeEvents
 * consults to block the player's actions. Checks run in order: the sender must be a player, must
 * hold primal.freeze and must give exactly one name, and the target must be online and must lack
 * primal.freeze.exempt. Every reply text comes from the freeze config, with & turned into the §
 * colour code and placeholders like %player% and %staff% filled in.
 */
package com.CalvaVo.StaffUtils.Freeze;

import com.CalvaVo.StaffUtils.API.APICommand;
import com.CalvaVo.StaffUtils.API.Config;
import com.CalvaVo.StaffUtils.API.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FreezeCommand extends APICommand {
    public FreezeCommand() {
        super("freeze", "Freeze Command", "/freeze [player]");
    }

    @Override
    public void onCommand(final CommandSender sender, String[] args) {


        if (!(sender instanceof Player)) {
            // replaceAll takes a regex, but & and § have no special meaning there, so every & in
            // the message becomes the section sign Minecraft reads as a colour code.
            sender.sendMessage(Config.FREEZE.get().getString("messages.console").replaceAll("&", "§"));
            return;
        } else {
            if (!(sender.hasPermission("primal.freeze"))) {
                sender.sendMessage(Config.FREEZE.get().getString("messages.noPerm").replaceAll("&", "§"));
                return;
            } else {
                // Zero or several arguments end the command silently, with no usage or message
                // sent.
                if (args.length != 1) {
                    return;
                } else {
                    // getPlayer matches online players by name and returns null when none matches,
                    // which leads to the notOnline reply below.
                    Player target = Bukkit.getServer().getPlayer(args[0]);
                    //-- If the player is online --//
                    if (target != null) {
                        //-- If the player has exempt permission --//
                        if (target.hasPermission("primal.freeze.exempt")) {
                            sender.sendMessage(Config.FREEZE.get().getString("messages.exemptMessage").replaceAll("&", "§").replaceAll("%player%", target.getName()));
                            return;
                        } else {
                            //-- When the target has no exempt permission --//
                            if (!(Utils.freeze.contains(target.getUniqueId().toString()))) {
                                //-- If target is not frozen --//
                                Utils.freeze.add(target.getUniqueId().toString());
                                // Freezing notifies the sender, every online holder of
                                // primal.freeze.notify, and the target; unfreezing in the else
                                // branch tells only the sender and the notify holders.
                                sender.sendMessage(Config.FREEZE.get().getString("messages.freeze").replaceAll("&", "§").replaceAll("%player%", target.getName()));
                                for (Player all : Bukkit.getOnlinePlayers()) {
                                    if (all.hasPermission("primal.freeze.notify")) {
                                        // Example: a sender named Admin freezing Player1 turns
                                        // %player% into Player1 and %staff% into Admin in
                                        // notifyStaffFreeze.
                                        all.sendMessage(Config.FREEZE.get().getString("messages.notifyStaffFreeze").replaceAll("&", "§").replaceAll("%player%", target.getName()).replaceAll("%staff%", sender.getName()));
                                    }
                                }
                                target.sendMessage(Config.FREEZE.get().getString("messages.freezeMessage").replaceAll("&", "§"));
                                return;
                            } else {
                                //-- If target is already frozen --//
                                Utils.freeze.remove(target.getUniqueId().toString());
                                sender.sendMessage(Config.FREEZE.get().getString("messages.unfreeze").replaceAll("&", "§").replaceAll("%player%", target.getName()));
                                for (Player all : Bukkit.getOnlinePlayers()) {
                                    if (all.hasPermission("primal.freeze.notify")) {
                                        all.sendMessage(Config.FREEZE.get().getString("messages.notifyStaffUnfreeze").replaceAll("&", "§").replaceAll("%player%", target.getName()).replaceAll("%staff%", sender.getName()));
                                    }
                                }
                                return;
                            }
                        }
                    } else {
                        sender.sendMessage(Config.FREEZE.get().getString("messages.notOnline").replaceAll("&", "§"));
                        return;
                    }
                }
            }
        }
    }
}
