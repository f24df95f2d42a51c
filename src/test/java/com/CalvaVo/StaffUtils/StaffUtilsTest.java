/*
 * Runs the plug-in end to end against the CraftServer in this build. Each test clears the static
 * vanish and freeze sets, deletes the message files and enables the plug-in again, which writes
 * the files anew. Each test then joins a Staff with the staff permissions and a Bob with none.
 * Commands go through the command map and events through the plug-in manager. The tests then check
 * the messages each player stores, who can see whom, flight, and the Utils queries. The order in
 * setUp matters because the static sets and the files on disk outlive a single test.
 */
package com.CalvaVo.StaffUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.CalvaVo.StaffUtils.API.Utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftArrow;
import org.bukkit.craftbukkit.v1_8_R3.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockCanBuildEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.vehicle.VehicleEnterEvent;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.junit.Before;
import org.junit.Test;

/**
 * Enables Main as the host does, with its data folder under target/, then drives it through the
 * command map and the plug-in manager.
 */
public class StaffUtilsTest {

    /**
     * enable passes this folder's parent as the plugins folder, and the tests expect vanish.yml
     * and freeze.yml to land here.
     */
    private static final File DATA = new File("target/test-plugins/StaffUtils");
    /**
     * The exact text Bob gets on being frozen and again on each blocked move; it is compared
     * whole, colour code included.
     */
    private static final String FROZEN = "§cYou are frozen. Do not log out.";

    private CraftServer server;
    private CraftPlayer staff;
    private CraftPlayer bob;

    @Before
    public void setUp() throws Exception {
        // Both sets are static, so without clearing them a player vanished or frozen in one test
        // would still be so in the next.
        Utils.vanish.clear();
        Utils.freeze.clear();
        // Deleting the files makes enable write the bundled defaults again, undoing the edit made
        // by editedMessageIsSentAfterTheNextEnable.
        new File(DATA, "vanish.yml").delete();
        new File(DATA, "freeze.yml").delete();
        enable();
    }

    /**
     * A new CraftServer sets itself as the Bukkit server before the plug-in loads, so the plug-in
     * uses this server's map and manager. Calling enable again gives a server with no players,
     * which is why both players join afresh.
     */
    private void enable() throws ReflectiveOperationException {
        server = new CraftServer();
        JavaPluginLoader.enable(getClass().getClassLoader(), DATA.getParentFile());
        staff = join("Staff", GameMode.SURVIVAL, "primal.vanish", "primal.vanish.others", "primal.vanish.see",
                "primal.freeze", "primal.freeze.notify");
        bob = join("Bob", GameMode.SURVIVAL);
    }

    private CraftPlayer join(String name, GameMode gameMode, String... permissions) {
        return server.join(name, gameMode, Arrays.asList(permissions));
    }

    /**
     * Fails only when no command has that label; a command's own refusals arrive as messages, not
     * as a false result.
     */
    private void run(CommandSender sender, String commandLine) {
        assertTrue(server.getCommandMap().dispatch(sender, commandLine));
    }

    /**
     * Returns the same event after the listeners have run, so a test can read what they changed,
     * such as cancellation or a new destination.
     */
    private <T extends Event> T call(T event) {
        server.getPluginManager().callEvent(event);
        return event;
    }

    /**
     * Throws IndexOutOfBoundsException when the player has had no message yet.
     */
    private static String last(CraftPlayer player) {
        return player.messages.get(player.messages.size() - 1);
    }

    //--------------------------------- COMMANDS AND LISTENERS ---------------------------------//

    @Test
    public void enableWritesMessagesAndRegistersCommands() {
        assertTrue(new File(DATA, "vanish.yml").isFile());
        assertTrue(new File(DATA, "freeze.yml").isFile());
        // The enable line is the only console message so far, which is why later checks read
        // console indexes 1 and 2.
        assertEquals(Collections.singletonList("§aStaffUtils v1.0 is now enabled!"), server.consoleMessages);
        // Bob's three refusals show that both the name vanish and the alias v are registered, and
        // that freezing needs a permission even for an online target.
        run(bob, "vanish");
        run(bob, "v");
        run(bob, "freeze Staff");
        assertEquals(Collections.nCopies(3, "§cYou do not have permission to do that."), bob.messages);
    }

