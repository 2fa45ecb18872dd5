/*
 * Subclasses com.csvreader.CsvReader only to add parse, which reads CSV straight from a string
 * held in memory.
 */
package com.fenlenex.util;

import java.io.Reader;
import java.io.StringReader;

public class CsvReader extends com.csvreader.CsvReader {

	public CsvReader(Reader reader) {
		super(reader);
	}

	public static CsvReader parse(String data) {
		return new CsvReader(new StringReader(data));
	}
}
