/*
 * The static Starter loop on the main looper keeps calling paintFrame, which updates and paints
 * the GameCanvas into an off-screen bitmap and invalidates, so onDraw only copies the latest
 * frame. The constructor makes sure GlobalStorage is initialised before the canvas, saved or new,
 * is attached to this view. Input and frames share the main thread, so touches and keys reach the
 * canvas between frames rather than during one.
 */
package com.garlevel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.garlevel.defenderheroes.controller.ZombieCanvas;

/**
 * The View that shows the game. Its frame loop runs on the main thread: every
 * GameCanvas.WAIT_TIME ms a frame updates and paints the GameCanvas into a bitmap of the
 * screen's size and invalidates the view, and onDraw shows that bitmap. Touches go to the canvas
 * as pointer events on the same thread.
 */
public class DrawView extends View {

	/**
	 * The frame loop; one runs at a time, for the view that started it last.
	 */
	public static final Starter starter = new Starter();

	private GameCanvas gameCanvas;
	/**
	 * Reused from frame to frame and rebuilt only when the canvas size changes; it stays null
	 * until the first frame, so onDraw draws nothing before then.
	 */
	private Bitmap frame;

	/**
	 * Keeps the saved canvas if there is one, else makes a new one.
	 */
	public DrawView(Context context, Object saved) {
		super(context);
		// The first place the game has a Context, before anything reads the storage.
		if (!GlobalStorage.getInstance().isInit()) {
			GlobalStorage.getInstance().init(context, true);
		}
		// saved must be a GameCanvas or null; any other object fails the cast with a
		// ClassCastException.
		gameCanvas = saved != null ? (GameCanvas) saved : GameCanvas.getNewInstance(context);
		gameCanvas.setParent(this);
		setFocusable(true);
	}

	public GameCanvas getCanvas() {
		return gameCanvas;
	}

	/**
	 * Starts the frame loop unless it is working already.
	 */
	public void threadStart() {
		starter.start(this);
	}

	public void threadStop() {
		starter.stop();
	}

	/**
	 * One frame: the canvas updates and paints into the bitmap.
	 */
	void paintFrame() {
		int width = GameCanvas.getWidth();
		int height = GameCanvas.getHeight();
		// A new size, e.g. 800x480 becoming 1280x720, makes a new bitmap; otherwise the same one
		// is painted over.
		if (frame == null || frame.getWidth() != width || frame.getHeight() != height) {
			frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}
		gameCanvas.update();
		gameCanvas.paint(new Canvas(frame));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (frame != null) {
			canvas.drawBitmap(frame, 0, 0, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		// The masked action drops the pointer index, so secondary-finger actions such as
		// ACTION_POINTER_DOWN match no case, and only the primary pointer's position is read.
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			gameCanvas.pointerPressed(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			gameCanvas.pointerDragged(x, y);
			break;
		case MotionEvent.ACTION_UP:
		// A cancel counts as a release, so a gesture that the system takes away still ends the
		// press on the canvas.
		case MotionEvent.ACTION_CANCEL:
			gameCanvas.pointerReleased(x, y);
			break;
		}
		return true;
	}

	/*
	 * Keys go to the canvas's key methods and on to the activity (Back stays with it).
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (gameCanvas instanceof ZombieCanvas) {
			// A held key sends events with a repeat count above zero; these go to keyRepeated, not
			// to a second keyPressed.
			if (event.getRepeatCount() > 0) {
				((ZombieCanvas) gameCanvas).keyRepeated(keyCode);
			} else {
				((ZombieCanvas) gameCanvas).keyPressed(keyCode);
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (gameCanvas instanceof ZombieCanvas) {
			((ZombieCanvas) gameCanvas).keyReleased(keyCode);
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * The frame loop, posted to the main looper: a frame, then the next one WAIT_TIME ms after
	 * this one began. It ends on threadStop or when the game shuts down.
	 */
	public static class Starter implements Runnable {

		/**
		 * True while the loop is scheduled.
		 */
		public boolean working;
		private final Handler handler = new Handler(Looper.getMainLooper());
		private DrawView view;

		void start(DrawView drawView) {
			if (working) {
				return;
			}
			// A loop cleared only through the flag may still be posted; it is replaced.
			handler.removeCallbacks(this);
			view = drawView;
			working = true;
			handler.post(this);
		}

		void stop() {
			working = false;
			handler.removeCallbacks(this);
		}

		@Override
		public void run() {
			// The check comes before every frame, so a stop made inside a frame, or a game
			// shutdown, ends the loop at the next tick; clearing working lets a later start
			// through.
			if (!working || GameCanvas.shutDown) {
				working = false;
				return;
			}
			long begin = SystemClock.uptimeMillis();
			view.paintFrame();
			// Timing from the frame's start keeps the period at WAIT_TIME: with WAIT_TIME 50 and a
			// 20 ms frame the next run comes 30 ms later, and a frame longer than WAIT_TIME makes
			// the next one run as soon as the looper is free.
			handler.postAtTime(this, begin + GameCanvas.WAIT_TIME);
		}
	}
}