    @Test
    public void vanishTogglesTheSender() {
        CraftPlayer mod = join("Mod", GameMode.SURVIVAL, "primal.vanish");
        run(mod, "vanish");
        assertFalse(bob.canSee(mod));
        // Staff, holding primal.vanish.see, still sees Mod while Bob does not.
        assertTrue(staff.canSee(mod));
        assertTrue(mod.getAllowFlight() && mod.isFlying());
        assertEquals("§aYou are now vanished.", last(mod));
        run(mod, "vanish");
        assertTrue(bob.canSee(mod));
        // In survival, leaving vanish takes away both the right to fly and flying.
        assertFalse(mod.getAllowFlight() || mod.isFlying());
        assertEquals("§aYou are no longer vanished.", last(mod));
    }

    @Test
    public void vanishTogglesAnotherPlayer() {
        run(staff, "vanish Bob");
        assertTrue(Utils.isInvisible(bob));
        assertEquals("§aBob is now vanished.", last(staff));
        // Lower-case bob still finds Bob because CraftServer looks names up in lower case.
        run(staff, "v bob");
        assertFalse(Utils.isInvisible(bob));
        assertEquals("§aBob is no longer vanished.", last(staff));
    }

    @Test
    public void freezeTogglesAPlayer() {
        run(staff, "freeze Bob");
        assertTrue(Utils.isFrozen(bob));
        assertEquals(Arrays.asList("§aYou froze Bob.", "§bBob was frozen by Staff."), staff.messages);
        assertEquals(Collections.singletonList(FROZEN), bob.messages);
        run(staff, "freeze Bob");
        assertFalse(Utils.isFrozen(bob));
        // Indexes 0 and 1 hold the freeze messages; Bob's count stays at one, so being unfrozen
        // sends Bob nothing.
        assertEquals(Arrays.asList("§aYou unfroze Bob.", "§bBob was unfrozen by Staff."), staff.messages.subList(2, 4));
        assertEquals(1, bob.messages.size());
    }

    @Test
    public void vanishedPlayersActionsAreCancelled() {
        run(staff, "vanish Bob");
        assertTrue(call(new BlockBreakEvent(bob)).isCancelled());
        assertTrue(call(new PlayerDropItemEvent(bob)).isCancelled());
        assertTrue(call(new InventoryDragEvent(bob)).isCancelled());
        // Bob is the damager here, so a hit dealt while vanished is cancelled too.
        assertTrue(call(new EntityDamageByEntityEvent(bob, staff)).isCancelled());
        assertTrue(call(new VehicleEnterEvent(bob)).isCancelled());
        PlayerInteractEvent interact = call(new PlayerInteractEvent(bob));
        assertEquals(Event.Result.DENY, interact.useItemInHand());
        assertEquals(Event.Result.DENY, interact.useInteractedBlock());
        // The same break by Staff, who is not vanished, goes through.
        assertFalse(call(new BlockBreakEvent(staff)).isCancelled());
    }

    @Test
    public void joiningHidesVanishedPlayersAndEndsOwnVanish() {
        run(staff, "vanish Bob");
        CraftPlayer newcomer = join("Newcomer", GameMode.SURVIVAL);
        // Vanished players are hidden from someone who joins later, not only from those online
        // when the vanish began.
        assertFalse(newcomer.canSee(bob));
        server.quit(bob);
        // Bob comes back with the same UUID, since CraftPlayer derives it from the name, yet
        // joining ends the vanish and Newcomer sees Bob again.
        CraftPlayer rejoined = join("Bob", GameMode.SURVIVAL);
        assertFalse(Utils.isInvisible(rejoined));
        assertTrue(newcomer.canSee(rejoined));
    }

    @Test
    public void frozenPlayerCannotMoveOrRunCommandsAndStaffHearOfTheirQuit() {
        run(staff, "freeze Bob");
        Location from = bob.getLocation();
        PlayerMoveEvent move = call(new PlayerMoveEvent(bob, from, bob.getLocation().add(1, 0, 0)));
        // assertSame shows the listener set the destination to the very from object, so Bob stays
        // put.
        assertSame(from, move.getTo());
        // A second message, sent on the blocked move, follows the one sent on freezing.
        assertEquals(2, bob.messages.size());
        assertEquals(FROZEN, last(bob));
        assertTrue(call(new PlayerCommandPreprocessEvent(bob, "/spawn")).isCancelled());
        // Firing only the quit event leaves Bob online, which is enough for the listener to warn
        // staff.
        call(new PlayerQuitEvent(bob));
        assertEquals("§cA frozen player logged out.", last(staff));
    }

