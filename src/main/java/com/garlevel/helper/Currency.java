/*
 * Stores gem and gold-coin amounts in an encoded form: add turns a plain amount into
 * ((v*37+83)*61)+46 and get reverses it. Each adjust method decodes value, applies the change,
 * re-encodes the result and caches it in gemsActual or goldCoinsAtLevel.
 */
package com.garlevel.helper;

public class Currency{

	private int firstOperationFactor = 37;
	private int secondOperationFactor = 83;
	private int thirdOperationFactor = 61;
	private int fourthOperationFactor = 46;

	private int gemsActual;
	
	private int goldCoinsAtLevel;
	
	public int getOriginal(int value) {
		return get(value);
	}
	
	public int setAtStart(int value){
		return  add(value);
	}
	
	public int  getGemsByAdd(int value, int addValue){
		return gemsActual = add(get(value) + addValue);
	}
	
	public int  getGemsBySub(int value, int subValue){
		return gemsActual = add(get(value) - subValue);
	}
	
	public int  getGoldCoinsByAdd(int value, int addValue){
		return goldCoinsAtLevel = add(get(value) + addValue);
	}
	
	public int  getGoldCoinsBySub(int value, int subValue){
		return goldCoinsAtLevel = add(get(value) - subValue);
	}
	
	private int get(int value) {
		int step = value - fourthOperationFactor;
		// Encoded values below that of amount 0, such as those of negative amounts, decode to 0.
		if(step < 0){
			return 0;
		}
		step = step / thirdOperationFactor;
		step = step - secondOperationFactor;
		if(step < 0){
			return 0;
		}
		return (step / firstOperationFactor);
	}
	
	private int add(int value) {
		int result;
		// Example: add(10) = (370+83)*61+46 = 27679, and get(27679) gives back 10.
		result = value * firstOperationFactor;
		result = result + secondOperationFactor;
		result = result * thirdOperationFactor;
		result = result + fourthOperationFactor;
		return result;
	}
}
