/*
 * Drives the FreezePlus plugin through the scripted Bukkit server: each test feeds text lines to
 * standard input, runs its main, and checks what was printed. Every script first has Mod, holding
 * freezeplus.use, freeze Bob, so each test starts with Bob frozen.
 */
package dz.songokuenpls.freezeplus;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class FreezePlusTest {
	private static String run(String lines) throws Exception {
		// frozenPlus is static and outlives each plugin instance, so it is emptied first to keep
		// the tests independent.
		FreezePlus.frozenPlus.clear();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(("Mod joins freezeplus.use\nBob joins\nAl joins\nMod /freeze Bob\n" + lines).getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(null);
		return out.toString("UTF-8");
	}

	@Test
	public void freezeToggles() throws Exception {
		String out = run("Mod /freeze Bob");
		assertTrue(out.contains("Bob may fly: true"));
		// The second /freeze on Bob toggles him back, so the output ends with the unfreeze message
		// and flight turned off.
		assertTrue(out.endsWith("unfreeze by §eMod§a.\nBob may fly: false\n"));
	}

	@Test
	public void frozenMoveIsHeld() throws Exception {
		// A held move leaves getTo equal to getFrom, which the server loop prints as stays.
		assertTrue(run("Bob moves\nAl moves").endsWith("Bob stays\nAl moves\n"));
	}

	@Test
	public void hitOnFrozenIsCancelled() throws Exception {
		assertTrue(run("Al hits Bob\nBob hits Al\nAl hits Mod").endsWith("he is frozen.\ncancelled\n[Bob] §cYou can't hit players.\ncancelled\nhit\n"));
	}

	@Test
	public void frozenQuitTellsStaff() throws Exception {
		String out = run("Bob quits");
		assertTrue(out.endsWith("Bob may fly: false\n[Mod] §7[FreezePlus] §eBob §chas disconnected while freeze.\n"));
		assertTrue(FreezePlus.frozenPlus.isEmpty());
	}

	@Test
	public void refusals() throws Exception {
		String out = run("Console /freeze Bob\nVip joins freezeplus.bypass\nAl /freeze Bob\nMod /freeze\nMod /freeze Mod\nMod /freeze Zed\nMod /freeze Vip");
		assertTrue(out.split("\n").length == 10);
		assertTrue(out.endsWith("[Vip] §eMod §atried to freeze you.\n"));
	}
}
