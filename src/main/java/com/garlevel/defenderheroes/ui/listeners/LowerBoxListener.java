/*
 * Single callback that receives one integer value from a lower box.
 */
package com.garlevel.defenderheroes.ui.listeners;

public interface LowerBoxListener {
	
	public void	listen(int x );
}
