/*
 * Runs a text script of player actions against the launched game and prints the game's state after
 * each step. GameHost.launch starts the app once. Then each line of the file named by the system
 * property "script" is split on whitespace and sent to one GameHost call, with coordinates and
 * counts read through Integer.parseInt. GameHost.status() is printed after launch and after every
 * step, so each step in the output is paired with what followed it.
 */
package com.garlevel.defenderheroes;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: `mvn -q test -Dtest=Play -Dscript=FILE` launches the app and plays a script, one step a line:
 * tap X Y, drag X1 Y1 X2 Y2, back, wait N (frames), restart, shot NAME (target/shots/NAME.png); # starts a comment.
 * After each step it prints the canvas state, the in-game state and the gems.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	@Test
	public void play() throws Exception {
		GameHost host = new GameHost().launch();
		System.out.println("launch: " + GameHost.status());
		for (String line : Files.readAllLines(new File(System.getProperty("script")).toPath())) {
			String[] w = line.trim().split("\\s+");
			// A blank line trims to "" and splits into one empty word, so the isEmpty check skips
			// it along with "#" comments.
			if (w[0].isEmpty() || w[0].startsWith("#")) {
				continue;
			}
			switch (w[0]) {
			case "tap":
				host.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
				break;
			case "drag":
				host.drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
				break;
			case "back":
				host.back();
				break;
			case "wait":
				host.frames(Integer.parseInt(w[1]));
				break;
			case "restart":
				host.restart();
				break;
			case "shot":
				host.shot(new File("target/shots/" + w[1] + ".png"));
				break;
			default:
				// An unknown word ends the run with this exception. A missing argument fails
				// earlier on the array index, and a non-number fails in parseInt.
				throw new IllegalArgumentException("unknown step: " + line);
			}
			System.out.println(line.trim() + ": " + GameHost.status());
		}
	}
}
