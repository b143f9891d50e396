/*
 * Drives the plugin through the Bukkit stub: check replays console-style lines on a fresh server,
 * captures standard output as UTF-8 and asserts that each expected fragment appears, returning the
 * text for further checks.
 */
package fr.valdevex.sloc;

import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest
{
	/**
	 * Gives each test its own empty plugins folder, so saved destinations never carry over between
	 * tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	String check(String lines, String... expected) throws Exception
	{
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit server = new Bukkit(folder.getRoot().toPath());
		for(String line : lines.split("\n")) server.run(line);
		System.setOut(console);
		String printed = out.toString("UTF-8");
		for(String text : expected) assertTrue(printed, printed.contains(text));
		return printed;
	}

	@Test
	public void createsDestinations() throws Exception
	{
		check("Ana op\nAna /slc Nether\nAna /slc\nAna /slc ab\nAna /slc nether", "§aNether §2a été créée", "/slc <nom>", "entre 3 et 12", "nether§c existe");
	}

	@Test
	public void listsAndRemovesDestinations() throws Exception
	{
		assertFalse(check("Ana op\nAna /slc farm\nAna /slr farm\nAna /slr farm\nAna /slc home\nAna /sll", "farm §2a été supprimée", "farm§c n'existe", "§ehome").contains("§efarm"));
		// A fresh server must list home again, so this relies on what the first call saved in the
		// shared temporary folder.
		check("Ana op\nAna /sll", "§ehome");
	}

	@Test
	public void makesTeleportSigns() throws Exception
	{
		check("Ana op\nAna /slc nether\nAna sign [SLOC] Nether\nAna sign [sloc] unknown\nAna sign [sloc]", "avec succès", "unknown §en'existe", "pas mis le nom");
	}

	@Test
	public void sneakingOverSignTeleports() throws Exception
	{
		// The sign goes two blocks under Ana at 5 64 5; sneaking must end with Ana back at 0 64 0,
		// where spawn was created.
		assertTrue(check("Ana op\nAna /slc spawn\nAna at world 5 64 5\nAna sign [sloc] Spawn\nBob op\nAna sneak", "Bob hears BLAZE_BREATH\nBob sees MOBSPAWNER_FLAMES").endsWith("Ana is at world 0.0 64.0 0.0\n"));
	}

	@Test
	public void refusesConsoleAndPlayersWhoAreNoOperators() throws Exception
	{
		String printed = check("/sll\nBob /sll\nBob /slc home\nBob /slr home\nBob sign [sloc] home\nAna op\nAna /slc home\nAna sign [sloc] home\nBob sneak", "Seuls les joueurs", "de créer ce type");
		// Four parts from split means three refusal messages to Bob, since more output follows the
		// last one.
		assertEquals(4, printed.split("Bob: §cDésolé").length);
		assertFalse(printed.contains("Bob is at"));
	}

	@Test
	public void showsVersion() throws Exception
	{
		check("Ana /sneakloc", "Ver 1.0.0");
	}
}
