/*
 * Stand-in for the maker's UI toolkit (com.garlevel.miniframework), which is not served: what a control sends to
 * its screen's EventManager.
 */
package com.garlevel.miniframework;

/**
 * Event ids: 0 when a pointer is pressed on a selectable control (or a soft key given to addSoftKeyEvent is
 * pressed), 4 when it is released on the control it was pressed on (or the soft key is released). The pause menu
 * acts on 0, at once on the press; every other screen acts on 4, a completed tap. A drag that scrolls drops the press,
 * so it sends no 4.
 */
public class Event {

	private final int eventId;
	private final Control source;

	Event(int eventId, Control source) {
		this.eventId = eventId;
		this.source = source;
	}

	public int getEventId() {
		return eventId;
	}

	public Control getSource() {
		return source;
	}
}
