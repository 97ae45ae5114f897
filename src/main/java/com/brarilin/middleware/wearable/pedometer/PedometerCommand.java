/*
 * Builds the fixed 16-byte frames sent to the pedometer. Byte 0 holds the command code, bytes 1 to
 * 14 the payload and byte 15 a check byte. The check byte is the low eight bits of the sum of
 * bytes 0 to 14, except for commands 41 and 42, which end with a fixed marker instead. Payloads
 * come from the clock, from the shared static fields timeDigits and stepTarget, or from fixed
 * values. The two-argument form lets a caller supply byte 1 of command 7.
 */
package com.brarilin.middleware.wearable.pedometer;

import android.text.format.Time;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

public class PedometerCommand {

    /**
     * Six characters copied one per byte into bytes 1 to 6 of command 5. Each char is cast to a
     * byte, so only its low eight bits are sent, and until something fills the array every entry
     * is the zero char.
     */
    public static char[] timeDigits = new char[6];

    /**
     * Daily step goal that command 12 sends as three big-endian bytes. Only values up to 16777215
     * fit; the byte casts drop any higher bits.
     */
    public static int stepTarget = 10000;

    public static ArrayList<String> pendingCommands = new ArrayList<String>();

    /**
     * get current time
     * @return year - 2000, month, day of month, hour, minute, second
     */
    public static int[] getCurrentTime() {
        Time now = new Time();
        now.setToNow();
        // Time counts months from 0, hence the added 1. Each of the six values must fit in two
        // decimal digits for the BCD packing in buildCommand, so the year is only valid from 2000
        // to 2099.
        int[] currentTime = new int[]{now.year - 2000, now.month + 1, now.monthDay, now.hour, now.minute, now.second};
        return currentTime;
    }

