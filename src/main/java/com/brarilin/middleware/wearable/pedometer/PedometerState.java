/*
 * Decodes frames the pedometer sends over a GATT characteristic into public static fields that
 * other code reads later, as UploadTask does. parseCharacteristic checks the length and the check
 * byte, then switches on byte 0. Command 9, and 72, which falls into it, fill the current totals;
 * command 7 fills the daily fields and recording date; command 66 fills the personal values; the
 * other handled codes only log. Multi-byte numbers are big-endian and unsigned, and dates are
 * packed BCD.
 */
package com.brarilin.middleware.wearable.pedometer;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Build;
import android.util.Log;

import com.brarilin.middleware.utils.Logger;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

public class PedometerState {
	/**
	 * Fields without the daily prefix hold current totals from command 9 or 72. The daily ones
	 * hold the day last read by command 7 and stay until the next such frame overwrites them.
	 */
	public static int steps =0, dailySteps =0;
	public static float calories =0, dailyCalories =0;
	public static int  finishingRate =0,dailyFinishingRate =0;
	public static int useTime=0,dailyUseTime=0;
	public static String useTimeText,dailyUseTimeText;
	public static float totalDistance=0f,dailyTotalDistance=0f;
	public static String recordingDate;
	public static int recordingTimestamp=0;
	public static int  year=0;
	public static int  month=0;
	public static String monthText;
	public static int  day=0;
	public static String dayText;
	private static ArrayList<String> logBuffer = new ArrayList<>();
	/**
	 * Personal values from command 66, each one unsigned byte from 0 to 255.
	 */
	static int gender = 0, age = 0, height = 0, weight = 0, stride = 0, reserved = 0;

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public static void parseCharacteristic(BluetoothGattCharacteristic characteristic){
        int i=0;
        if (characteristic!=null){
	        Log.i("PEDOTAG", "characterstic UUID" + characteristic.getUuid().toString() + "characterstic.getValue()[0]:" + characteristic.getValue()[0]);
        }
        int k=characteristic.getValue().length;
        byte verify=0;
        // Sums every byte except the last into a byte that wraps mod 256, the same rule
        // PedometerCommand uses to build its check byte.
        for (int j = 0; j < k; j++) {
            if (j < (k - 1))
                verify += characteristic.getValue()[j];
        }
        // Frames shorter than 16 bytes, or with a wrong check byte, are dropped without changing
        // any field. For example, a 16-byte frame of 9, 0, 0, 100, zeros and a final 109 passes,
        // since 9 + 100 = 109.
        if (k>=16)// the last byte is the checksum of the bytes before it
            if ((characteristic.getValue()[(k - 1)]& 255) == (verify & 255))
            {
                switch (characteristic.getValue()[0]) {
                    case 1:
                    	Logger.warn("ResolveData", "case 1");
                        break;
                    case 2:
                    	Logger.warn("ResolveData", "case 2");
                        break;
                    case 5:
                    	Logger.warn("ResolveData", "case 5");
                        break;
                    case 7:// one day's record: byte 1 = 0 carries steps and calories, 1 carries distance and use time; bytes 3-5 hold the date in BCD
                    	Logger.warn("ResolveData", "case 7");
                        // Each BCD byte is printed as hex and then parsed as decimal, so 0x24
                        // gives "24" and then 24. A nibble above 9 produces a hex letter, and
                        // Integer.parseInt then throws NumberFormatException, which is not caught
                        // here.
                        year = Integer.parseInt(Integer.toHexString(characteristic.getValue()[3] & 255));
                        month = Integer.parseInt(Integer.toHexString(characteristic.getValue()[4] & 255));
                        day = Integer.parseInt(Integer.toHexString(characteristic.getValue()[5] & 255));
                        
                        // Months and days 1 to 9 get a leading zero so that recordingDate matches
                        // yyyy-MM-dd. 0 and two-digit values are used as they are.
                        if(month<10 && month>0)
                        	monthText = "0"+month;
                        else
                        	monthText = month+"";
                        if(day<10 && day>0)
                        	dayText = "0"+day;
                        else
                        	dayText = day+"";
                        
						recordingDate = "20"+year+"-" + monthText+"-"+dayText;
						SimpleDateFormat  simpleDate   = new  SimpleDateFormat("yyyy-MM-dd");
						try {
							// The date is parsed at local midnight. While the millisecond value
							// has thirteen digits, its first ten are the seconds, so 1700000000000
							// gives 1700000000.
							recordingTimestamp = Integer.parseInt(String.valueOf(simpleDate.parse(recordingDate).getTime()).substring(0,10));
						} catch (ParseException e) {
							e.printStackTrace();
						}

                        // The finishing rate set in the byte 1 = 1 branch comes from dailySteps.
                        // So for any one day the frame with 0 must be parsed before the frame with
                        // 1, or the rate reflects an earlier frame.
                        if ((characteristic.getValue()[1]& 255) == 0) {
					        dailySteps = ((characteristic.getValue()[6] & 255) * 65536 + (characteristic.getValue()[7] & 255) * 256 + (characteristic.getValue()[8] & 255));
					        dailyCalories =((characteristic.getValue()[12]& 255) *65536+(characteristic.getValue()[13]& 255)*256+ (characteristic.getValue()[14]& 255));					        			        
					        // Calories arrive in hundredths and are rounded half-up to one
					        // decimal, so raw 1234 becomes 12.34 and then 12.3.
					        dailyCalories =new BigDecimal((dailyCalories /100)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
					        
                        } else if ((characteristic.getValue()[1]& 255) == 1) {
                        	// Unlike totalDistance in case 9, this distance is stored raw, without
                        	// dividing by 100.
                        	dailyTotalDistance = ((characteristic.getValue()[6]& 255) *65536+(characteristic.getValue()[7]& 255)*256+ (characteristic.getValue()[8]& 255));
					        
                        	dailyUseTime = ((characteristic.getValue()[9]& 255)*256+(characteristic.getValue()[10]& 255));
                            // Use time is in minutes. Formatting minutes * 60000 minus the zone's
                            // raw offset as local HH:mm prints the duration, so 95 minutes gives
                            // 01:35. Durations of 24 hours or more wrap around.
                            dailyUseTimeText = new SimpleDateFormat("HH:mm").format(Long.valueOf(( dailyUseTime * 60 * 1000 - TimeZone.getDefault().getRawOffset())));
                            // Steps / 100 is the percentage of 10000 steps, capped at 100, so
                            // 12500 steps gives 125 and then 100.
                            dailyFinishingRate =dailySteps/100;
                            if(dailyFinishingRate>100){dailyFinishingRate=100;}
                            
                            
                        }
                        break;
                    case 8:
                    	Logger.warn("ResolveData", "case 8");
                        break;
                    case 72:// 0x48, continues into the step data parsing below
                    	Logger.warn("ResolveData", "case 72");
                    case 9:// current totals: steps, calories, distance and use time
                    	Logger.warn("ResolveData", "case 9");
                        // Steps come from bytes 1 to 3, calories from 7 to 9, distance from 10 to
                        // 12 and use time from 13 and 14. Bytes 4 to 6 are not read.
                        steps = ((characteristic.getValue()[1]& 255) *65536+(characteristic.getValue()[2]& 255)*256+ (characteristic.getValue()[3]& 255));
                        calories =(characteristic.getValue()[7]& 255) *65536+(characteristic.getValue()[8]& 255)*256+ (characteristic.getValue()[9]& 255);          
                        totalDistance = ((characteristic.getValue()[10]& 255) *65536+(characteristic.getValue()[11]& 255)*256+ (characteristic.getValue()[12]& 255));
                        useTime = ((characteristic.getValue()[13]& 255)*256+(characteristic.getValue()[14]& 255));
                        calories =new BigDecimal((calories /100)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                        // Distance arrives in hundredths and is rounded to two decimals, so raw
                        // 1234 gives 12.34.
                        totalDistance =new BigDecimal((totalDistance /100)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        useTimeText = new SimpleDateFormat("HH:mm").format(Long.valueOf(( useTime * 60 * 1000 - TimeZone.getDefault().getRawOffset())));
                        
                        finishingRate = steps /100;
                        if(finishingRate>100){finishingRate=100;}
                        Log.i("ResolveData", "Setps:"+steps);
                        break;
                        
                    case 11:
                    	Logger.warn("ResolveData", "case 11");
                        break;
                    case 41:
                    	Logger.warn("PEDOTAG", "read data from pedo case 41");
                    	// Logs from byte 1 onward, stopping at index 16 or at the last byte of the
                    	// value, whichever comes first. For a 16-byte frame that is bytes 1 to 15,
                    	// check byte included.
                    	for(i=0;i<16 && i+1<k;i++)
                		{                			
                			Logger.warn("PEDOTAG", "characterstic.getValue()["+(i+1)+"]"+(characteristic.getValue()[i+1]& 255 ));
                		}
                    	break;
                    case 43:
                    	Logger.warn("PEDOTAG", "case 43");
                    	for(i=0;i<16 && i+1<k;i++)
                		{                			
                			Logger.warn("PEDOTAG", "characterstic.getValue()["+(i+1)+"]"+(characteristic.getValue()[i+1]& 255 ));
                		}
                    	break;
                    case 46:
                    	Logger.warn("PEDOTAG", "case 46");
                    	for(i=0;i<16 && i+1<k;i++)
                		{                			
                			Logger.warn("PEDOTAG", "characterstic.getValue()["+(i+1)+"]"+(characteristic.getValue()[i+1]& 255 ));
                		}
                    	break;
                    case 65:// 0x41, byte 1 holds the day count
                    	Logger.warn("ResolveData", "case 65");
                    	Log.v("ResolveData", "characteristic == "+characteristic);
                    	int dayCount = characteristic.getValue()[1]& 255;
                        break;
                    case 66:// 0x42, personal info
                    	
                        gender = characteristic.getValue()[1]& 255;                        
                        age = characteristic.getValue()[2]& 255;
                        height = characteristic.getValue()[3]& 255;
                        weight = characteristic.getValue()[4]& 255;
                        stride = characteristic.getValue()[5]& 255;
                        Log.i("PEDOTAG", "mGender:"+gender+"mAge:"+age+"mHeight:"+height+"mWeight:"+weight+",mStride"+stride);
                        break;
                    case 67:// 0x43
                    	Logger.warn("ResolveData", "case 67");
                        break;
                    case 75:// 0x4B
                    	Logger.warn("ResolveData", "case 75");
                    	
                        break;              
                        
                        
                }
            }
	}
}
