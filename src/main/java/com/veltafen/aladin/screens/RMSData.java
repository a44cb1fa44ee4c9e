/*
 * Stores single long values (sound setting, score, total coins) in MIDP record stores, one store
 * per setting with the value in record 1. Each read or update opens the named store into the
 * shared static field, works on it and closes it, so only one store is in use at a time. A store
 * that is empty on first read gets its default (1 for sound, 0 for score and coins) written as
 * record 1, which is the id RMS gives the first record added. Values are written as an 8-byte
 * big-endian long and read back through byteArraytoInt.
 */
package com.veltafen.aladin.screens;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * This class is use to store particular recStores in rms
 */

public class RMSData {

	/**
	 * Shared by all methods; set by openRecStore and left referring to the last opened store after
	 * closeRecStore.
	 */
	private static RecordStore rs = null;
	public static final String Sound_REC_STORE =  "AlladinSOUND_STORE";
	public static final String Score_REC_STORE = "AlladinSCORE_STORE";
	public static final String TOTALCOINS = "AlladinCOINS_STORE";
	/**
	 * Static result slot reused by both read methods.
	 */
	static private long recordValue = 0L;
	
	/***opening the recStore  of given name 'recStore' */
	public static void openRecStore(String RecordStoreName) {
		try {
			// true creates the store if it does not exist; failures leave rs as it was.
			rs = RecordStore.openRecordStore(RecordStoreName, true);

		} catch (Exception ee) {
		
		}
	}

	/**closing the recStore */
	public static void closeRecStore() {
	
		try {
			rs.closeRecordStore();
		} catch (Exception ex) {
		}

	}

	/**adding a record with the given value to the open recStore */
	public static void addRecStore(long value) {
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeLong(value);
			dos.flush();
		} catch (IOException e1) {
		}
		byte[] rec = baos.toByteArray();

		try {
			int id = rs.addRecord(rec, 0, rec.length);
			System.out.println("id hai: "+id);
		} catch (RecordStoreException rse) {
			System.out.println("addrecord catch");
		}
	}

	
	
	public static long  getScore()
	{
		return readRecRecordsFromZero(Score_REC_STORE, 1);
	}
	
	public static void setScore(long score)
	{
		updateRecRecords(Score_REC_STORE,1,score);
	}
	public static long  getClassicGameTotalCoins()
	{
		return readRecRecordsFromZero(TOTALCOINS, 1);
	}
	
	public static void setClassicGameTotalCoins(long totalCoins)
	{
		updateRecRecords(TOTALCOINS,1,totalCoins);
	}
	/**
	 * Reads with a default of 1, so sound counts as enabled until it is switched off.
	 */
	public static boolean isSoundEnabled()
	{
		if(readRecRecords(Sound_REC_STORE, 1)==1){
			return true;}
		else{
			return false;}
	}
	public static void setSoundEnabled(boolean isEnabled)
	{
		if(isEnabled){
		updateRecRecords(Sound_REC_STORE,1,1L);}
		else{
		updateRecRecords(Sound_REC_STORE,1,0L);}
	}
/**
 * If the store is empty, the default 1 is added and read back as record 1, so recordID is expected
 * to be 1. The result keeps the default when the store cannot be read.
 */
public static long readRecRecords(String RecordStoreName, int recordID) {
		
		
		openRecStore(RecordStoreName);
		recordValue = 1; // a failed read answers as a new store does
		try {
			if (rs.getNumRecords() != 0) {
				
				if (rs.getRecord(recordID)!= null) {
					
					recordValue = byteArraytoInt(rs.getRecord(recordID));
					
					System.out.println("score: "+recordValue);
				}
			} else {

				addRecStore(1);
				recordValue = byteArraytoInt(rs.getRecord(recordID));
				System.out.println(" added");
			}
		} catch (Exception e1) {
			 System.out.println(" readRecRecords catch");
		}
		 closeRecStore();
		return recordValue;

	}

public static long readRecRecordsFromZero(String RecordStoreName, int recordID) {
	
	
	openRecStore(RecordStoreName);
	recordValue = 0; // a failed read answers as a new store does
	try {
		if (rs.getNumRecords() != 0) {
			
			if (rs.getRecord(recordID)!= null) {
				
				recordValue = byteArraytoInt(rs.getRecord(recordID));
				
				System.out.println("score: "+recordValue);
			}
		} else {

			addRecStore(0);
			recordValue = byteArraytoInt(rs.getRecord(recordID));
			System.out.println(" added");
		}
	} catch (Exception e1) {
		 System.out.println(" readRecRecords catch");
	}
	 closeRecStore();
	return recordValue;

}

	/**
	 * setRecord only replaces an existing record; the getters create record 1 on first read, so a
	 * setter used before its getter has nothing to replace and prints the exception.
	 */
	public static void updateRecRecords(String RecordStoreName,int recordId,long value) {

		openRecStore(RecordStoreName);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeLong(value);
			dos.flush();
		} catch (IOException e) {
		}
		byte[] rec = baos.toByteArray();
		try {
			rs.setRecord(recordId, rec, 0, rec.length);
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
		closeRecStore();
	}

	/**
	 * Folds bytes big-endian into an int; with the eight bytes from writeLong the first four shift
	 * out past bit 31, so the low 32 bits come back. Bytes 00 00 00 00 00 00 01 2C give 300.
	 */
	public static int byteArraytoInt(byte[] by ) {
	   int  value = 0;
	   for(int i=0; i<by.length; i++)
	   {
	       value = (value << 8) + (by[i] & 0xff);
	   }
	   return value;
	}
	
	/***deleting all the records of the current recStore */
	
	public static void deleteRecRecords() {
		
		// Works on whatever store rs refers to, so openRecStore must come first; each failed
		// delete is printed and the loop goes on.
		RecordEnumeration re=null;
		try {
			re = rs.enumerateRecords(null, null, true);
		} catch (RecordStoreNotOpenException e) {
			e.printStackTrace();
		}
	
		int rid=0;
		try {
			while (re.hasNextElement()) {				
				rid = re.nextRecordId();
				try {
					rs.deleteRecord(rid);		
				} catch (RecordStoreNotOpenException e) {
					e.printStackTrace();
				} catch (InvalidRecordIDException e) {
					e.printStackTrace();
				} catch (RecordStoreException e) {
					e.printStackTrace();
				}
			}			
		} catch (InvalidRecordIDException e) {
			e.printStackTrace();
		}
	
	}


}
