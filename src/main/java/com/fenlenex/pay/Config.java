/*
 * Loads payment setup from two sources. readConfig copies every key of a properties asset into a
 * map the caller supplies. readPayConfig turns bytes from a native reader into CSV rows and
 * appends them to four parallel lists.
 */
package com.fenlenex.pay;

import android.content.res.AssetManager;

import com.fenlenex.util.CsvReader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;

public class Config {

	public static void readConfig(AssetManager mng, Map<String, String> map, String fileName)
	{
		Properties iniReader = new Properties();
		InputStreamReader iReader = null;
		try {
			iReader = new InputStreamReader(mng.open(fileName));
			iniReader.load(iReader);
			Enumeration<?> enu = iniReader.propertyNames();
			while (enu.hasMoreElements()) {
				String key = (String) enu.nextElement();
				String value = iniReader.getProperty(key);
				map.put(key, value);
			}
		
		} catch (IOException e) {
			// A read failure is only printed, so callers must handle keys that are absent from the
			// map.
			e.printStackTrace();
		} 
	}
	
	public static void readPayConfig(AssetManager mng, String fileName, ArrayList<String> itemNameList, ArrayList<String> itemPriceList, ArrayList<String> itemDescList,
			 ArrayList<String> itemFeeTypeList)
	{
		try {
			byte[] b = readPayConfig(fileName);
			// Decoded with the platform default charset; an empty result skips parsing and leaves
			// every list unchanged.
			String s = new String(b);
			if (s.length() > 0) {
				CsvReader csv = CsvReader.parse(s);
				// Each record adds one value to each list, so row k sits at index k in all four
				// lists; every row needs at least four fields.
				while(csv.readRecord()) {
					String[] v = csv.getValues();
					itemNameList.add(v[0]);
					itemPriceList.add(v[1]);
					itemDescList.add(v[2]);
					itemFeeTypeList.add(v[3]);
				}
			}
		} catch (IOException exception) {
			exception.printStackTrace();		
		}
	}
	
	public static native byte[] readPayConfig(String fileName);
}
