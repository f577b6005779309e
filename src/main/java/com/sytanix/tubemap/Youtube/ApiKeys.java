/*
 * Holds a public, writable array of YouTube API key strings and takes its first entry as the
 * default.
 */
package com.sytanix.tubemap.Youtube;

public class ApiKeys {
    public static String[] apiKeys= new String[]{
            "YOUR_API_KEY_1",
            "YOUR_API_KEY_2",
            "YOUR_API_KEY_3",
            "YOUR_API_KEY_4",
            "YOUR_API_KEY_5",
            "YOUR_API_KEY_6",
            "YOUR_API_KEY_7",
            "YOUR_API_KEY_8",
            "YOUR_API_KEY_9",
            "YOUR_API_KEY_10",
            "YOUR_API_KEY_11",
            "YOUR_API_KEY_12",
            "YOUR_API_KEY_13",
            "YOUR_API_KEY_14",
            "YOUR_API_KEY_15",
            "YOUR_API_KEY_16",
            "YOUR_API_KEY_17",
            "YOUR_API_KEY_18",
            "YOUR_API_KEY_19",
            "YOUR_API_KEY_20",
            "YOUR_API_KEY_21",
            "YOUR_API_KEY_22",
            "YOUR_API_KEY_23",
            "YOUR_API_KEY_24",
            "YOUR_API_KEY_25",
            "YOUR_API_KEY_26",
            "YOUR_API_KEY_27",
            "YOUR_API_KEY_28"
    };
    /**
     * Read once when the class initializes, so later writes to apiKeys[0] do not change it; every
     * initialize call in VideoFragment passes this value.
     */
    public static String defaultApiKey = apiKeys[0];
}
