package com.garlevel.util;

import java.io.InputStream;

public class ArrayUtil {

	/**
	 * Scratch buffers, one per supported width, shared by every call to read and overwritten on
	 * each read.
	 */
	private static byte byte1[] = new byte[1];
	private static byte byte2[] = new byte[2];
	private static byte byte3[] = new byte[3];
	private static byte byte4[] = new byte[4];

	/**
	 * This method read a couple of diamention array from given Input Stream
	 * 
	 * @param is
	 *            Input Stream object
	 * @param index
	 *            which row you wants to read
	 * @return int Array at particular (index) location
	 * @throws Exception
	 */
	public static int[] readTwoDimentionArray(InputStream is, int index) throws Exception {
		// Layout: 3-byte row count, 1-byte element width, one 2-byte length per row, then every
		// row's elements in row order. index must be below the row count, or this line throws.
		int firstDim = readSignedInt(is, 3);
		int arrayBitSize = readSignedInt(is, 1);
		int[] secondDimArray = new int[firstDim];

		// read size array for Second Dim
		for (int i = 0; i < firstDim; i++) {
			secondDimArray[i] = readSignedInt(is, 2);
		}
		int requiredCoulmeSize = secondDimArray[index];

		int firstDimCoulm[] = new int[requiredCoulmeSize];

		for (int i = 0; i < firstDim; i++) {
			// read the particular index
			for (int j = 0; j < secondDimArray[i]; j++) {
				if (i == index) {
					firstDimCoulm[j] = readSignedInt(is, arrayBitSize);
				} else {
					is.skip(arrayBitSize);
				}
			}
			// The stream is closed as soon as the wanted row is read, so the caller cannot read
			// anything after it.
			if (i == index) {
				// no need to read if we got alrdy
				is.close();
				return firstDimCoulm;
			}

		}
		is.close();
		return null;

	}

	/**
	 * this method read Three diamention array from given Input Stream
	 * 
	 * @param is
	 *            InputStream object
	 * @param index
	 *            which row you wants to read
	 * @return int[][] Array at particular (index) location
	 * @throws Exception
	 */
	public static int[][] readThreeDimentionArray(InputStream is, int index) throws Exception {

		// Layout: 3-byte count, 1-byte element width, 2-byte second-dimension lengths for every
		// row, 2-byte third-dimension lengths for every entry, then all elements in order.
		int firstDim = readSignedInt(is, 3);
		int arrayBitSize = readSignedInt(is, 1);
		int[][] secondDimArray = new int[firstDim][];

		// read size array for Second Dim
		for (int i = 0; i < firstDim; i++) {
			secondDimArray[i] = new int[readSignedInt(is, 2)];
		}

		// read size array for third Dim
		for (int i = 0; i < firstDim; i++) {
			for (int j = 0; j < secondDimArray[i].length; j++) {
				secondDimArray[i][j] = readSignedInt(is, 2);
			}
		}
		int[][] thirdHrdArray = new int[secondDimArray[index].length][];

		for (int i = 0; i < secondDimArray[index].length; i++) {
			thirdHrdArray[i] = new int[secondDimArray[index][i]];
		}

		for (int i = 0; i < firstDim; i++) {
			// read the particular index
			for (int j = 0; j < secondDimArray[i].length; j++) {

				for (int k = 0; k < secondDimArray[i][j]; k++) {

					if (i == index) {
						thirdHrdArray[j][k] = readSignedInt(is, arrayBitSize);
					} else {
						is.skip(arrayBitSize);
					}

				}
			}

			if (i == index) {
				// no need to read if we got alrdy
				is.close();
				return thirdHrdArray;
			}

		}
		is.close();
		return null;

	}

	/**
	 * This method Read one signed int from the Give Input Stream
	 * 
	 * @param is
	 *            Input Stream
	 * @param dataType
	 *            for int it should be 4 for short it should 2 for byte it
	 *            should be 1
	 * @return read int value
	 * @throws Exception
	 */
	public static int readSignedInt(InputStream is, int dataType) throws Exception {
		int toReturnValue = read(is, dataType);
		boolean signed = false;
		// For 1 and 2 bytes the top bit is the sign and the rest the magnitude: 2 bytes read as
		// 0x8005 give -5. Any other width is returned without masking.
		if (dataType == 1) {
			signed = (toReturnValue & 0x80) > 0;
			toReturnValue = (toReturnValue & 0x7F);
		} else if (dataType == 2) {
			signed = (toReturnValue & 0x8000) > 0;
			toReturnValue = (toReturnValue & 0x7FFF);
		}
		if (signed) {
			toReturnValue = -toReturnValue;
		}

		return toReturnValue;
	}

	/**
	 * This method read dataType bytes from given INPUt Stream
	 * 
	 * @param is
	 *            InputStream
	 * @return the bytes merged into one int
	 * @throws Exception
	 */
	public static int read(InputStream is, int dataType) throws Exception {
		// An unknown width still consumes one byte, and byteToint returns 0 for it.
		byte[] bytesLocal = byte1;
		switch (dataType) {
		case 1:
			bytesLocal = byte1;
			break;
		case 2:
			bytesLocal = byte2;
			break;
		case 3:
			bytesLocal = byte3;
			break;
		case 4:
			bytesLocal = byte4;
			break;
		}
		is.read(bytesLocal);
		return byteToint(bytesLocal, dataType);
	}

	/**
	 * This method return int value from the given byte array. It also take care
	 * of value is +ve or -ve.
	 * 
	 * @param data
	 *            Byte Array
	 * @param size
	 *            size of byte array (OR how much byte has to merge when you get
	 *            one int value)
	 * @return converted int value
	 */
	public static int byteToint(byte[] data, int size) {
		int result = 0;
		switch (size) {
		case 1:
			result = (data[0] & 0xff);

			break;
		case 2:
			// Little-endian: bytes {0x05, 0x80} give 0x8005.
			result = ((data[0] & 0xff) + ((data[1] & 0xff) << 8));
			break;
		case 3:
			// The first two bytes are a little-endian magnitude and a third byte of exactly 1
			// negates it: {0x05, 0x00, 0x01} gives -5.
			result = ((data[0] & 0xff) + ((data[1] & 0xff) << 8));
			if (data[2] == 1) {
				result *= -1;
			}
			break;
		case 4:
			result = ((data[0] & 0xff) + ((data[1] & 0xff) << 8) + ((data[2] & 0xff) << 16) + ((data[3] & 0xff) << 24));
			break;
		}
		return result;
	}

}