    @Test
    public void utilsAnswerForAPlayerAndThrowOnNull() {
        assertFalse(Utils.isInvisible(bob) || Utils.isFrozen(bob));
        run(staff, "vanish Bob");
        run(staff, "freeze Bob");
        assertTrue(Utils.isInvisible(bob) && Utils.isFrozen(bob));
        // Null is refused with IllegalArgumentException rather than answered with false.
        assertThrows(IllegalArgumentException.class, () -> Utils.isInvisible(null));
        assertThrows(IllegalArgumentException.class, () -> Utils.isFrozen(null));
    }

    @Test
    public void editedMessageIsSentAfterTheNextEnable() throws Exception {
        File freeze = new File(DATA, "freeze.yml");
        String text = new String(Files.readAllBytes(freeze.toPath()), StandardCharsets.UTF_8);
        // Only after enable runs again does the edit show, since CustomConfig reads its file once,
        // when it is made.
        Files.write(freeze.toPath(), text.replace("You froze", "Edited:").getBytes(StandardCharsets.UTF_8));
        enable();
        run(staff, "freeze Bob");
        // Index 0 because enable made a new Staff with an empty message list.
        assertEquals("§aEdited: Bob.", staff.messages.get(0));
    }

    //--------------------------------- RULES ---------------------------------//

    @Test
    public void consoleAndSendersWithoutPermissionAreRefused() {
        run(server.getConsoleSender(), "vanish");
        run(server.getConsoleSender(), "freeze Bob");
        // The console's hasPermission always returns true, so these refusals come from the console
        // not being a player.
        assertEquals(Collections.nCopies(2, "§cOnly players can use this command."), server.consoleMessages.subList(1, 3));
        CraftPlayer mod = join("Mod", GameMode.SURVIVAL, "primal.vanish");
        // Mod has primal.vanish but not primal.vanish.others, so acting on Bob is refused and Bob
        // stays visible.
        run(mod, "vanish Bob");
        assertEquals("§cYou do not have permission to do that.", last(mod));
        assertFalse(Utils.isInvisible(bob));
    }

    @Test
    public void offlineAndExemptTargetsAreRefused() {
        run(staff, "vanish Ghost");
        run(staff, "freeze Ghost");
        assertEquals(Collections.nCopies(2, "§cThat player is not online."), staff.messages);
        // primal.freeze.exempt shields Admin even from Staff, who holds every freeze permission
        // given here.
        CraftPlayer admin = join("Admin", GameMode.SURVIVAL, "primal.freeze.exempt");
        run(staff, "freeze Admin");
        assertEquals("§cAdmin cannot be frozen.", last(staff));
        assertFalse(Utils.isFrozen(admin));
    }

    @Test
    public void creativePlayerKeepsFlightOnLeavingVanish() {
        // A creative player starts with flight allowed, and turning vanish off leaves both flight
        // and flying on.
        CraftPlayer builder = join("Builder", GameMode.CREATIVE, "primal.vanish");
        run(builder, "vanish");
        run(builder, "vanish");
        assertTrue(builder.getAllowFlight() && builder.isFlying());
    }

    @Test
    public void arrowAtAVanishedPlayerIsRelaunchedOverThem() {
        run(staff, "vanish Bob");
        // getLocation returns a copy, so add changes only this expected spot, two blocks above
        // Bob's feet.
        Location above = bob.getLocation().add(0, 2, 0);
        CraftArrow arrow = new CraftArrow(staff.getLocation(), staff);
        assertTrue(call(new EntityDamageByEntityEvent(arrow, bob)).isCancelled());
        assertTrue(arrow.isDead());
        // Compared as text because Location here defines no equals; Bob was moved up two and the
        // arrow removed.
        assertEquals(above.toString(), bob.getLocation().toString());
    }

    @Test
    public void blockNearAVanishedPlayerIsBuildable() {
        run(staff, "vanish Bob");
        // Bob's own block becomes buildable despite the false flag given, while a block two along
        // x keeps it false.
        assertTrue(call(new BlockCanBuildEvent(bob.getLocation().getBlock(), false)).isBuildable());
        assertFalse(call(new BlockCanBuildEvent(bob.getLocation().add(2, 0, 0).getBlock(), false)).isBuildable());
    }
}
