/*
 * Looks up WalkingLane objects at start, by coordinates or by lane type, and computes an enemy x
 * for help from the lane type and two distances.
 */
package com.garlevel.defenderheroes.model.listeners;

import com.garlevel.defenderheroes.model.lanes.WalkingLane;

public interface LaneListener {

    public WalkingLane getLaneOfAlliceGenerationAtStart();
    public WalkingLane getLaneWhenXYChanges(int x, int y);
    public WalkingLane getLane(int laneType);
    public int getEnemyXAtHelp(int laneType, int totalPathWidth,
                               int distanceToTravel);

}
