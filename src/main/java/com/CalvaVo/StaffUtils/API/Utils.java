/*
 * Keeps the shared vanish and freeze state as static lists of player UUID strings, which the
 * command and listener classes read and write; enterVanish and leaveVanish also apply the
 * visibility and flight changes that go with the vanish flag.
 */
package com.CalvaVo.StaffUtils.API;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class Utils {

    //------------------------------- Vanish -------------------------------//

    public static ArrayList<String> vanish = new ArrayList<>();

    /**
     * Hides p only from players online right now who lack primal.vanish.see, then grants flight
     * and records the UUID; it adds without checking for an existing entry, so callers test the
     * list first.
     */
    public static void enterVanish(Player p) {
        if (p.isInsideVehicle()) {
            p.getVehicle().eject();
        }

        for (Player online : Bukkit.getOnlinePlayers()) {
            if (!online.hasPermission("primal.vanish.see")) {
                online.hidePlayer(p);
            }
        }
        p.setAllowFlight(true);
        p.setFlying(true);
        vanish.add(p.getUniqueId().toString());
    }

    public static void leaveVanish(Player p) {
        // Creative players keep flight, since that mode grants it on its own.
        if (p.getGameMode() != GameMode.CREATIVE) {
            p.setAllowFlight(false);
            p.setFlying(false);
        }

        for (Player online : Bukkit.getOnlinePlayers()) {
            online.showPlayer(p);
        }

        vanish.remove(p.getUniqueId().toString());
    }

    public static boolean isInvisible(Player p) {
        if (p == null) {
            throw new IllegalArgumentException("player can't be null");
        } else {
            return vanish.contains(p.getUniqueId().toString());
        }
    }

    //------------------------------- Freeze -------------------------------//

    public static ArrayList<String> freeze = new ArrayList<>();

    public static boolean isFrozen(Player p) {
        if (p == null) {
            throw new IllegalArgumentException("player can't be null");
        } else {
            if (freeze.contains(p.getUniqueId().toString())) {
                return true;
            } else {
                return false;
            }
        }
    }
}
