/*
 * Draws one frame of a GTantra sheet, chosen with setFrameIdAndGt, centred horizontally at y equal
 * to the control height, and reports that frame's size as the preferred size.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.controls.CustomControl;

public class GTFrameControl extends CustomControl {
	
	private int frameId;
	public GTantra tantra;
	public GTFrameControl(int controlId) {
		super(controlId);
	}

	@Override
	public void paint(Canvas g, Paint p) {
		// Until setFrameIdAndGt supplies a tantra, nothing is drawn and both preferred sizes fall
		// back to 10.
		if(tantra != null){
			tantra.DrawFrame(g, frameId, getWidth() >> 1, getHeight(), 0);
		}
		
	}
	
	public void setFrameIdAndGt(GTantra tantra, int frameId){
		this.tantra = tantra;
		this.frameId = frameId;
	}
	
	@Override
	public int getPreferredHeight() {
		if(tantra == null){
			return 10;
		}else{
			return tantra.getFrameHeight(frameId);
		}
	}

	@Override
	public int getPreferredWidth() {
		if(tantra == null){
			return 10;
		}else{
			return tantra.getFrameWidth(frameId);
		}
	}

	@Override
	public int getClassCode() {
		return -1;
	}

}
