/*
 * Holds the ad server address, a mutable static that is read each time a report is sent.
 */
package com.obsadex;

public class ApiConfig {
    /** The ad server's address; the host sets it before making requests. */
    public static String BASE_URL = "YOUR_AD_SERVER_URL";
}
