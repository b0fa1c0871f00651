package me.meldetor.genderz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.StandInServer;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class GenderTest {
	/**
	 * JUnit makes a new instance for each test method, so this buffer holds only the current
	 * test's messages, each written as "name: message".
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;
	private StandInServer.OnlinePlayer steve;

	@BeforeEach
	void loadPlugin() throws Exception {
		server = new StandInServer(new PrintStream(out, true, "UTF-8"));
		steve = server.join("Steve", "gender.male", "gender.female", "gender.reset", "gender.list", "gender.help");
	}

	private String printed() throws Exception {
		return out.toString("UTF-8");
	}

	@Test
	void enablingRegistersThePlugin() {
		assertEquals(1, server.listeners.size());
	}

	@ParameterizedTest
	@CsvSource({"gender male, §b", "Gender Female, §d", "gender reset, §f", "gender potato, §c"})
	void genderColoursTheName(String command, String colour) {
		server.dispatchCommand(steve, command);
		assertEquals(colour + "Steve", steve.displayName);
	}

	@Test
	void listShowsTheGenders() throws Exception {
		server.dispatchCommand(steve, "gender list");
		assertTrue(printed().contains("Steve: §bMale§f - /Gender Male\n"));
		assertTrue(printed().contains("Steve: §0This is a secret gender - /Gender Potato\n"));
	}

	@Test
	void helpShowsEveryCommand() throws Exception {
		server.dispatchCommand(steve, "gender help");
		assertTrue(printed().contains("Steve: §e/gender list§f - List all genders\n"));
	}

	@Test
	void noArgumentIsAnError() throws Exception {
		server.dispatchCommand(steve, "gender");
		// The whole output is compared here, not just a substring, so this also checks that
		// exactly one message was sent.
		assertEquals("Steve: §7[§9Gender§7]§c Error please use /gender help for more infomation\n", printed());
	}

	@Test
	void theConsoleGetsNoGender() throws Exception {
		server.dispatchCommand(server.getConsoleSender(), "gender male");
		assertEquals("CONSOLE: §cOnly players can get genders set!\n", printed());
	}

	@Test
	void noPermissionLeavesTheName() {
		StandInServer.OnlinePlayer alex = server.join("Alex");
		server.dispatchCommand(alex, "gender male");
		// The name keeps its plain join value, so no nick command ran for a player lacking the
		// permission.
		assertEquals("Alex", alex.displayName);
	}
}
