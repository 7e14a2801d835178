/*
 * Stand-in for the maker's UI toolkit (com.garlevel.miniframework), which is not served: a container's slide-in,
 * from an offset back to its place, one step per paint; none when it has no frames.
 */
package com.garlevel.miniframework;

public class StartAnimation {

	final int dx, dy, frames;
	private int frame;

	StartAnimation(int dx, int dy, int frames) {
		this.dx = dx;
		this.dy = dy;
		this.frames = frames;
	}

	public boolean isAnimationOver() {
		return frame >= frames;
	}

	/** true ends the slide at once; false starts it over. */
	public void setIsAnimationOver(boolean over) {
		frame = over ? frames : 0;
	}

	void step() {
		if (frame < frames) {
			frame++;
		}
	}

	int offset(int distance) {
		return frames == 0 ? 0 : distance * (frames - frame) / frames;
	}
}
