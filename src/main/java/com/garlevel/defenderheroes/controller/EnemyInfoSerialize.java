/*
 * A lazily created single factory that rebuilds stored objects from their class code during
 * deserialization.
 */
package com.garlevel.defenderheroes.controller;

import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;

public class EnemyInfoSerialize extends Serilize {

    private static EnemyInfoSerialize reff = null;

    private EnemyInfoSerialize() {};

    public static EnemyInfoSerialize getInstance() {
        if (reff == null) {
            reff = new EnemyInfoSerialize();
        }
        return reff;
    }

    /**
     * Code 0 matches EnemyInfoStore.getClassCode and yields an empty store to be filled; any other
     * code yields null.
     */
    @Override
    public Serilizable getClassObject(int classCode, int id, int otherId) {
        switch (classCode) {
            case 0:
                return new EnemyInfoStore();
            default:
                break;
        }
        return null;
    }
}
