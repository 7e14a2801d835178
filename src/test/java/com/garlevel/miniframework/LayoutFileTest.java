package com.garlevel.miniframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;

@RunWith(RobolectricTestRunner.class)
public class LayoutFileTest {

	/** A custom control as the game writes them: made by the loader from its class name. */
	public static class Probe extends CustomControl {
		@Override
		public void paint(Canvas canvas, Paint paint) {
		}

		@Override
		public int getPreferredWidth() {
			return 30;
		}

		@Override
		public int getPreferredHeight() {
			return 20;
		}

		@Override
		public int getClassCode() {
			return -1;
		}
	}

	private final List<String> events = new ArrayList<String>();
	private final EventManager recorder = new EventManager() {
		@Override
		public void event(Event event) {
			events.add(event.getEventId() + ":" + event.getSource().getId());
		}
	};

	@Test
	public void exitPopupLoadsAndATapOnNoSendsPressThenRelease() throws Exception {
		byte[] data = GTantra.getFileByteData("/exitPopup.menuex", RuntimeEnvironment.getApplication());
		ScrollableContainer root = Util.loadContainer(data, 360, 640, 1280, 800, true);
		root.setEventManager(recorder);
		assertTrue(Util.findControl(root, 1) instanceof ScrollableContainer);
		assertTrue(Util.findControl(root, 2) instanceof MultilineTextControl);
		assertTrue(Util.findControl(root, 10) instanceof TextControl);
		Control no = Util.findControl(root, 4);
		assertTrue(no instanceof ImageControl);
		int x = Util.getActualX(no) + no.getWidth() / 2, y = Util.getActualY(no) + no.getHeight() / 2;
		root.pointerPressed(x, y);
		root.pointerReleased(x, y);
		root.pointerPressed(x, y);
		root.pointerReleased(5, 5);
		assertEquals("[0:4, 4:4, 0:4]", events.toString());
	}

	@Test
	public void customControlIsMadeFromItsClassNameWithTheFileId() throws Exception {
		String file = "3 container - 0 0 100 100 layout=v,0,0\n7 " + Probe.class.getName() + " 3 0 0 0 0\n";
		ScrollableContainer root = Util.loadContainer(file.getBytes("UTF-8"), 100, 100, 200, 200, true);
		Control probe = Util.findControl(root, 7);
		assertTrue(probe instanceof Probe);
		assertEquals(30, probe.getWidth());
		assertEquals(85, Util.getActualX(probe));
		assertEquals(90, Util.getActualY(probe));
	}
}
