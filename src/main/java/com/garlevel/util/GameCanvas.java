package com.garlevel.util;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Display;
import android.view.WindowManager;

import com.garlevel.defenderheroes.controller.ZombieCanvas;

public abstract class GameCanvas {

	
	/**
	 * The parent DrawView who is responsible to hold this esential class object.
	 */ 
	protected DrawView parentView;
	public static final int FPS = 5;
	/**
	 * 1000 / 5 = 200 ms per frame. The literal is used rather than FPS, so changing FPS does not
	 * change this.
	 */
	public final static int WAIT_TIME = 1000 / 5;
	public static boolean shutDown = false;
	private long timeStore;

	/**
	 * Static, so the most recently constructed canvas sets it. getWidth and getHeight need a
	 * canvas to exist first.
	 */
	protected static Context context;

	protected GameCanvas(Context demoApp) {
		context = demoApp;
		Resources.getInstance();
		Resources.init(context);
	}
	
	/**
	 * The update method which is called all every frame.
	 * 
	 */ 
	
	public abstract void update();
	

	/**
	 * The paint method.
	 * 
	 */
	public abstract void paint(Canvas g);
	
	/**
	 * Gets the touch event
	 * Called then actual touch event occurs.
	 * 
	 */
	public abstract void pointerPressed(int x, int y) ;
	public abstract void pointerReleased(int x, int y) ;
	public abstract void pointerDragged(int x, int y) ;
	
	/**
	 * Accelorometer event listener.
	 */
	public void accelorometerListener(int event){};
	
	/**
	 * Notifies the object when canvas is shown.
	 */
	public abstract void showNotify();
	
	/**
	 * Notifies the object when canvas is hide.
	 */
	public abstract void hideNotify();
	/**
	 * Sets the reference of the parent.
	 * @param parentView {@link DrawView}
	 */
	public void setParent(DrawView parentView){
		this.parentView = parentView;
	}

	/**
	 * Gets the width of screen.
	 * @return width
	 */
	public static int getWidth(){
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// Width is the longer side and height the shorter, so sizes are always landscape. For
		// example, a 1080x1920 display gives width 1920 and height 1080.
		return Math.max(display.getWidth(), display.getHeight());
	}
	
	
	/**
	 * Gets the height of screen.
	 * @return height
	 */
	public static int getHeight(){
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		return Math.min(display.getWidth(), display.getHeight());
	}
	
	/**
	 * Called to notify the class to destroy it's object and intern complete game too.
	 */
	public void shutDown(){
		// A static flag, so it applies to every instance.
		shutDown = true;
	}

	/**
	 * Factory method which return an instance of Main class
	 * @param demoApp {@link Context}
	 * @return
	 */
	public static GameCanvas getNewInstance(Context demoApp) {
		// Always creates a ZombieCanvas.
		GameCanvas instance = new ZombieCanvas(demoApp);
		return instance;
	}

	public abstract int getSplashScreenId();
	

}
