/*
 * Maps a level number to the heroes available in that level as a five-slot array of hero indices,
 * with -1 marking an empty slot. Each call allocates a fresh array, so a caller may change the
 * result without touching what later calls return. Indices run from 0 to 6, matching the seven
 * entries of the HERO_* arrays in LevelConstant. Each index first appears at the level
 * HERO_OPEN_AT_LEVEL_ARR lists for it, for example index 4 at level 14.
 */
package com.garlevel.defenderheroes.levels;

public class HerosGiven {
	
	public static int[] herosGivenPerLevel(int level) {
		
		// Levels outside 1 to 50, such as 0 or 51, fall to the default branch and return this
		// array of five -1 values, so no hero slot is filled.
		int[] heroArr = new int[]{-1, -1, -1, -1, -1, };
		
		switch (level) {
		case 1:
			heroArr = new int[]{0, -1, -1, -1, -1, };
			break;
		case 2:
			heroArr = new int[]{0, 1, -1, -1, -1, };
			break;
		case 3:
			heroArr = new int[]{0, 1, -1, -1, -1, };
			break;
		case 4:
			heroArr = new int[]{0, 1, 2, -1, -1, };
			break;
		case 5:
			heroArr = new int[]{0, 1, 2, -1, -1, };
			break;
		case 6:
			heroArr = new int[]{0, 1, 2, -1, -1, };
			break;
		case 7:
			heroArr = new int[]{0, 1, 2, -1, -1, };
			break;
		case 8:
			heroArr = new int[]{0, 1, 2, 3, -1, };
			break;
		case 9:
			heroArr = new int[]{0, 1, 2, 3, -1, };
			break;
		case 10:
			heroArr = new int[]{0, 1, 2, 3, -1, };
			break;
		case 11:
			heroArr = new int[]{0, 1, 2, 3, -1, };
			break;
		case 12:
			heroArr = new int[]{0, 1, 2, 3, -1, };
			break;
		case 13:
			heroArr = new int[]{0, 1, 2, 3, -1, };
			break;
		case 14:
			// The order of indices varies between levels (level 14 gives 0, 1, 3, 4 while level 15
			// gives 0, 1, 2, 4, and level 25 starts with 5), so callers cannot assume the slots
			// are sorted or that index 0 comes first.
			heroArr = new int[]{0, 1, 3, 4, -1, };
			break;
		case 15:
			heroArr = new int[]{0, 1, 2, 4, -1, };
			break;
		case 16:
			heroArr = new int[]{0, 1, 2, 4, -1, };
			break;
		case 17:
			heroArr = new int[]{0, 1, 3, 4, -1, };
			break;
		case 18:
			heroArr = new int[]{0, 3, 4, 2, -1, };
			break;
		case 19:
			heroArr = new int[]{0, 3, 4, 2, -1, };
			break;
			
		case 20:
			heroArr = new int[]{0, 1, 3, 5, -1, };
			break;
			
		case 21:
			heroArr = new int[]{0, 1, 5, 3, -1, };
			break;

		case 22:
			heroArr = new int[]{0, 1, 5, 3, -1, };
			break;

		case 23:
			heroArr = new int[]{0, 1, 2, 3, -1, };
			break;
			
		case 24:
			heroArr = new int[]{0, 1, 2, 3, -1, };
			break;
			
		case 25:
			heroArr = new int[]{5, 1, 2, 3, -1, };
			break;
			
		case 26:
			heroArr = new int[]{0, 1, 5, 3, -1, };
			break;
			
		case 27:
			heroArr = new int[]{6, 0, 1, 2, -1, };
			break;
			
		case 28:
			heroArr = new int[]{6, 0, 3, 2, -1, };
			break;
			
		case 29:
			heroArr = new int[]{4, 0, 3, 2, -1, };
			break;
			
		case 30:
			heroArr = new int[]{6, 0, 3, 1, -1, };
			break;
			
		case 31:
			heroArr = new int[]{3, 6, 0, 2, -1, };
			break;
			
		case 32:
			heroArr = new int[]{4, 0, 3, 1, -1, };
			break;
			
		case 33:
			heroArr = new int[]{4, 3, 1, 2, -1, };
			break;
			
		case 34:
			heroArr = new int[]{5, 3, 1, 6, -1, };
			break;
			
		case 35:
			heroArr = new int[]{0, 1, 2, 3, -1, };
			break;
			
		case 36:
			heroArr = new int[]{0, 1, 2, 3, -1, };
			break;
			
		case 37:
			heroArr = new int[]{0, 1, 2, 3, -1, };
			break;
			
		case 38:
			heroArr = new int[]{0, 1, 3, 5, -1, };
			break;
			
		case 39:
			heroArr = new int[]{0, 1, 3, 5, -1, };
			break;
			
		case 40:
			heroArr = new int[]{0, 1, 3, 5, -1, };
			break;
			
		case 41:
			// The fifth slot stays -1 up to level 40 and holds a hero only from level 41 on.
			heroArr = new int[]{0, 1, 3, 5, 4, };
			break;
			
		case 42:
			heroArr = new int[]{0, 1, 3, 5, 4, };
			break;
			
		case 43:
			heroArr = new int[]{0, 1, 3, 5, 4, };
			break;

		case 44:
			heroArr = new int[]{0, 1, 3, 5, 4, };
			break;
			
		case 45:
			heroArr = new int[]{0, 1, 3, 5, 4, };
			break;
			
		case 46:
			heroArr = new int[]{0, 1, 3, 5, 4, };
			break;
		case 47:
			heroArr = new int[]{0, 1, 3, 5, 4, };
			break;
		case 48:
			heroArr = new int[]{0, 1, 3, 5, 4, };
			break;
			
		case 49:
			heroArr = new int[]{0, 1, 3, 5, 4, };
			break;
		case 50:
			heroArr = new int[]{0, 1, 3, 5, 4, };
			break;
			
		default:
			break;
		}
		
		return heroArr;
	}

}
