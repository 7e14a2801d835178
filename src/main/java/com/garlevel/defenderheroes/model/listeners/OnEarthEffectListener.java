/*
 * Single sink through which OnEarthEffect objects are handed to a vector.
 */
package com.garlevel.defenderheroes.model.listeners;

import com.garlevel.defenderheroes.model.weapon.OnEarthEffect;

public interface OnEarthEffectListener {

	public void addIntoEffectVect(OnEarthEffect earthEffect);
}
