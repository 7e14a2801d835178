/*
 * Writes a mixed run of values back to back into one byte stream through Serilize, then reads them
 * in the same order and checks each: a Vector of Serilizable records, an int[][] with an empty
 * row, an int[], an Integer, a Boolean, a double[] and a null. Only the Vector read is given a
 * factory, which turns the records' class code back into objects; the plain values are read with
 * none. The final check that no byte is left proves every value read exactly what it wrote.
 */
package com.garlevel.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import org.junit.Test;

public class SerilizeTest {

	/** An element written like the game's stores: its fields through Serilize. */
	static class Entry implements Serilizable {
		int count;
		int[] heroes;

		/**
		 * Must match the code EntryFactory tests for; any other code makes the factory return null
		 * instead of an Entry.
		 */
		public int getClassCode() {
			return 0;
		}

		public byte[] serialize() throws Exception {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			Serilize.serialize(Integer.valueOf(count), out);
			Serilize.serialize(heroes, out);
			return out.toByteArray();
		}

		/**
		 * Reads in the order serialize writes, count then heroes; swapping either side would take
		 * each field's bytes for the other.
		 */
		public ByteArrayInputStream deserialize(ByteArrayInputStream in) throws Exception {
			count = (Integer) Serilize.deserialize(in, null);
			heroes = (int[]) Serilize.deserialize(in, null);
			return null;
		}
	}

	static class EntryFactory extends Serilize {
		public Serilizable getClassObject(int classCode, int size, int index) {
			return classCode == 0 ? new Entry() : null;
		}
	}

	@Test
	public void recordTypesComeBackAsWritten() throws Exception {
		Vector<Entry> entries = new Vector<Entry>();
		for (int i = 0; i < 3; i++) {
			Entry e = new Entry();
			e.count = i;
			e.heroes = new int[] { -2, i, 7 };
			entries.addElement(e);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Serilize.serialize(entries, out);
		Serilize.serialize(new int[][] { { 1, 2 }, {}, { 3 } }, out);
		Serilize.serialize(new int[] { 5, -6 }, out);
		Serilize.serialize(Integer.valueOf(123456), out);
		Serilize.serialize(true, out);
		Serilize.serialize(new double[] { 0.5, 99.99 }, out);
		Serilize.serialize(null, out);

		ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
		Vector read = (Vector) Serilize.deserialize(in, new EntryFactory());
		assertEquals(3, read.size());
		for (int i = 0; i < 3; i++) {
			Entry e = (Entry) read.elementAt(i);
			assertEquals(i, e.count);
			assertArrayEquals(new int[] { -2, i, 7 }, e.heroes);
		}
		int[][] table = (int[][]) Serilize.deserialize(in, null);
		assertArrayEquals(new int[] { 1, 2 }, table[0]);
		assertEquals(0, table[1].length);
		assertArrayEquals(new int[] { 3 }, table[2]);
		assertArrayEquals(new int[] { 5, -6 }, (int[]) Serilize.deserialize(in, null));
		assertEquals(Integer.valueOf(123456), (Integer) Serilize.deserialize(in, null));
		assertEquals(Boolean.TRUE, (Boolean) Serilize.deserialize(in, null));
		// A delta of 0 asks for exact doubles, so 0.5 and 99.99 must come back bit for bit.
		assertArrayEquals(new double[] { 0.5, 99.99 }, (double[]) Serilize.deserialize(in, null), 0);
		assertNull(Serilize.deserialize(in, null));
		assertEquals(0, in.available());
	}
}
