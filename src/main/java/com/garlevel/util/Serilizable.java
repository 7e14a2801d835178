/*
 * serialize and deserialize must mirror each other, and getClassCode tags each element so that the
 * factory in Serilize can pick which class to create before its deserialize runs.
 */
package com.garlevel.util;

import java.io.ByteArrayInputStream;

/**
 * An object that Serilize can write as an element of a Vector. The factory given to
 * Serilize.deserialize creates it again from its class code.
 */
public interface Serilizable {

	public int getClassCode();

	/**
	 * The object's own fields, written with Serilize.serialize.
	 */
	public byte[] serialize() throws Exception;

	/**
	 * Reads back the fields written by serialize, in the same order.
	 */
	public ByteArrayInputStream deserialize(ByteArrayInputStream in) throws Exception;
}
