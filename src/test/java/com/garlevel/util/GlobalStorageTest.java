/*
 * Stores a String, an Integer, a Long and a Date in GlobalStorage and reads each back as its own
 * type. It then checks that a removed key and a never-stored key both read as null.
 */
package com.garlevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE)
public class GlobalStorageTest {

	@Test
	public void valuesComeBackAsTheirTypes() {
		GlobalStorage storage = GlobalStorage.getInstance();
		storage.init(RuntimeEnvironment.getApplication(), true);
		Date date = new Date(1234567890123L);
		storage.addValue("premium", "true");
		storage.addValue("rewardVideoCounter", 3);
		storage.addValue("lastrewardtime", 1234567890123L);
		storage.addValue("supply", date);

		assertEquals("true", (String) storage.getValue("premium"));
		assertEquals(Integer.valueOf(3), (Integer) storage.getValue("rewardVideoCounter"));
		assertEquals(Long.valueOf(1234567890123L), (Long) storage.getValue("lastrewardtime"));
		// Date equality compares the millisecond value, so this proves the same instant came back.
		assertEquals(date, (Date) storage.getValue("supply"));
		storage.remove("premium");
		assertNull(storage.getValue("premium"));
		assertNull(storage.getValue("missing"));
	}
}