    /**
     * Fills the payload for the given command and adds each written byte into var2. var2 is a
     * byte, so the sum wraps mod 256, and var2 & 255 equals the unsigned sum mod 256. Codes not in
     * the switch give a zero payload, so their check byte equals the code.
     */
    public static byte[] buildCommand(int commandIndex) {
        byte[] commandByte = new byte[16];
        // 41 and 42 are sent as the character codes 'A' (65) and 'B' (66), not as their own
        // values.
        if (commandIndex == 41) {
            commandByte[0] = 'A';       // 41
        } else if (commandIndex == 42) {
            commandByte[0] = 'B';
        } else
            commandByte[0] = (byte) commandIndex;
        Log.i("PEDOTAG"," var1[0]:"+ commandByte[0]);
        byte var2 = commandByte[0];
        int[] currentTime;

        switch (commandIndex) {
            case 1: // current time, each field in BCD
                currentTime = getCurrentTime();
                for (int i = 0; i < 6; i++) {
                    // value + value / 10 * 6 turns a decimal 0 to 99 into packed BCD. For example,
                    // 25 + 2 * 6 = 37, which is 0x25, so the tens digit lands in the high nibble.
                    commandByte[i + 1] = (byte) (currentTime[i] + currentTime[i] / 10 * 6);
                }
                for (int i = 0; i < 15 - 1; i++) {
                    var2 += commandByte[i + 1];
                }
                break;
            case 2:
                if (null != pendingCommands) {
                    // Five fixed values. 154 does not fit in a signed byte and is stored as -102,
                    // the same bit pattern. Traced: 2 + 0 + 35 - 102 + 80 + 10 = 25, so the check
                    // byte is 25.
                    String mPercentDis = "0";
                    String mPercentVal = "35";
                    String mPercentCalc = "154";
                    String mBatLife = "80";
                    String mTimeDis = "10";
                    commandByte[1] = (byte) Integer.parseInt(mPercentDis);
                    commandByte[2] = (byte) Integer.parseInt(mPercentVal);
                    commandByte[3] = (byte) Integer.parseInt(mPercentCalc);
                    commandByte[4] = (byte) Integer.parseInt(mBatLife);
                    commandByte[5] = (byte) Integer.parseInt(mTimeDis);
                }
                for (int i = 6; i < 15; i++) {
                    commandByte[i] = 0;
                }

                //to calc the last verify data
                for (int i = 0; i < 15 - 1; i++) {
                    var2 += commandByte[i + 1];
                }
                break;
            case 5:
                for (int i = 0; i < 6; i++) {
                    commandByte[i + 1] = (byte) timeDigits[i];
                }
                for (int i = 0; i < 15 - 1; i++) {
                    var2 += commandByte[i + 1];
                }
                break;
            case 7:
                // Byte 1 is set to 1 and the rest of the payload is cleared, so the check byte is
                // 7 + 1 = 8.
                commandByte[1] = 1;
                var2 += commandByte[1];
                for (int i = 1; i < 15; i++) {
                    commandByte[i + 1] = 0;
                    var2 += commandByte[i + 1];
                }
                break;
            case 8:
                for (int i = 0; i < 15; i++) {
                    commandByte[i + 1] = 0;
                    var2 += commandByte[i + 1];
                }
                break;
            case 9:
                for (int i = 0; i < 15; i++) {
                    commandByte[i + 1] = 0;
                    var2 += commandByte[i + 1];
                }
                break;
            case 10:
                for (int i = 0; i < 15; i++) {
                    commandByte[i + 1] = 0;
                    var2 += commandByte[i + 1];
                }
                break;
            case 11:
                for (int i = 0; i < 15; i++) {
                    commandByte[i + 1] = 0;
                    var2 += commandByte[i + 1];
                }
                break;
            case 12: // step target as three big-endian bytes
                // Splits stepTarget into high, middle and low bytes; 4096 * 16 is 65536 and 16 *
                // 16 is 256. For 10000: 10000 / 65536 = 0, 10000 / 256 = 39, and 10000 - 39 * 256
                // = 16. That gives 0, 39, 16 (0x00 0x27 0x10) and a check byte of 12 + 0 + 39 + 16
                // = 67.
                int stepTarget200 = stepTarget / 65536;
                int stepTarget100 = (stepTarget - stepTarget200 * 4096 * 16) / 256;
                int stepTarget010 = (stepTarget - stepTarget200 * 4096 * 16 - stepTarget100 * 16 * 16);
                commandByte[1] = (byte) (stepTarget200);
                commandByte[2] = (byte) (stepTarget100);
                commandByte[3] = (byte) (stepTarget010);
                for (int i = 4; i < 15; i++) {
                    commandByte[i] = 0;
                }

                //to calc the last verify data
                for (int i = 0; i < 15 - 1; i++) {
                    var2 += commandByte[i + 1];
                }
                break;
            case 16:
                for (int i = 0; i < 15; i++) {
                    commandByte[i + 1] = 0;
                    var2 += commandByte[i + 1];
                }
                break;
            case 41:
                for (int i = 0; i < 15; i++) {
                    commandByte[i + 1] = 0;
                    var2 += commandByte[i + 1];
                }
                break;
            case 42:
                for (int i = 0; i < 15; i++) {
                    commandByte[i + 1] = 0;
                    var2 += commandByte[i + 1];
                }
                break;
            case 46:
                for (int i = 0; i < 15; i++) {
                    commandByte[i + 1] = 0;
                    var2 += commandByte[i + 1];
                }
                break;
            case 75://0x4B
                for (int i = 0; i < 15; i++) {
                    commandByte[i + 1] = 0;
                    var2 += commandByte[i + 1];
                }
                break;
            case 67://0x43
                commandByte[1] = 1;
                var2 += commandByte[1];
                for (int i = 1; i < 15; i++) {
                    commandByte[i + 1] = 0;
                    var2 += commandByte[i + 1];
                }
                break;
            case 66://0x42
                for (int i = 0; i < 15; i++) {
                    commandByte[i + 1] = 0;
                    var2 += commandByte[i + 1];
                }
                break;
            default:
                break;
        }
        // last byte: checksum, or a fixed marker for commands 41 and 42
       commandByte[15] = 'A';
        // For 41 and 42 the marker equals byte 0. Their payload is zero, so the sum rule would
        // give the same value: 65 for 41 and 66 for 42.
        if (commandIndex == 41) {
            commandByte[15] = 'A';
        } else if (commandIndex == 42)
        {
            commandByte[15] = 'B';
        } else {
            commandByte[15] = (byte) (var2 & 255);
        }
        Log.i("PEDOTAG", "DATA SENDING TO PEDO===== " + Arrays.toString(commandByte));
        return commandByte;
    }

    /**
     * Builds a command whose first data byte is the given value; only command 7 uses it.
     * @param target command index
     * @param i value of the first data byte
     * @return the 16 command bytes
     */
    public static byte[] buildCommand(int target, int i) {
        byte[] commandByte = new byte[16];

        if (target == 41) {
            commandByte[0] = 65;       // 41
        } else if (target == 42) {
            commandByte[0] = 66;
        } else
            commandByte[0] = (byte) target;
        Log.i("PEDOTAG"," var1[0]:"+ commandByte[0]);

        byte var2 = commandByte[0];
        // Any target other than 7, 41 and 42 gives a zero payload, with the code as its check
        // byte, just as in the one-argument form.
        switch (target) {
            case 7:
                // i is cast to a byte, so values above 127 keep only their low eight bits. For
                // example, buildCommand(7, 3) gives byte 0 = 7, byte 1 = 3 and a check byte of 10.
                commandByte[1] = (byte) (i);
                var2 += commandByte[1];
                for (int j = 1; j < 15; j++) {
                    commandByte[j + 1] = 0;
                    var2 += commandByte[j + 1];
                }
                break;
            default:
                break;
        }
        // last byte: checksum, or a fixed marker for commands 41 and 42
        commandByte[15] = 65;
        if (target == 41) {
            commandByte[15] = 65;
        } else if (target == 42)
        {
            commandByte[15] = 66;
        } else {
            commandByte[15] = (byte) (var2 & 255);
        }
        Log.i("PEDOTAG", "DATA SENDING TO PEDO===== " + Arrays.toString(commandByte));
        return commandByte;
    }


}
