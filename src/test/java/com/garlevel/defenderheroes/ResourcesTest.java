/*
 * Looks up the app-name string and the icon drawable under Robolectric through the ids in R. The
 * test fails if either id does not lead to the packaged resource, or if the name is not exactly
 * "Defender Heroes".
 */
package com.garlevel.defenderheroes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void appResourcesLoadThroughTheHandWrittenIds() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals("Defender Heroes", context.getText(R.string.app_name).toString());
		assertNotNull(context.getDrawable(R.drawable.icon));
	}
}
