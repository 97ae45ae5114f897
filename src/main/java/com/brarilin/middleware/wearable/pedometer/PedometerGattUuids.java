/*
 * Maps GATT service and characteristic UUID strings to readable labels. The static initializer
 * fills the table once, when the class loads. Public string constants hold the UUIDs that other
 * code addresses directly. Four of the five constants are also put into the table as keys, so
 * their labels come from the same entries as the rest.
 */
package com.brarilin.middleware.wearable.pedometer;

import java.util.HashMap;

public class PedometerGattUuids {
    /**
     * Keys are lowercase, hyphenated UUID strings. HashMap matching is exact and case-sensitive,
     * so a lookup with an uppercase UUID string finds nothing. Putting the same key twice keeps
     * only the later label.
     */
    private static HashMap<String, String> uuidNames = new HashMap<>();

    /**
     * The constants are public and not final. The static initializer below reads them, and static
     * initializers run in textual order, so these fields are set before the table uses them.
     * Reassigning one later changes neither its table key nor its label.
     */
    public static String heartRateMeasurementUuid = "00002a37-0000-1000-8000-00805f9b34fb";

    public static String bloodPressureMeasurementUuid = "00002a35-0000-1000-8000-00805f9b34fb";

    public static String bodyWeightMeasurementUuid = "00008a21-0000-1000-8000-00805f9b34fb";

    public static String rxUuid = "0000fff7-0000-1000-8000-00805f9b34fb";

    /**
     * Not entered in the table, so it has no label there.
     */
    public static String clientConfigUuid = "00002902-0000-1000-8000-00805f9b34fb";

    static {
        // Services.
        uuidNames.put("00001800-0000-1000-8000-00805f9b34fb", "Generic Access Service");
        uuidNames.put("00001801-0000-1000-8000-00805f9b34fb", "Generic Attribute Service");
        uuidNames.put("0000180a-0000-1000-8000-00805f9b34fb", "Device Information Service");
        uuidNames.put("0000180d-0000-1000-8000-00805f9b34fb", "Heart Rate Service");
        uuidNames.put("6c721826-5bf1-4f64-9170-381c08ec57ee", "HRM ? Service");
        uuidNames.put("0000180f-0000-1000-8000-00805f9b34fb", "Battery Service");
        uuidNames.put("00001810-0000-1000-8000-00805f9b34fb", "Blood Pressure Service");
        uuidNames.put("000078a2-0000-1000-8000-00805f9b34fb", "Body Weight Service");
        // Labels need not be unique: entries such as the several "Pedometer ? Chara" ones are
        // separate keys that share the same label text.
        uuidNames.put("0000fff0-0000-1000-8000-00805f9b34fb", "Pedometer Service");
        uuidNames.put("0000ffe0-0000-1000-8000-00805f9b34fb", "Pedometer ? Service");
        // Characteristics.
        uuidNames.put("00002a00-0000-1000-8000-00805f9b34fb", "Device Name");
        uuidNames.put("00002a01-0000-1000-8000-00805f9b34fb", "Appearance");
        uuidNames.put("00002a02-0000-1000-8000-00805f9b34fb", "Peripheral Privacy Flag");
        uuidNames.put("00002a03-0000-1000-8000-00805f9b34fb", "Reconnection Address");
        uuidNames.put("00002a04-0000-1000-8000-00805f9b34fb", "Peripheral Preferred Connection Parameters");
        uuidNames.put("00002a05-0000-1000-8000-00805f9b34fb", "Service Changed");
        uuidNames.put("00002a19-0000-1000-8000-00805f9b34fb", "Battery Level");
        uuidNames.put("00002a23-0000-1000-8000-00805f9b34fb", "System ID");
        uuidNames.put("00002a24-0000-1000-8000-00805f9b34fb", "Model Number String");
        uuidNames.put("00002a25-0000-1000-8000-00805f9b34fb", "Serial Number String");
        uuidNames.put("00002a26-0000-1000-8000-00805f9b34fb", "Firmware Revision String");
        uuidNames.put("00002a27-0000-1000-8000-00805f9b34fb", "Hardware Revision String");
        uuidNames.put("00002a28-0000-1000-8000-00805f9b34fb", "Software Revision String");
        uuidNames.put("00002a29-0000-1000-8000-00805f9b34fb", "Manufacturer Name String");
        uuidNames.put("00002a2a-0000-1000-8000-00805f9b34fb", "IEEE 11073-20601 Regulatory Certification Data List");
        uuidNames.put("00002a50-0000-1000-8000-00805f9b34fb", "PnP ID");
        uuidNames.put(PedometerGattUuids.heartRateMeasurementUuid, "Heart Rate Measurement");
        uuidNames.put("00002a38-0000-1000-8000-00805f9b34fb", "Body Sensor Location");
        uuidNames.put("6c722a0a-5bf1-4f64-9170-381c08ec57ee", "HRM ? Chara");
        uuidNames.put("6c722a0b-5bf1-4f64-9170-381c08ec57ee", "HRM ? Chara");
        uuidNames.put(PedometerGattUuids.bloodPressureMeasurementUuid, "Blood Pressure Measurement");
        uuidNames.put("00002a36-0000-1000-8000-00805f9b34fb", "Intermediate Cuff Pressure");
        uuidNames.put("00002a49-0000-1000-8000-00805f9b34fb", "Blood Pressure Feature");
        uuidNames.put("00008a20-0000-1000-8000-00805f9b34fb", "Body Weight ? Chara");
        uuidNames.put(PedometerGattUuids.bodyWeightMeasurementUuid, "Body Weight Measurement");
        uuidNames.put("00008a22-0000-1000-8000-00805f9b34fb", "Body Weight ? Chara");
        uuidNames.put("00008a81-0000-1000-8000-00805f9b34fb", "Body Weight ? Chara");
        uuidNames.put("00008a82-0000-1000-8000-00805f9b34fb", "Body Weight ? Chara");
        uuidNames.put("0000fff1-0000-1000-8000-00805f9b34fb", "Pedometer ? Chara");
        uuidNames.put("0000fff2-0000-1000-8000-00805f9b34fb", "Pedometer ? Chara");
        uuidNames.put("0000fff3-0000-1000-8000-00805f9b34fb", "Pedometer ? Chara");
        uuidNames.put("0000fff4-0000-1000-8000-00805f9b34fb", "Pedometer ? Chara");
        uuidNames.put("0000fff5-0000-1000-8000-00805f9b34fb", "Pedometer Bluetooth Pairing Request");
        // fff6 is labelled TX and fff7 RX; rxUuid is the fff7 key.
        uuidNames.put("0000fff6-0000-1000-8000-00805f9b34fb", "TX (cmd to Pedo)");
        uuidNames.put(PedometerGattUuids.rxUuid, "RX (cmd to Pedo)");
        uuidNames.put("0000ffe1-0000-1000-8000-00805f9b34fb", "Pedometer ? Chara");
        uuidNames.put("00000007-0000-1000-8000-00805f9b34fb", "Read Someday's Total Activity data");
    }
}
