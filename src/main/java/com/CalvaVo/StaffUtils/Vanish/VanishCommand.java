/*
 * Handles /vanish (alias v), toggling vanish for the sender with no arguments or for a named
 * online player with one. It checks the Utils.vanish list to choose between Utils.enterVanish and
 * Utils.leaveVanish, so the list and the visibility changes stay in step. Console senders, players
 * without primal.vanish, and use on others without primal.vanish.others each get a config message;
 * two or more arguments end the command silently.
 */
package com.CalvaVo.StaffUtils.Vanish;

import com.CalvaVo.StaffUtils.API.APICommand;
import com.CalvaVo.StaffUtils.API.Config;
import com.CalvaVo.StaffUtils.API.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VanishCommand extends APICommand {
    public VanishCommand() {
        super("vanish", "Vanish Command", "/vanish [player]", "v");
    }

    @Override
    public void onCommand(final CommandSender sender, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Config.VANISH.get().getString("messages.console").replaceAll("&", "§"));
            return;
        } else {
            //-- If sender is a player --//
            if (!(sender.hasPermission("primal.vanish"))) {
                sender.sendMessage(Config.VANISH.get().getString("messages.noPerm").replaceAll("&", "§"));
                return;
            } else {
                // Reached only for Player senders, as non-players returned above.
                Player p = (Player) sender;

                //-- If sender has permission --//

                if (args.length == 0) {
                    if (!(Utils.vanish.contains(p.getUniqueId().toString()))) {
                        //-- When vanish command is ran but player is not vanished --//
                        Utils.enterVanish(p);
                        sender.sendMessage(Config.VANISH.get().getString("messages.vanish").replaceAll("&", "§"));
                        return;
                    } else {
                        //-- When vanish command is ran but the player is in vanish --//
                        Utils.leaveVanish(p);
                        sender.sendMessage(Config.VANISH.get().getString("messages.unVanish").replaceAll("&", "§"));
                        return;
                    }
                } else if (args.length == 1) {
                    //-- Assigning argument to a player --//
                    Player target = Bukkit.getServer().getPlayer(args[0]);
                    if (sender.hasPermission("primal.vanish.others")) {
                        if (target != null) {
                            // Example: if a target named Steve is listed in Utils.vanish, /vanish
                            // Steve calls leaveVanish, shows Steve to everyone online and replies
                            // with unVanishOthers, with %player% replaced by Steve.
                            if (!(Utils.vanish.contains(target.getUniqueId().toString()))) {
                                Utils.enterVanish(target);
                                // Only the sender is told; the target gets no message when someone
                                // else vanishes them.
                                sender.sendMessage(Config.VANISH.get().getString("messages.vanishOthers").replaceAll("&", "§").replaceAll("%player%", target.getName()));
                                return;
                            } else {
                                Utils.leaveVanish(target);
                                sender.sendMessage(Config.VANISH.get().getString("messages.unVanishOthers").replaceAll("&", "§").replaceAll("%player%", target.getName()));
                                return;
                            }
                        } else {
                            sender.sendMessage(Config.VANISH.get().getString("messages.notOnline").replaceAll("&", "§"));
                            return;
                        }
                    }else {
                        sender.sendMessage(Config.VANISH.get().getString("messages.noPerm").replaceAll("&", "§"));
                        return;
                    }
                } else if (args.length >= 2) {
                    return;
                }
            }
        }
    }
}
