/*
 * Draws the first layer of loadingEffect at a stored position. init records the position and
 * caches layer 0, swallowing any exception. It must run before paintLayer, which paints that
 * cached layer with fixed zero offsets.
 */
package com.garlevel.defenderheroes.model;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectLayer;

public class LoadingEffectItem {
	
	private Effect loadingEffect;
	private EffectLayer loadingLayer;
	private int effectX;
	private int effectY;
	
public void init(int effectX, int effectY ){
		this.effectX = effectX;
		this.effectY = effectY;
		try {
			loadingLayer = ((EffectLayer) loadingEffect.getEffectLayers().elementAt(0)); 
		} catch (Exception e) {
		}
			
	}

public void paintLayer(Canvas canvas,Paint paint) {	
	loadingLayer.paint(canvas, effectX, effectY, 0, true, 0, 0, 0, 0, loadingEffect,paint);
}

public int getEffectX() {
	return effectX;
}

public void setEffectX(int effectX) {
	this.effectX = effectX;
}

public int getEffectY() {
	return effectY;
}

public void setEffectY(int effectY) {
	this.effectY = effectY;
}

}
