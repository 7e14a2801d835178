/*
 * Base for screens with soft keys. paintScreen draws the subclass's paint output and then the left
 * and right soft key labels over it. Key presses and pointer releases on those labels become
 * listener.listenSoftKeys(0) for left or (1) for right. Subclasses supply paint and keyPressed,
 * and a listener is attached with setListener.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.ui.listeners.MenuEventListener;
import com.garlevel.localization.LocalizationManager;
import com.garlevel.util.Util;

public abstract class CustomCanvas {

	protected abstract void paint(Canvas canvas, Paint paint);

	protected abstract void keyPressed(int keyCode);

	public String title;

	public String rsk;

	public String lsk;

	public MenuEventListener listener;

	public CustomCanvas(String lsk, String rsk, String title) {

		this.lsk = lsk;
		this.rsk = rsk;
		this.title = title;

	}

	public void paintScreen(Canvas canvas, Paint paint) {

		paint(canvas, paint);
		paintSoftKeyBar(canvas, paint);
	}

	public void paintSoftKeyBar(Canvas canvas, Paint paint) {


		Constant.MENU_GFONT_FIRST.setColor(6);
		// Right-aligns the right label 3 px from the screen edge; for example, a screen width of
		// 480 and a label width of 60 give RSK_X 417. handlePointerReleased reuses this value, so
		// it reflects the last paint.
		Constant.RSK_X = Constant.SCREEN_WIDTH - (Constant.MENU_GFONT_FIRST.getStringWidth( rsk )+3);
		
		// Both labels are vertically centred on LSK_Y using half the height of localized text 2,
		// not the height of their own text.
		Constant.MENU_GFONT_FIRST.drawString(canvas, lsk, Constant.LSK_X, Constant.LSK_Y - (Constant.MENU_GFONT_FIRST.getStringHeight(LocalizationManager.getStringFromTextVector(2) ) >> 1), 5, paint);

		Constant.MENU_GFONT_FIRST.drawString(canvas, rsk, Constant.RSK_X, Constant.LSK_Y - (Constant.MENU_GFONT_FIRST.getStringHeight(LocalizationManager.getStringFromTextVector(2) ) >> 1), 5, paint);
	}

	public void callKeyPress(int softKey, int actualkeyCode) {

		if (listener != null) {

			// The left and right checks are independent, and keyPressed runs after them whether or
			// not a soft key matched.
			if (Util.isLeftSoftkeyPressed(softKey, actualkeyCode)) {
				listener.listenSoftKeys(0);
			}

			if (Util.isRightSoftkeyPressed(softKey, actualkeyCode)) {
				listener.listenSoftKeys(1);
			}

		}

		keyPressed(actualkeyCode);
	}

	public boolean handlePointerReleased(int x, int y) {

		 // Hit areas are padded by SOFT_KEY_PADDING, except that the left area gets no padding on
		 // its left side. Left is tested first, and a true result means the release was consumed.
		 if(Util.isInRect( Constant.LSK_X, Constant.LSK_Y -Constant.SOFT_KEY_PADDING, Constant.MENU_GFONT_FIRST.getStringWidth(lsk) +Constant.SOFT_KEY_PADDING, Constant.MENU_GFONT_FIRST.getStringHeight(lsk)+ Constant.SOFT_KEY_PADDING*2, x, y)){
			listener.listenSoftKeys(0);
			return true;
		}
		else if(Util.isInRect( Constant.RSK_X -Constant.SOFT_KEY_PADDING, Constant.LSK_Y -Constant.SOFT_KEY_PADDING, Constant.MENU_GFONT_FIRST.getStringWidth(rsk) +Constant.SOFT_KEY_PADDING*2, Constant.MENU_GFONT_FIRST.getStringHeight(rsk)+ Constant.SOFT_KEY_PADDING*2, x, y)){
			listener.listenSoftKeys(1);
			return true;
		}
		return false;
	}

	public void handlePointerDragged(int x, int y) {
		
	}
	
	public void setListener(MenuEventListener listener) {
		this.listener = listener;
	}
}
