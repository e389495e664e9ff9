/*
 * Reads and writes whole text files by path, and reports failure as a null string or a false
 * result instead of throwing.
 */
package com.raldanex.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class FileHelper {
	
	/**
	 * Returns null when the file does not exist or any read fails. Lines are joined with no
	 * separator, because readLine drops line terminators, so a file holding "a", newline, "b"
	 * comes back as "ab".
	 */
	public static String readTxtFile(String path){
		String msg = null;
		File txt = new File(path);
		if(txt.exists()){
			FileInputStream inputStream = null;
			try {
				inputStream = new FileInputStream(txt);
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
				StringBuilder builder = new StringBuilder();
				String line = null;
				while((line = reader.readLine()) != null){
					builder.append(line);
				}
				inputStream.close();
				reader.close();
				msg = builder.toString();
			} catch (Exception e) {
				msg = null;
			} finally {
				try { if(inputStream != null) inputStream.close(); } catch (Exception e) {}
			}
		}
		
		return msg;
	}

	public static boolean saveTxtFile(String text, String path){
		boolean result = true;
		File txt = new File(path);
		if(!txt.exists()){
			txt.delete();
		}
		FileOutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(txt);
			// Replaces any earlier contents, since FileOutputStream opens without append, and
			// encodes the text as UTF-8.
			outputStream.write(text.getBytes("UTF-8"));
			outputStream.close();
			result = true;
		} catch (Exception e) {
			result = false;
		} finally {
			try { if(outputStream != null) outputStream.close(); } catch (Exception e) {}
		}
		return result;
	}
}
