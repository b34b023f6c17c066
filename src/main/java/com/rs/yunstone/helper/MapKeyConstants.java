/*
 * Holds the map API key as one mutable static string.
 */
package com.rs.yunstone.helper;

public class MapKeyConstants {
    public static String mapKey = "YOUR_MAP_API_KEY";
}
