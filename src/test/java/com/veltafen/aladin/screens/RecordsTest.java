/*
 * Checks that score, coin total and sound setting outlive a restart. The MIDlet runs twice, in
 * child JVMs that share a temporary home folder and keep their record stores as files. Each child
 * prints the records it found before saving anything.
 */
package com.veltafen.aladin.screens;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;

import org.junit.Test;
import org.microemu.app.Headless;

public class RecordsTest {

	/** One run of the MIDlet with record stores on disk: saves the records or only reads them */
	public static void main(String[] args) {
		// The records are backed by files here, unlike the in-memory stores that Phone boots with.
		Headless.main(new String[] { "--usesystemclassloader", "--rms", "file",
				MainMidlet.class.getName() });
		Phone.waitFor(HomeScreen.class);
		String read = RMSData.getScore() + " " + RMSData.getClassicGameTotalCoins() + " "
				+ RMSData.isSoundEnabled();
		// The values are saved only after reading, so the save run prints the defaults.
		if (args[0].equals("save")) {
			RMSData.setScore(4321);
			RMSData.setClassicGameTotalCoins(2345);
			RMSData.setSoundEnabled(false);
		}
		System.out.println("records: " + read);
		System.exit(0);
	}

	private static String run(File home, String mode) throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-Djava.awt.headless=true", "-Duser.home=" + home, "-cp",
				System.getProperty("java.class.path"), RecordsTest.class.getName(), mode)
				.redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
		String line, records = null;
		while ((line = out.readLine()) != null) {
			// Only the marked line is kept. The rest of the output, with stderr merged in, is
			// skipped, and "records: " is 9 characters long.
			if (line.startsWith("records: "))
				records = line.substring(9);
		}
		p.waitFor();
		return records;
	}

	@Test
	public void recordsOutliveARestart() throws Exception {
		File home = Files.createTempDirectory("alladin").toFile();
		// Of the defaults, only score 0 and sound on are checked, not the coin total.
		String[] defaults = run(home, "save").split(" ");
		assertEquals("0", defaults[0]);
		assertEquals("true", defaults[2]);
		assertEquals("4321 2345 false", run(home, "read"));
	}
}
