/*
 * Checks, with Robolectric's application Context, that a record written through Util.updateRecord
 * is read back by name after GlobalStorage is initialised again, and that it lies as the file
 * rms/gamerms under the app's files directory.
 */
package com.garlevel.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.content.Context;

@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE)
public class UtilRecordTest {

	@Test
	public void recordSurvivesANewStart() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		GlobalStorage.getInstance().init(app, true);
		assertNull(Util.getRmsData("gamerms"));

		Util.updateRecord("gamerms", new byte[] { 1, 2, 3 });
		// The second write must replace the first, so only {4, 5} is expected back, not {1, 2, 3,
		// 4, 5}.
		Util.updateRecord("gamerms", new byte[] { 4, 5 });

		// A new start reads the file again through a freshly given Context.
		GlobalStorage.getInstance().init(app, false);
		assertArrayEquals(new byte[] { 4, 5 }, Util.getRmsData("gamerms"));
		assertTrue(new File(app.getFilesDir(), "rms/gamerms").isFile());
		assertNull(Util.getRmsData("other"));
	}
}
