/*
 * Static serialize appends one tagged value to a byte stream, and static deserialize reads exactly
 * one back, recursing for the rows of an int[][]. A Vector element is written as its class code,
 * its byte length and its own bytes; when reading, the factory subclass supplies an empty object
 * for each code, and that object's deserialize gets a stream that holds only its bytes. Both sides
 * must use the same tag constants, because a tag with no matching case throws
 * IllegalStateException.
 */
package com.garlevel.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

/**
 * Writes and reads values as a type byte followed by the value: null, Integer, Boolean, int[],
 * int[][], double[], and Vector of Serilizable. A subclass is the factory that rebuilds the
 * elements of a Vector from their class codes.
 */
public abstract class Serilize {

	private static final int NULL = 0;
	private static final int INTEGER = 1;
	private static final int BOOLEAN = 2;
	private static final int INT_ARRAY = 3;
	private static final int INT_ARRAY_2D = 4;
	private static final int DOUBLE_ARRAY = 5;
	private static final int VECTOR = 6;

	/**
	 * Gives a new object for the class code, ready for its deserialize. size is the element count
	 * of the Vector being read and index the element's position in it.
	 */
	public abstract Serilizable getClassObject(int classCode, int size, int index);

	public static void serialize(Object o, ByteArrayOutputStream out) throws Exception {
		DataOutputStream data = new DataOutputStream(out);
		// null is written as the NULL tag alone, so it reads back as null.
		if (o == null) {
			data.writeByte(NULL);
		} else if (o instanceof Integer) {
			data.writeByte(INTEGER);
			data.writeInt((Integer) o);
		} else if (o instanceof Boolean) {
			data.writeByte(BOOLEAN);
			data.writeBoolean((Boolean) o);
		} else if (o instanceof int[]) {
			data.writeByte(INT_ARRAY);
			int[] a = (int[]) o;
			data.writeInt(a.length);
			for (int i = 0; i < a.length; i++) {
				data.writeInt(a[i]);
			}
		} else if (o instanceof int[][]) {
			data.writeByte(INT_ARRAY_2D);
			int[][] a = (int[][]) o;
			data.writeInt(a.length);
			// The flush puts the tag and the length into out before each nested call writes its
			// row through its own DataOutputStream.
			data.flush();
			for (int i = 0; i < a.length; i++) {
				// Each row is a complete tagged int[] value, so a null row is written as NULL and
				// read back as null.
				serialize(a[i], out);
			}
		} else if (o instanceof double[]) {
			data.writeByte(DOUBLE_ARRAY);
			double[] a = (double[]) o;
			data.writeInt(a.length);
			for (int i = 0; i < a.length; i++) {
				data.writeDouble(a[i]);
			}
		} else if (o instanceof Vector) {
			data.writeByte(VECTOR);
			Vector v = (Vector) o;
			data.writeInt(v.size());
			for (int i = 0; i < v.size(); i++) {
				// Every element must implement Serilizable; anything else fails here with a
				// ClassCastException.
				Serilizable element = (Serilizable) v.elementAt(i);
				byte[] bytes = element.serialize();
				// The length lets the reader hand each element exactly its own bytes.
				data.writeInt(element.getClassCode());
				data.writeInt(bytes.length);
				data.write(bytes);
			}
		} else {
			throw new IllegalArgumentException("cannot serialize " + o.getClass().getName());
		}
		data.flush();
	}

	/**
	 * Reads one value written by serialize. A Vector needs the factory for its elements.
	 */
	public static Object deserialize(ByteArrayInputStream in, Serilize factory) throws Exception {
		DataInputStream data = new DataInputStream(in);
		// readByte is signed, but all tags lie in 0..6, so the sign makes no difference for data
		// written by serialize.
		int type = data.readByte();
		switch (type) {
		case NULL:
			return null;
		case INTEGER:
			return Integer.valueOf(data.readInt());
		case BOOLEAN:
			return Boolean.valueOf(data.readBoolean());
		case INT_ARRAY: {
			int[] a = new int[data.readInt()];
			for (int i = 0; i < a.length; i++) {
				a[i] = data.readInt();
			}
			return a;
		}
		case INT_ARRAY_2D: {
			int[][] a = new int[data.readInt()][];
			for (int i = 0; i < a.length; i++) {
				a[i] = (int[]) deserialize(in, factory);
			}
			return a;
		}
		case DOUBLE_ARRAY: {
			double[] a = new double[data.readInt()];
			for (int i = 0; i < a.length; i++) {
				a[i] = data.readDouble();
			}
			return a;
		}
		case VECTOR: {
			int size = data.readInt();
			Vector v = new Vector();
			for (int i = 0; i < size; i++) {
				int classCode = data.readInt();
				// Each element reads from a fresh stream over its own bytes, so an element that
				// reads less than it wrote cannot shift where the next element starts.
				byte[] bytes = new byte[data.readInt()];
				data.readFully(bytes);
				Serilizable element = factory.getClassObject(classCode, size, i);
				element.deserialize(new ByteArrayInputStream(bytes));
				v.addElement(element);
			}
			return v;
		}
		default:
			throw new IllegalStateException("unknown type " + type);
		}
	}
}
