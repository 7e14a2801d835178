/*
 * Collects heroes through fillVector into a vector that remove empties, and records one dragged
 * hero. fillVector accepts null and duplicates, as Vector.add does.
 */
package com.garlevel.defenderheroes.model.characters;

import java.util.Vector;

public class HeroShuffle {

    private Hero draggedHero;
    private Vector shuffleCharactersVect = new Vector();

    public HeroShuffle() {
    }

    public void remove() {
        if (shuffleCharactersVect != null && shuffleCharactersVect.size() > 0) {
            shuffleCharactersVect.removeAllElements();
        }
        
    }

    public void fillVector(Hero shuffleCharacter) {
        shuffleCharactersVect.add(shuffleCharacter);
    }

    public void setDraggedHero(Hero draggedHero) {
        this.draggedHero = draggedHero;
    }
}
